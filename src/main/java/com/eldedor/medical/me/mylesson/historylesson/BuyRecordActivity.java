/*
 * Shows the lessons the current user has bought and opens a lesson's details when a row is tapped.
 * onCreate sets up the title and list, binds the adapter to list_purchased, then asks MeTask for
 * the purchases with this activity as the callback. AlreadyBuyLessonSuccess rebuilds
 * list_purchased from the response and refreshes the adapter. The click listener reads the same
 * list by position, so rows and entries must stay in the same order.
 */
package com.eldedor.medical.me.mylesson.historylesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.adapter.PurchasedCurriculumAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.me.AlreadyBuyLessonClazz;
import com.eldedor.medical.entitys.me.PurchasedLessonClazz;
import com.eldedor.medical.interfaces.me.AlreadyBuyLessonInterface;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购课程
 */
public class BuyRecordActivity extends BaseActivity implements AlreadyBuyLessonInterface{
    private ListView listView_buyRecord;
    /**
     * 已购课程适配器
     */
    private PurchasedCurriculumAdapter mPurchasedCurriculumAdapter ;
    /**
     * 已购课程数据
     */
    private List<PurchasedLessonClazz> list_purchased = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName="购买记录";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText(R.string.activity_mycurriculumactivity_purchased_text);
        setTitleBackground(getResources().getColor(R.color.color_foot_on));
        listView_buyRecord = (ListView) findViewById(R.id.activity_buyrecord_listView_buyrecord);
        // The adapter is given this same list object, so clearing and refilling list_purchased and
        // then calling notifyDataSetChanged is enough to redraw; assigning a new list to the field
        // would leave the adapter on the old one.
        mPurchasedCurriculumAdapter = new PurchasedCurriculumAdapter(this, list_purchased,R.layout.item_purchasedcurriculum);
        listView_buyRecord.setAdapter(mPurchasedCurriculumAdapter);
        // The request goes out only after the adapter is attached, so a reply that comes back
        // quickly still has a list to fill.
        initAlreadyBuyLesson();


        listView_buyRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent(mContext, LessonDetailsActivity.class);
                    // The tapped position indexes list_purchased directly; an index that no longer
                    // exists throws and is only printed by the catch below.
                    intent.putExtra("videoId", "" + list_purchased.get(position).id);
                    intent.putExtra("type", "1");
                    intent.putExtra("picUrL", "" + list_purchased.get(position).imgUrl);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



    }

    //课程
    private void initAlreadyBuyLesson() {
        MeTask.getInstance().alreadyBuyLesson(DataUitl.userId, "", mContext, this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_buyrecord);
    }


    /**
     * 已购课程
     */
    @Override
    public void AlreadyBuyLessonSuccess(AlreadyBuyLessonClazz ab) {
        try {
            // Clearing first means a repeated success callback replaces the rows instead of adding
            // duplicates.
            if (list_purchased == null || list_purchased.isEmpty()) {
            } else {
                list_purchased.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // If ab or ab.ret is null, this throws into the catch and the adapter is not notified,
            // so the earlier rows stay on screen.
            for (int i = 0; i < ab.ret.size(); i++) {
                PurchasedLessonClazz mPurchasedLessonClazz = new PurchasedLessonClazz();
                mPurchasedLessonClazz.imgUrl = CommonUtil.getInstance().getPicUrl(ab.ret.get(i).pic);
                mPurchasedLessonClazz.author = ab.ret.get(i).author;
                mPurchasedLessonClazz.title = ab.ret.get(i).title;
                mPurchasedLessonClazz.time = ab.ret.get(i).video_long + "分钟";
                mPurchasedLessonClazz.id = ab.ret.get(i).id;
                // The remaining-days value is parsed to a double. Any value above 0 and below 31
                // gives the countdown text, for example 12 → "还有…天过期". Because that test runs
                // first, 30.5 also lands there and not in "forever". Zero or negative values give
                // the expired text.
                double youxiaoqi = CommonUtil.getInstance().getDobByStr("" + ab.ret.get(i).daylong);
                if (youxiaoqi > 0 && youxiaoqi < 31) {
                    mPurchasedLessonClazz.youxiaoqi = "还有"+CommonUtil.getInstance().getCoin("" + youxiaoqi)+"天过期";
                } else if (youxiaoqi >30) {
                    mPurchasedLessonClazz.youxiaoqi = "forever";
                } else {
                    mPurchasedLessonClazz.youxiaoqi = "已过期,如需要请重新购买";
                }
                list_purchased.add(mPurchasedLessonClazz);
            }
            // The adapter is notified once, after the whole response has been copied.
            mPurchasedCurriculumAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void LoadingFailture(String defeatedInfo) {
        // Every failure shows the "no purchases" toast; defeatedInfo is not used.
        ToastUtil.showTextToast("您还没有购买过课程");
    }
}
