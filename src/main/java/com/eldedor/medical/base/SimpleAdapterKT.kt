/*
 * Fixes the holder type to MyBaseViewHolderKT for simple single-layout lists and adds text helpers
 * that pass strings through UIUtils.setText. The TextView variant skips null views and prints any
 * exception.
 */
package com.eldedor.medical.base

import android.content.Context
import android.widget.TextView

import com.eldedor.medical.utils.UIUtils

abstract class SimpleAdapterKT<T>(mContext: Context, datas: MutableList<T>, mlayoutResId: Int) : MyBaseAdapterKT<T, MyBaseViewHolderKT>(mContext, datas, mlayoutResId) {

    protected fun setText(text: String): String {
        return  UIUtils.setText(text)
    }
    protected fun setText(textView: TextView?, text: String) {
        try {
            textView?.text = UIUtils.setText(text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract override fun bindData(holder: MyBaseViewHolderKT, t: T, position: Int)
}
