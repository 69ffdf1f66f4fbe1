/*
 * Shows a paged, growing list of topics in a RecyclerView and handles refresh, scroll paging,
 * picture taps and deletes. Requests go from loadAllTopic or the delete dialog through
 * DiscoverPresenter, and results return through the IDiscoverView callbacks getAllTopic and
 * getDeleteTopic. Those callbacks append to or remove from listAllTopic, the list the adapter
 * shows. currentPage, totalPage and isLoading are shared between the scroll listener and the reply
 * handler: a request sets isLoading, and only the topic reply clears it and overwrites both page
 * counters. initView, pull-to-refresh and onResume with the refresh flag all call isClearList and
 * restart from page 1.
 */
package com.eldedor.medical.discover.discover;

import android.content.Intent;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldedor.medical.R;
import com.eldedor.medical.adapter.AllTopicAdapter;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.dialog.DeleteDialog;
import com.eldedor.medical.discover.discover.presenter.DiscoverPresenter;
import com.eldedor.medical.discover.discover.view.IDiscoverView;
import com.eldedor.medical.discover.topic.PublishTopicActivity;
import com.eldedor.medical.entitys.discover.AllTopicClazz;
import com.eldedor.medical.entitys.discover.AllTopicEntity;
import com.eldedor.medical.home.topicdetails.TopicDetailsActivity;
import com.eldedor.medical.interfaces.discover.RecyclerViewDeleteItemInterface;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 发现Fragment
 */

public class DiscoverFragment extends BaseFragment implements IDiscoverView {

    private SwipeRefreshLayout mSwipeRefresh; // 下拉刷新
    private RecyclerView recyclerViewAllTopic; // 所有话题
    /**
     * Page to request next; getAllTopic overwrites it with the page the reply reports, and the
     * scroll listener raises it by one before each further load.
     */
    private int currentPage = 1; // 页数索引
    /**
     * Last page number, taken from pageAll in the latest reply; starting at 1 means only page 1 is
     * loadable before any reply.
     */
    private int totalPage = 1; // 总页数
    /**
     * Kept as a field because the scroll listener reads its child and item counts.
     */
    private LinearLayoutManager linearLayoutManager;
    private DiscoverPresenter discoverPresenter; // 发现Presenter
    private AllTopicAdapter allTopicAdapter; // 所有话题的适配器
    /**
     * Handed to AllTopicAdapter in initView; code here changes this list and then calls
     * notifyDataSetChanged to redraw.
     */
    private List<AllTopicEntity> listAllTopic = new ArrayList<>();// 所有话题
    /**
     * Holds the adapter position from the delete callback until the confirm click. The click reads
     * the list at this index and keeps that topic for the server reply.
     */
    private int deletePosition = 1;// 删除话题索引
    /**
     * Captured on the delete confirm so that getDeleteTopic removes by object rather than by an
     * index that may have shifted.
     */
    private AllTopicEntity deleteTopic; // 待删除话题
    /**
     * Set when a page is requested and cleared only in getAllTopic; the scroll listener starts no
     * new load while it is set.
     */
    private boolean isLoading = false; // 是否正在加载

    /**
     * 初始化(发现)
     */
    public DiscoverFragment() {
        super();
    }

    public DiscoverFragment(int resId) {
        super(resId);
    }

