/*
 * Shows the user's study cards in a vertical list, or an empty-state layout when there are none.
 * initViews binds the RecyclerView to an adapter that shares mList, then asks MeTask to load the
 * cards for DataUitl.userId with this activity as the callback. StudyCardSuccess or
 * StudyCardFailture then chooses which of the two layouts is visible.
 */
package com.eldedor.medical.me.studycard

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldedor.medical.R
import com.eldedor.medical.Task.MeTask
import com.eldedor.medical.adapter.me.StudyCardAdapter
import com.eldedor.medical.base.BaseActivityKT
import com.eldedor.medical.entitys.me.StudyCardClazz
import com.eldedor.medical.entitys.me.StudyCardEntity
import com.eldedor.medical.interfaces.me.StudyCardInterface
import com.eldedor.medical.utils.DataUitl
import com.eldedor.medical.utils.UIUtils

class StudyCardActivity : BaseActivityKT(), StudyCardInterface {

    lateinit var recyclerView: RecyclerView
    lateinit var linear_no_card:LinearLayout
    lateinit var linear_have_card:LinearLayout
    /**
     * The adapter holds this same list, so adding to it and then notifying the adapter is how rows
     * appear.
     */
    var mList:ArrayList<StudyCardEntity> = ArrayList()
    lateinit var studyCardAdapter:StudyCardAdapter
    lateinit var linearLayoutManager: LinearLayoutManager//支持LinearLayout的管理器
    override fun setContentview() {
        setContentView(R.layout.activity_study_card)
        setBaseTitleInfo("学习卡")
    }

    override fun initViews() {
        recyclerView = findViewById(R.id.activity_study_card_recyclerView)
        linear_no_card = findViewById(R.id.activity_study_card_linear_no_card)
        linear_have_card = findViewById(R.id.activity_study_card_linear_have_card)

        // Replaced before the adapter is built so that the adapter and the activity share one
        // instance; assigning a new list later would leave the adapter showing the old one.
        mList = ArrayList()
        studyCardAdapter = StudyCardAdapter(mContext,mList,R.layout.item_study_card )

        linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager

        recyclerView.adapter = studyCardAdapter

        var meTask = MeTask.getInstance()
        // Started only after the adapter and layout manager are set, since the callback writes
        // into mList and refreshes the adapter.
        meTask.studyCard(DataUitl.userId,mContext,this)
    }

    override fun initListeners() {

    }
    override fun StudyCardSuccess(studyCardClazz: StudyCardClazz) {
        try {
            // A ret list that judgeListIsNull reports as null or empty takes the else branch and
            // shows the no-card layout.
            if(!UIUtils.judgeListIsNull(studyCardClazz.ret)){
                linear_no_card.visibility = View.GONE
                linear_have_card.visibility = View.VISIBLE
                // Appends to whatever mList already holds rather than replacing it.
                mList.addAll(studyCardClazz.ret)
                studyCardAdapter.notifyDataSetChanged()
            }else{
                linear_no_card.visibility = View.VISIBLE
                linear_have_card.visibility = View.GONE
            }
        }catch (e:Exception){
            e.printStackTrace()
            linear_no_card.visibility = View.VISIBLE
            linear_have_card.visibility = View.GONE
        }
    }

    /**
     * The message is not used; a failure only shows the empty state.
     */
    override fun StudyCardFailture(msg:String?) {
            linear_no_card.visibility = View.VISIBLE
            linear_have_card.visibility = View.GONE
    }
}
