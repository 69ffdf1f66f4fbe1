/*
 * Shows the current user's messages as a paged, endlessly scrolling list. initViews wires the
 * RecyclerView to mlist, requests page one and adds a scroll listener that asks for the next page
 * near the bottom. Pages come back through the PushNewsInterface callbacks: PushNewsSuccess
 * appends rows and resyncs the page counters, and LoadingFailture only clears the busy flag.
 * Clicking a row opens a follow list or a topic by the row's type. initListeners uses the lateinit
 * adapter, so it needs initViews to have run first.
 */
package com.eldedor.medical.me.message

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eldedor.medical.R
import com.eldedor.medical.Task.MeTask
import com.eldedor.medical.adapter.MessageAdapter
import com.eldedor.medical.base.BaseActivityKT
import com.eldedor.medical.customview.NoItemAnimator
import com.eldedor.medical.entitys.MessageClazz
import com.eldedor.medical.entitys.me.PushNewsClazz
import com.eldedor.medical.home.topicdetails.TopicDetailsActivity
import com.eldedor.medical.interfaces.me.PushNewsInterface
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick
import com.eldedor.medical.me.myfans.MyFansActivity
import com.eldedor.medical.utils.CommonUtil
import com.eldedor.medical.utils.DataUitl
import com.eldedor.medical.utils.LogHelper
import com.eldedor.medical.utils.ToastUtil

//消息
class MessageActivity : BaseActivityKT(), PushNewsInterface {


    /**
     * The same list instance is given to the adapter, so rows are appended here in place and then
     * announced with notifyDataSetChanged.
     */
    lateinit var mlist//数据源
            : ArrayList<MessageClazz>
    lateinit var messageAdapter: MessageAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Pages are 1-based and sent to the server as a string.
     */
    var currentPage = 1
    var totalPage = 1
    /**
     * Set while a request is in flight so scrolling cannot fire a second request for the same
     * page.
     */
    var isLoading = false
    lateinit var rv_showMessage: RecyclerView

    override fun setContentview() {
        setContentView(R.layout.activity_message)
        setBaseTitleInfo("消息")
    }


    override fun initViews() {
        mlist = ArrayList<MessageClazz>()
        rv_showMessage = findViewById(R.id.activity_message_recyclerView_showMessage)
        messageAdapter = MessageAdapter(mlist)
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_showMessage.layoutManager = linearLayoutManager
        rv_showMessage.adapter = messageAdapter
        rv_showMessage.itemAnimator = NoItemAnimator()
        loadMessage()
        rv_showMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = linearLayoutManager.itemCount
                // 滑到底部时加载下一页
                if (!isLoading && totalItemCount <= linearLayoutManager.childCount + linearLayoutManager.findFirstCompletelyVisibleItemPosition() && dy > 0) {
                    // Incremented before the check, so the request goes out for the next page, and
                    // no request is made once it passes totalPage.
                    currentPage += 1
                    if (currentPage <= totalPage) {
                        LogHelper.i("currengPage:::::::" + currentPage)
                        loadMessage()
                    }
                }

            }
        })
    }

    override fun initListeners() {
        //条目点击事件
        messageAdapter.setOnItemClicklistener(object : RecyclerViewOnItemClick {
            override fun OnItemClickListener(
                view: View?,
                position: Int
            ) {
                //1跳转关注列表,2跳转话题详情
                LogHelper.i("type:" + mlist.get(position).type)
                // Type "1" opens the follow list for toId, type "2" opens the topic t_id, and any
                // other type does nothing.
                if (mlist.get(position).type == "1") {
                    var intent = Intent(mContext, MyFansActivity::class.java)
                    intent.putExtra("doctorId", mlist.get(position).toId)
                    intent.putExtra("title", "关注")
                    startsActivitys(intent)

                } else if (mlist.get(position).type == "2") {
                    var intent = Intent(mContext, TopicDetailsActivity::class.java)
                    intent.putExtra("topicId", mlist.get(position).t_id)
                    startsActivitys(intent)
                }

            }
        })
    }

    override fun LoadingFailture(msg: String) {
        // Clearing the flag lets a later scroll retry the load.
        isLoading = false
        ToastUtil.showTextToast(msg)
    }

    override fun PushNewsSuccess(pushNewsClazz: PushNewsClazz) {
        isLoading = false
        totalPage = pushNewsClazz.ret.pageAll
        // The page the server reports replaces the local counter, so the next scroll continues
        // from it.
        currentPage = CommonUtil.getInstance().getInt(pushNewsClazz.ret.page)
        // An empty page leaves the list and adapter untouched.
        if (!pushNewsClazz.ret.message.isEmpty()) {
            mlist.addAll(pushNewsClazz.ret.message)
            messageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Callers set currentPage first, because the request sends whatever page it holds.
     */
    fun loadMessage() {
        isLoading = true
        MeTask.getInstance().pushNews(DataUitl.userId, "" + currentPage, mContext, this)
    }

}