    @Override
    protected void initView() {
        super.initView();
        // 设置标题
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText("话题");
        setRightTitleImg(R.mipmap.amed_my_topic_pu);
        mPageName = "话题";

        // 初始化数据
        CommonUtil.getInstance().isClearList(listAllTopic);

        // 初始化presenter
        discoverPresenter = new DiscoverPresenter(getActivity(), this);

        // 初始化RecyclerView
        allTopicAdapter = new AllTopicAdapter(listAllTopic);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewAllTopic.setLayoutManager(linearLayoutManager);
        recyclerViewAllTopic.setAdapter(allTopicAdapter);

        // 初始化下拉刷新
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);//设置进度条的背景色
        mSwipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);//设置进度条转动颜色
        int start = 0;//进入和隐藏的动画开始位置
        // Converts 24 dp to pixels for this screen, e.g. 48 px at density 2.0, so the spinner
        // stops at the same physical offset on any device.
        int end = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getActivity().getResources().getDisplayMetrics());//进入和隐藏的动画结束位置
        mSwipeRefresh.setProgressViewOffset(false, start, end);
        // Reset so the first request asks for page 1 whatever value the field held before.
        currentPage = 1; // 每次重置
        loadAllTopic();// 加载所有话题

    }

    @Override
    protected void initListener() {
        super.initListener();
        // 懒加载
        recyclerViewAllTopic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = linearLayoutManager.getChildCount(); // 当前显示的数量
                int totalItemCount = linearLayoutManager.getItemCount(); // 总数量
                int firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition(); //获取当前屏幕第一个完全可见item的索引值
                // 满足加载更多的条件
                if (visibleItemCount + firstVisibleItem >= totalItemCount && dy > 0 && !isLoading) {
                    // Reached when the last item is in view, the user scrolls down and no load is
                    // pending. Example: 5 visible children, first fully visible at 10 and 15 items
                    // gives 15 >= 15, so with dy > 0 the page goes from 1 to 2.
                    currentPage++;
                    // The bound is checked after the increment; e.g. with totalPage 3, reaching
                    // page 4 sends nothing.
                    if (currentPage <= totalPage) { // 当前页数在最大页数之内
                        loadAllTopic();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 显示和隐藏Glide
                CommonUtil.getInstance().glidePauseOrResume(newState);
            }
        });

        // 条目点击事件
        allTopicAdapter.setOnItemclickListener(new RecyclerViewOnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // 话题详情
                Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                // The clicked position indexes listAllTopic to get the topic id for the details
                // screen.
                intent.putExtra("topicId", listAllTopic.get(position).id);
                startsActivity(intent);
            }
        });

        // 图片点击事件
        allTopicAdapter.setImageClickListener(new AllTopicAdapter.imageClick() {
            @Override
            public void imgeClickListener(int position, int index) {
                try {
                    Intent intent = new Intent(getActivity(), BrowsePictureActivity.class);
                    // The viewer gets a 1-based picture number: tapping the first picture (index
                    // 0) sends 1.
                    intent.putExtra("position", index + 1);
                    // The picture list is cast to ArrayList for the extra; any exception while
                    // building or starting the intent is printed and the tap does nothing.
                    intent.putStringArrayListExtra("picList", (ArrayList<String>) listAllTopic.get(position).pic);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 删除话题
        allTopicAdapter.setDeleteItem(new RecyclerViewDeleteItemInterface() {
            @Override
            public void RecyclerViewDelete(View view, int position) {
                // 判断网络是否可用
                if (NetUtil.isNetworkAvailable()) {
                    // Only the position is stored here; the topic at that position is read when OK
                    // is clicked.
                    deletePosition = position;
                    final DeleteDialog deleteDialog = new DeleteDialog(getActivity(), "提示", "确认删除此话题？");
                    deleteDialog.show();
                    deleteDialog.setOKClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
                            // The chosen topic is kept in a field because the server reply carries
                            // only a success flag.
                            deleteTopic = listAllTopic.get(deletePosition);
                            discoverPresenter.getDeleteTopic(deleteTopic.id);
                        }
                    });
                } else {
                    // Without network no dialog is shown and nothing is sent.
                    ToastUtil.showTextToast(R.string.app_tip_no_net);
                }
            }
        });

        // 下拉刷新
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh work runs 5000 ms after the gesture, and the spinner keeps turning
                // until then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetUtil.isNetworkAvailable()) { // 网络可用
                            // 数据置空--进行展示
                            CommonUtil.getInstance().isClearList(listAllTopic);
                            // Redraws at once after isClearList so old topics vanish before the
                            // page 1 reply arrives.
                            allTopicAdapter.notifyDataSetChanged();
                            currentPage = 1; // 每次重置
                            loadAllTopic();
                        } else {
                            // Without network nothing is cleared or loaded; the spinner is stopped
                            // after either branch.
                            ToastUtil.showTextToast(UIUtils.getString(R.string.app_tip_no_net));
                        }
                        // 结束刷新
                        mSwipeRefresh.setRefreshing(false);
                    }
                }, 5000);
            }
        });

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.app_title_linear_right: //发布话题
                startsActivity(PublishTopicActivity.class);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // DataUitl.is_can_refresh_topic is a shared static flag; when it is set, returning to this
        // screen reloads from page 1.
        if (DataUitl.is_can_refresh_topic) {
            CommonUtil.getInstance().isClearList(listAllTopic);
            allTopicAdapter.notifyDataSetChanged();
            currentPage = 1; // 每次重置
            loadAllTopic();
            // The flag is true inside this branch, so the toggle always sets it to false, and the
            // reload happens once for each time the flag is raised.
            DataUitl.is_can_refresh_topic = !DataUitl.is_can_refresh_topic;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取所有话题
     */
    public void loadAllTopic() {
        isLoading = true;
        // The page number goes out as a string, with the user id from DataUitl.userId.
        discoverPresenter.getAllTopic(DataUitl.userId, currentPage + "");
    }

    /**
     * 所有话题
     */
    @Override
    public void getAllTopic(AllTopicClazz listAllTopicClazz) {
        // Clears the load guard first so the next scroll can request another page.
        isLoading = false;
        // 设置总页数
        totalPage = listAllTopicClazz.ret.pageAll;
        // 设置页数(请求回来的标识)
        currentPage = CommonUtil.getInstance().getInt(listAllTopicClazz.ret.page);
        // 添加数据
        for (int i = 0; i < listAllTopicClazz.ret.topic.size(); i++) {
            // Each reply is appended after the earlier pages; the refresh paths call isClearList
            // first so that page 1 starts a new list.
            listAllTopic.add(listAllTopicClazz.ret.topic.get(i));
        }
        allTopicAdapter.notifyDataSetChanged();
    }

    /**
     * 删除话题
     */
    @Override
    public void getDeleteTopic(boolean isDelete) {
        if (isDelete) {
            // The list changes only on success, and the removal uses the stored topic. On
            // failure the list stays as it is.
            listAllTopic.remove(deleteTopic);
            allTopicAdapter.notifyDataSetChanged();
            ToastUtil.showTextToast("删除成功!");
        } else {
            ToastUtil.showTextToast("删除失败!");
        }
    }

}
