/*
 * Renders a lesson's answer screen as RecyclerView rows, where each entity is one row: a question
 * stem, a single or multiple choice option, or the answer analysis. The entity's type picks both
 * the layout inflated in onCreateViewHolder and the branch taken in onBindViewHolder. On each bind
 * the isAnalysis flag chooses between two modes. In answering mode only the user's current
 * selection is highlighted; in review mode options are colored as correct, wrong or unpicked
 * against the correct answer. The caller owns mDatas and must notify the adapter after changing
 * it.
 */
package com.eldedor.medical.adapter.lesson

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eldedor.medical.R
import com.eldedor.medical.base.MyBaseAdapterKT
import com.eldedor.medical.base.MyBaseViewHolderKT
import com.eldedor.medical.entitys.lesson.LessonAnswerEntity
import com.eldedor.medical.utils.LogHelper
import com.eldedor.medical.utils.UIUtils

class LessonAnswerAdapter(context: Context, datas: MutableList<LessonAnswerEntity>) : RecyclerView.Adapter<MyBaseViewHolderKT>()  {
    var mContext = context
    var mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Holds the holder most recently created by onCreateViewHolder, which stores each new holder
     * here and returns it.
     */
    lateinit var myViewHolder: MyBaseViewHolderKT

    var mDatas = datas


    var listener: MyBaseAdapterKT.OnItemClickListener? = null

    /**
     *
     * 设置监听
     */

