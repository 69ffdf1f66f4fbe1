/*
 * Serves as the RecyclerView adapter base: it uses the list it is given directly, without copying,
 * and inflates every row from the single mlayoutResId. Each holder receives the item-click
 * listener current at the moment it is created. That means setOnitemClickListener must be called
 * before rows are built, or existing holders keep the old listener. Binding goes through getItem
 * to the subclass's bindData. addData, refreshData and removeItem change datas and send the
 * matching change notifications.
 */
package com.eldedor.medical.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.eldedor.medical.utils.LogHelper

abstract class MyBaseAdapterKT<T, in H : MyBaseViewHolderKT>(var mContext: Context, var datas: MutableList<T>, var mlayoutResId: Int)
    : RecyclerView.Adapter<MyBaseViewHolderKT>() {

    var mInflater: LayoutInflater

    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(view: View, position: Int)
    }

    fun setOnitemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    init {
        mInflater = LayoutInflater.from(mContext)
    }

    /**
     * 综合:创建Holder并加入监听
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBaseViewHolderKT {
        val view = mInflater.inflate(mlayoutResId, parent, false)
        // The listener is captured here, at creation, and is not read again when the holder is
        // rebound.
        return MyBaseViewHolderKT(view, listener)
    }

    override fun getItemCount(): Int {
        return datas.size
    }


    /**
     * 综合:绑定Holder数据
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: MyBaseViewHolderKT, position: Int) {
        bindData(holder, getItem(position), position)
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): T {
        return datas[position]
    }

    /**
     * New items go to the front. For example, with datas [a, b], addData([c]) gives [c, a, b]. An
     * empty list changes nothing.
     */
    fun addData(d: List<T>) {
        addData(0, d)
    }

    private fun addData(position: Int, d: List<T>) {
        if (d.size > 0) {
            datas.addAll(position, d)
            notifyItemRangeChanged(position, datas.size)
            notifyDataSetChanged()
        }
    }

    /**
     * The removal is announced before the list is cleared, and a failure is only logged.
     */
    private fun clearData() {
        try {
            if (datas.size > 0) {
                notifyItemRangeRemoved(0, datas.size)
                datas.clear()
                notifyDataSetChanged()
            } else {
                LogHelper.i("不适合清理条件")
            }
        } catch (e: Exception) {
            LogHelper.i("clearData error")
        }

    }

    /**
     * A null or empty list returns early and keeps the current rows rather than clearing them.
     * Otherwise the old rows are removed, and each new item is inserted at its own index; for
     * example, [x, y] leads to insertions at 0 and then 1.
     */
    fun refreshData(list: List<T>?) {
        if (list == null || list.size <= 0) {
            return
        }

        clearData()

        val size = list.size
        for (i in 0 until size) {
            datas.add(i, list[i])
            notifyItemInserted(i)
        }
    }

    /**
     * Only the first element equal to t is removed, and an item that is not in the list is
     * ignored.
     */
    fun removeItem(t: T) {
        val indexOf = datas.indexOf(t)
        if (indexOf < 0) {
            return
        }
        datas.removeAt(indexOf)
        notifyItemRemoved(indexOf)
    }

    /**
     * 综合：ItemList数据
     * @param holder
     * @param t
     * @param position
     */
    abstract fun bindData(holder: MyBaseViewHolderKT, t: T, position: Int)


}
