/*
 * Drives the two-tab list of information items and meetings shown in one RecyclerView. A tab click
 * calls loadingInformation or loadingMeeting, which record the selected tab, clear the shared list
 * and ask the presenter for page one. The presenter later calls getInformation or getMeeting. Each
 * of these drops the result unless it matches the current tab, puts the stored carousel entry at
 * the head of the list and appends the page. Carousel data arrives separately through
 * CarouselSuccess and is kept until the next page is shown.
 */
package com.eldedor.medical.information.information.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.InformationAdapter;
import com.eldedor.medical.base.BaseFragmentView;
import com.eldedor.medical.entitys.InformationEntity;
import com.eldedor.medical.entitys.home.CarouselPictureClazz;
import com.eldedor.medical.entitys.home.InformationClazz;
import com.eldedor.medical.information.information.presenter.InformationPresenter;
import com.eldedor.medical.interfaces.home.CarouselInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class InformationView extends BaseFragmentView implements IinformationView, CarouselInterface {

    @ViewInject(R.id.fragment_information_textView_information)
    private TextView textView_information;

    @ViewInject(R.id.fragment_information_textView_information_line)
    private TextView textView_information_line;

    @ViewInject(R.id.fragment_information_textView_meeting)
    private TextView textView_meeting;

    @ViewInject(R.id.fragment_information_textView_meeting_line)
    private TextView textView_meeting_line;

    @ViewInject(R.id.fragment_information_informationAndmeetingList)
    private RecyclerView recyclerView_informationAndmeeting;

    @ViewInject(R.id.activity_information_refreshLayout)
    private MaterialRefreshLayout refreshLayout;

    private InformationAdapter informationAdapter;
    /**
     * The adapter holds this same list for both tabs, so its contents are changed in place and
     * each change must be followed by notifyDataSetChanged.
     */
    private List<InformationEntity> mList_information = new ArrayList<>();//资讯和会议的数据
    private List<InformationEntity> mlist_advertisment = new ArrayList<>();//轮播的数据

    /**
     * Sent to the presenter as the page number; loadData resets it to 1 on every tab switch.
     */
    private int currentPage = 1;

    /**
     * Takes pageAll from the last accepted response, and is reset to 1 on a tab switch.
     */
    private int totalPage = 1;

    /**
     * Selected tab; responses for the other tab are ignored, so a late reply that arrives after a
     * switch cannot mix into the list.
     */
    private boolean isInformation = true;

    //Presenter
    private InformationPresenter presenter;



    public InformationView(View.OnClickListener l, Activity mActivity, View mView) {
        super(l, mActivity, mView);
        presenter = new InformationPresenter(mActivity,this);
        // Injection must run before the RecyclerView field is used on the next lines, since that
        // field is filled by the xUtils annotation.
        x.view().inject(this, mView);
        informationAdapter = new InformationAdapter(mActivity, mList_information, R.layout.item_information);
        recyclerView_informationAndmeeting.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView_informationAndmeeting.setAdapter(informationAdapter);
    }

    @Override
    public void getMeeting(InformationClazz informationClazz) {
        if (isInformation) {
            return;
        }
        totalPage = informationClazz.ret.pageAll;
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishRefreshLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置轮播
        try {
            // When a carousel entry has been saved, it goes to position 0, ahead of the page's
            // items.
            if (!CommonUtil.getInstance().judgeListIsNull(mlist_advertisment)) {
                mList_information.add(0, mlist_advertisment.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < informationClazz.ret.data.size(); i++) {
            mList_information.add(informationClazz.ret.data.get(i));
        }
        informationAdapter.notifyDataSetChanged();
        LogHelper.i("getMeeting:" + totalPage);
    }

    @Override
    public void getInformation(InformationClazz informationClazz) {
        if (!isInformation) {
            return;
        }
        totalPage = informationClazz.ret.pageAll;
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishRefreshLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置轮播
        try {
            if (!CommonUtil.getInstance().judgeListIsNull(mlist_advertisment)) {
                mList_information.add(0, mlist_advertisment.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < informationClazz.ret.data.size(); i++) {
            mList_information.add(informationClazz.ret.data.get(i));
        }
        informationAdapter.notifyDataSetChanged();
        LogHelper.i("getInformation:" + totalPage);
    }

    @Override
    public void loadingMeeting(boolean isShow) {
        isInformation = false;
        //开启加载更多
        refreshLayout.setLoadMore(true);
        loadData(isInformation, true);
    }

    @Override
    public void loadingInformation(boolean isShow) {
        isInformation = true;
        //开启加载更多
        refreshLayout.setLoadMore(true);
        loadData(isInformation, true);
    }

    /**
     * Both branches do the same reset: paging goes back to 1, the highlight colours move to the
     * chosen tab, and the list is emptied and the adapter told before the request. This keeps the
     * old tab's rows off screen while the new page loads.
     */
    private void loadData(boolean isInformation, boolean is_loading) {
        if (isInformation) {//请求资讯的数据
            totalPage = 1;
            currentPage = 1;
            textView_information.setTextColor(UIUtils.getColor(R.color.color_foot_on));
            textView_information_line.setBackgroundColor(UIUtils.getColor(R.color.color_foot_on));
            textView_meeting.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));
            textView_meeting_line.setBackgroundColor(UIUtils.getColor(R.color.color_line_xu));
            CommonUtil.getInstance().isClearList(mList_information);
            informationAdapter.notifyDataSetChanged();

            loadinformation(is_loading);
        } else {//会议的数据
            totalPage = 1;
            currentPage = 1;
            textView_information.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));
            textView_information_line.setBackgroundColor(UIUtils.getColor(R.color.color_line_xu));
            textView_meeting.setTextColor(UIUtils.getColor(R.color.color_foot_on));
            textView_meeting_line.setBackgroundColor(UIUtils.getColor(R.color.color_foot_on));
            CommonUtil.getInstance().isClearList(mList_information);
            informationAdapter.notifyDataSetChanged();

            loadmeeting(is_loading);
        }
    }

    /**
     * 加载会议
     */
    private void loadmeeting(boolean is_loading) {
        // The page number is sent as a decimal string, e.g. currentPage 1 becomes "1".
        presenter.getmeeting(currentPage + "", is_loading);
    }

    /**
     * 加载资讯
     */
    private void loadinformation(boolean is_loading) {
        presenter.getInformation(currentPage + "", is_loading);
    }


    @Override
    public void CarouselSuccess(CarouselPictureClazz carouselPictureClazz) {
        if (!CommonUtil.getInstance().judgeListIsNull(carouselPictureClazz.ret)) {
            InformationEntity information = new InformationEntity();
            information.pic = carouselPictureClazz.ret.get(0).pic;
            information.title = carouselPictureClazz.ret.get(0).title;
            information.content = carouselPictureClazz.ret.get(0).link;
            information.isAdvertisment = true;
            mlist_advertisment.add(information);
        }

    }

    @Override
    public void LoadingFailture(String msg) {

    }
}