    fun setOnitemClickListener(listener: MyBaseAdapterKT.OnItemClickListener) {
        // Holders are given the listener value current when they are created, so set it before
        // rows are laid out; a later call reaches only holders created afterwards.
        this.listener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBaseViewHolderKT {


        // Types 2 and 3 share the option layout; only the bind step treats them alike as well.
        when (viewType) {
            1 -> {
                val view: View =
                    mInflater.inflate(R.layout.item_lesson_answer1, parent, false)
                myViewHolder = MyBaseViewHolderKT(view, listener)
            }
            2, 3 -> {
                val view: View =
                    mInflater.inflate(R.layout.item_lesson_answer2, parent, false)
                myViewHolder = MyBaseViewHolderKT(view, listener)
            }
            4 -> {
                val view: View =
                    mInflater.inflate(R.layout.item_lesson_answer4, parent, false)
                myViewHolder = MyBaseViewHolderKT(view, listener)
            }
        }
        return myViewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes straight from the entity, so its type must be 1 to 4.
        return mDatas[position].type
    }

    override fun onBindViewHolder(holder: MyBaseViewHolderKT, position: Int) {
        // Each bind reads the view type, isAnalysis and isTrue fresh from the entity. Every path
        // below sets the background, and for options both the icon and the text color, so recycled
        // rows keep no state from a previous item.
        val itemViewType = getItemViewType(position)

        val analysis = mDatas[position].isAnalysis
        val istrue = mDatas[position].isTrue
        when (itemViewType) {
            1 //"题干"

            -> {
                val itemLessonAnswerTvTitle: TextView? = holder.getTextView(R.id.item_lesson_answer_tv_title)
                val itemLessonAnswerTvOrder: TextView? = holder.getTextView(R.id.item_lesson_answer_tv_order)
                val item_lesson_answer1_ll_back: LinearLayout? =
                    holder.getLinearLayout(R.id.item_lesson_answer1_ll_back)
                // String templates turn a null question or order into the text null.
                itemLessonAnswerTvTitle?.setText("${mDatas[position].question}")
                itemLessonAnswerTvOrder?.setText("${mDatas[position].questionOrder}")
                // Only a reviewed question that was answered wrongly gets shape_back_49_1; before
                // review, and when the answer is right, the row uses shape_back_49.
                if (analysis) {
                    if (istrue) {
                        item_lesson_answer1_ll_back?.setBackgroundResource(R.drawable.shape_back_49)
                    }else{
                        item_lesson_answer1_ll_back?.setBackgroundResource(R.drawable.shape_back_49_1)
                    }
                }else{
                    item_lesson_answer1_ll_back?.setBackgroundResource(R.drawable.shape_back_49)
                }
            }
            2, 3 //"选项,单选多选"

            -> {
                val item_lesson_answer2_iv_check: ImageView? = holder.getImageView(R.id.item_lesson_answer2_iv_check)
                val item_lesson_answer2_tv_text: TextView? = holder.getTextView(R.id.item_lesson_answer2_tv_text)
                val item_lesson_answer2_ll_back: LinearLayout? =
                    holder.getLinearLayout(R.id.item_lesson_answer2_ll_back)
                item_lesson_answer2_tv_text?.setText("${mDatas[position].answerOption}")
                if (analysis) {
                    if(istrue){
                        // Here setBackgroundResource replaces the white color set just before it,
                        // so the last option ends with shape_back_50_2 and every other option with
                        // shape_back_50.
                        if(mDatas[position].isLastAnswer){
                            LogHelper.i("最后一个--"+mDatas[position].isLastAnswer)
                            item_lesson_answer2_ll_back?.setBackgroundColor(UIUtils.getColor(R.color.color_ffffff))
                            item_lesson_answer2_ll_back?.setBackgroundResource(R.drawable.shape_back_50_2)
                        }else{
                            item_lesson_answer2_ll_back?.setBackgroundColor(UIUtils.getColor(R.color.color_ffffff))
                            item_lesson_answer2_ll_back?.setBackgroundResource(R.drawable.shape_back_50)
                        }
                        //回答正确，且用户答案与正确答案一致
                        if(mDatas[position].answerASCII==mDatas[position].userAnswer){
                            item_lesson_answer2_iv_check?.setBackgroundResource(R.mipmap.lesson_answer_correct)//正确
                            item_lesson_answer2_tv_text?.setTextColor(UIUtils.getColor(R.color.color_4dbc92))
                        }else{
                            item_lesson_answer2_iv_check?.setBackgroundResource(R.mipmap.lesson_answer_default)//默认
                            item_lesson_answer2_tv_text?.setTextColor(UIUtils.getColor(R.color.color_cbcbcb))
                        }
                    }else{
                        // For a wrong answer every option gets a flat color_ffefef background
                        // instead of a drawable.
                        item_lesson_answer2_ll_back?.setBackgroundColor(UIUtils.getColor(R.color.color_ffefef))
                        // Checked in order: with questionAnswerTrue X and userAnswer Y, the option
                        // whose answerASCII is X gets the correct icon and 4dbc92 text. The option
                        // whose answerASCII is Y gets the error icon and f24545 text, and all
                        // others get the default icon with cbcbcb text.
                        if(mDatas[position].questionAnswerTrue==mDatas[position].answerASCII){
                            item_lesson_answer2_iv_check?.setBackgroundResource(R.mipmap.lesson_answer_correct)//正确
                            item_lesson_answer2_tv_text?.setTextColor(UIUtils.getColor(R.color.color_4dbc92))
                        }else if(mDatas[position].answerASCII==mDatas[position].userAnswer){
                            item_lesson_answer2_iv_check?.setBackgroundResource(R.mipmap.lesson_answer_error)//错误
                            item_lesson_answer2_tv_text?.setTextColor(UIUtils.getColor(R.color.color_f24545))
                        }else{
                            item_lesson_answer2_iv_check?.setBackgroundResource(R.mipmap.lesson_answer_default)//默认
                            item_lesson_answer2_tv_text?.setTextColor(UIUtils.getColor(R.color.color_cbcbcb))
                        }
                    }

                }else{
                    //是否选中
                    if (mDatas[position].isCheck) {
                        //选中
                        item_lesson_answer2_tv_text?.setTextColor(UIUtils.getColor(R.color.color_34A7FF))
                        // Before review only isCheck decides the highlight; the correct and user
                        // answers are ignored until isAnalysis is true.
                        item_lesson_answer2_iv_check?.setBackgroundResource(R.mipmap.lesson_answer_check)
                    }else{
                        //没选中
                        item_lesson_answer2_tv_text?.setTextColor(UIUtils.getColor(R.color.color_585858))
                        item_lesson_answer2_iv_check?.setBackgroundResource(R.mipmap.lesson_answer_default)
                    }
                    // These two calls set the default shape, and the branch below then decides the
                    // final background. The last option keeps shape_back_50, while
                    // setBackgroundColor on any other option replaces the drawable with a plain
                    // color_ffffff fill.
                    item_lesson_answer2_ll_back?.setBackgroundColor(UIUtils.getColor(R.color.color_ffffff))
                    item_lesson_answer2_ll_back?.setBackgroundResource(R.drawable.shape_back_50)

                    if(mDatas[position].isLastAnswer){
                        LogHelper.i("最后一个--"+mDatas[position].isLastAnswer)
                        item_lesson_answer2_ll_back?.setBackgroundResource(R.drawable.shape_back_50)
                    }else{
                        item_lesson_answer2_ll_back?.setBackgroundColor(UIUtils.getColor(R.color.color_ffffff))
                    }
                }
            }
            4 //"解析"

            -> {
                val item_lesson_answer4_tv_analysis: TextView? = holder.getTextView(R.id.item_lesson_answer4_tv_analysis)
                val item_lesson_answer4_ll_back = holder.getLinearLayout(R.id.item_lesson_answer4_ll_back)
                // Shows the correct answer followed by the entity's analysis text; a null field
                // appears as the text null.
                item_lesson_answer4_tv_analysis?.setText("答案解析："+"正确的选项是${mDatas[position].questionAnswerTrue}，${mDatas[position].analysis}")
                item_lesson_answer4_ll_back?.setBackgroundResource(R.drawable.shape_back_50_1)
            }
        }
    }

    /**
     * Every entity counts as one row, whether it is a stem, an option or an analysis.
     */
    override fun getItemCount() = mDatas.size


}
