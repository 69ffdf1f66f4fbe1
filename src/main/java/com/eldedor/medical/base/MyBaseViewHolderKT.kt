/*
 * Serves as the row holder, caching each child view looked up by id in a SparseArray so that
 * repeated binds skip findViewById. The typed getters all share that cache and cast the stored
 * view to the requested type. A click anywhere on the row is sent to the listener along with the
 * row's layoutPosition.
 */
package com.eldedor.medical.base

import android.util.SparseArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

open class MyBaseViewHolderKT(itemView: View, listener: MyBaseAdapterKT.OnItemClickListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * This maps view ids to the child views already found inside itemView.
     */
    var views = SparseArray<View>()
    var listener: MyBaseAdapterKT.OnItemClickListener? = null

    init {
        this.listener = listener

        itemView.setOnClickListener(this)
    }

    /**
     * 按id查找控件并缓存
     */
    private fun <T : View> finView(id: Int): T {
        // The first lookup for an id searches itemView and stores the result, and later lookups
        // return the stored view.
        var view: View? = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        // The cast is unchecked, so asking for an id with a getter of the wrong widget type fails
        // with ClassCastException at the typed getter.
        return view as T
    }

    fun getView(id: Int): View {
        return finView<View>(id)
    }

    fun getTextView(id: Int): TextView {
        return finView<TextView>(id)
    }

    fun getEditText(id: Int): EditText {
        return finView<EditText>(id)
    }

    fun getAppCompatTextView(id: Int): AppCompatTextView {
        return finView<AppCompatTextView>(id)
    }

    fun getAppCompatImageView(id: Int): AppCompatImageView {
        return  finView<AppCompatImageView>(id)
    }

    fun getImageView(id: Int): ImageView {
        return finView<ImageView>(id)
    }

    fun getLinearLayout(id: Int): LinearLayout {
        return finView<LinearLayout>(id)
    }

    fun getRelativeLayout(id: Int): RelativeLayout {
        return finView<RelativeLayout>(id)
    }

    /**
     * v is the whole row. layoutPosition is its index in the most recent layout, and nothing
     * happens when no listener was set.
     */
    override fun onClick(v: View) {
        if (listener != null) {
            listener!!.onClick(v, layoutPosition)
        }
    }
}
