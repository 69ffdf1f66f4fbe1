/*
 * Hosts the feedback screen, where SuggestionBackActivityView does the view work. setContentview
 * sets the layout and then creates, initializes and loads feedback through that view. A tap on the
 * send button logs an analytics event and hands submission to the same view.
 */
package com.eldedor.medical.me.suggestion

import android.view.View
import android.widget.Button
import com.eldedor.medical.R
import com.eldedor.medical.base.BaseActivityKT
import com.eldedor.medical.utils.CommonUtil

/**
 * 意见反馈 主Activity
 */

class SuggestionBackActivity : BaseActivityKT() {
    override fun setContentview() {
        setContentView(R.layout.activity_suggestionback)
        setBaseTitleInfo("意见反馈")
        // Created here so the send click handler can use it; onClick needs it already set.
        mSuggestionView = SuggestionBackActivityView(this, this)
        mSuggestionView.initView()
        mSuggestionView.loadingFeedBack()

    }

    override fun initViews() {

    }

    private lateinit var mSuggestionView: SuggestionBackActivityView

    override fun initListeners() {
        val button = findViewById<Button>(R.id.activity_suggestionBack_button_send)

        setOnClick(button)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.activity_suggestionBack_button_send -> {
                //意见反馈提交按钮、
                CommonUtil.getInstance().umeng_analytics_event(this, "amed_suggestion_feedback")
                mSuggestionView.sendSuggestion()
            }
            else -> {

            }
        }
    }

}
