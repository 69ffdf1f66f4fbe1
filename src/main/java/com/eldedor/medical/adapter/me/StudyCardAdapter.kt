/*
 * Binds each StudyCardEntity to one list row, writing its card number and password after fixed
 * Chinese labels into two TextViews fetched through the holder's cached lookup.
 */
package com.eldedor.medical.adapter.me

import android.content.Context
import android.widget.TextView

import com.eldedor.medical.R
import com.eldedor.medical.base.MyBaseViewHolderKT
import com.eldedor.medical.base.SimpleAdapterKT
import com.eldedor.medical.entitys.me.StudyCardEntity

class StudyCardAdapter(context: Context, datas: MutableList<StudyCardEntity>, layoutResId: Int) : SimpleAdapterKT<StudyCardEntity>(context, datas, layoutResId) {
    override fun bindData(holder: MyBaseViewHolderKT, t: StudyCardEntity, position: Int) {
        val mTV_No: TextView? = holder.getTextView(R.id.item_study_card_textView_No)
        val mTV_Pwd: TextView? = holder.getTextView(R.id.item_study_card_textView_Pwd)

        // The labels read 学习卡号 (study card number) and 密码 (password), and the entity values are
        // appended as they are, with no formatting.
        mTV_No?.text = "学习卡号：" + t.cardno
        mTV_Pwd?.text = "密码：" + t.pass
    }

}
