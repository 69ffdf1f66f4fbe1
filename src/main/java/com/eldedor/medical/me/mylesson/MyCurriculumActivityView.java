/*
 * Drives the two-tab my-courses screen, with purchased lessons on one tab and collected lessons on
 * the other. initView finds the widgets, binds one adapter to each field list and registers the
 * host activity as click listener for the tabs. setSelectedTag switches which ListView is visible
 * and fires a MeTask request for that tab. The results come back to AlreadyBuyLessonSuccess or
 * CollectionLessonSuccess, which rebuild the row lists and refresh the adapters. isPangeSelected,
 * isEdit and isData together decide what the right title button does. The inner adapter draws
 * collected rows and sends delete requests from each row.
 */
package com.eldedor.medical.me.mylesson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.adapter.PurchasedCurriculumAdapter;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.me.AlreadyBuyLessonClazz;
import com.eldedor.medical.entitys.me.CollectedLessonClazz;
import com.eldedor.medical.entitys.me.CollectionLessonClazz;
import com.eldedor.medical.entitys.me.PurchasedLessonClazz;
import com.eldedor.medical.interfaces.me.AlreadyBuyLessonInterface;
import com.eldedor.medical.interfaces.me.CollectionInterface;
import com.eldedor.medical.interfaces.me.CollectionLessonInterface;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.me.mylesson.historylesson.BuyRecordActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程界面管理类
 */

public class MyCurriculumActivityView extends BaseActivityView implements AlreadyBuyLessonInterface,CollectionLessonInterface{
    private TextView textView_collected;
    private TextView textView_purchasedCurriculum;
    private ImageView imageView_purchasedCurriculum;
    private ImageView imageView_collected;
    private LinearLayout linear_purchasedCurriculum;
    private LinearLayout linear_collected;
    private ListView listView_buy;
    /**
     * Rows for the purchased adapter; it is cleared and refilled on every purchase callback.
     */
    private List<PurchasedLessonClazz> list_purchased = new ArrayList<>();
    private PurchasedCurriculumAdapter mPurchasedCurriculumAdapter;
    private TextView textView_title_right;
    private ListView listView_collection;
    private MyCurriculumActivityCollectedAdater myCollectedAdater;
    private List<CollectedLessonClazz> list_collected = new ArrayList<>();
    private boolean isPangeSelected = false;//当前界面，，true：收藏  false：已购买

    private boolean isEdit = false;//是否正在编辑，只有在收藏界面有这个功能。
    /**
     * Set false by any LoadingFailture and true again only by CollectionLessonSuccess; while
     * false, deletecurriculum ignores the edit toggle on the collection tab.
     */
    private boolean isData = true;//是否有数据
    /**
     * The activity is passed both as the click listener for the tab bars and as the host used for
     * view lookups, resources and navigation.
     */
    public MyCurriculumActivityView(View.OnClickListener listener, Activity activity) {
        super(listener, activity);
    }

    public void initView() {
        textView_collected = (TextView) mActivity.findViewById(R.id.activity_curriculum_textView_collected);
        textView_purchasedCurriculum = (TextView) mActivity.findViewById(R.id.activity_curriculum_textView_purchasedCurriculum);
        imageView_purchasedCurriculum = (ImageView) mActivity.findViewById(R.id.activity_curriculum_imageView_purchasedCurriculum);
        imageView_collected = (ImageView) mActivity.findViewById(R.id.activity_curriculum_imageView_collected);
        linear_purchasedCurriculum = (LinearLayout) mActivity.findViewById(R.id.activity_curriculum_linear_purchasedCurriculum);
        linear_collected = (LinearLayout) mActivity.findViewById(R.id.activity_curriculum_linear_collected);
        textView_title_right = (TextView) mActivity.findViewById(R.id.app_title_right_tv_text);
        listView_buy = (ListView) mActivity.findViewById(R.id.activity_mycurriculum_listView_showAlreadyBuyLesson);
        listView_collection = (ListView) mActivity.findViewById(R.id.activity_mycurriculum_listView_showCollectionLesson);
        initListener();
        // Clicks on both tab bars go to the activity's onClick, which calls setSelectedTag with
        // the clicked id.
        setOnClick(linear_purchasedCurriculum, linear_collected);
    }

    public void initListener() {
        // Each adapter is given one of the field lists, so the callbacks only refill those lists
        // and call notifyDataSetChanged.
        mPurchasedCurriculumAdapter = new PurchasedCurriculumAdapter(mActivity, list_purchased, R.layout.item_purchasedcurriculum);
        myCollectedAdater = new MyCurriculumActivityCollectedAdater(mActivity, list_collected, R.layout.item_collected);
        listView_buy.setAdapter(mPurchasedCurriculumAdapter);
        listView_collection.setAdapter(myCollectedAdater);
        listView_buy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent= new Intent(mActivity,LessonDetailsActivity.class);
                // The clicked position indexes list_purchased directly, so rows must be shown in
                // list order; "type" is always "1" from this screen.
                intent.putExtra("videoId",list_purchased.get(position).id);
                intent.putExtra("type","1");
                intent.putExtra("picUrL",list_purchased.get(position).imgUrl);
                startsActivity(intent);
            }
        });
        listView_collection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent= new Intent(mActivity,LessonDetailsActivity.class);
                intent.putExtra("videoId",list_collected.get(position).id);
                intent.putExtra("picUrL",list_collected.get(position).imgUrl);
                intent.putExtra("type","1");
                startsActivity(intent);
            }
        });
    }

    /**
     * 切换删除用户已经购买的课程或者取消收藏，，已经购买的课程无法删除
     */
    public void deletecurriculum(){
        // On the purchased tab the button only opens purchase records; editing exists only on the
        // collection tab.
        if (!isPangeSelected){
            startsActivity(BuyRecordActivity.class);
        }else {
            // After a failed load, the edit toggle does nothing until a collection load succeeds.
            if (!isData){
                return;
            }
           // Leaving edit mode restores the edit label, re-enables the purchased tab and clears
           // every row's isEdit flag. The else branch does the reverse and disables the purchased
           // tab so the user cannot switch tabs mid-edit.
           if (isEdit){
                isEdit = false;
                textView_title_right.setText(R.string.activity_mycurriculumactivity_text_bianji);
                linear_purchasedCurriculum.setEnabled(true);
                for (int i = 0; i < list_collected.size(); i++) {
                   list_collected.get(i).isEdit = false;
                }
                myCollectedAdater.notifyDataSetChanged();
           }else {
                isEdit = true;
               textView_title_right.setText(R.string.app_login_cancel);
                linear_purchasedCurriculum.setEnabled(false);
                for (int i = 0; i < list_collected.size(); i++) {
                    list_collected.get(i).isEdit = true;
                }
                myCollectedAdater.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置当前状态，，是已经购买还是收藏
     *
     * @param id
     */
    public void setSelectedTag(int id) {
        // Each branch moves the indicator, swaps the text colors, sets the right title and shows
        // one list, then reloads that tab's data on every switch.
        if (id ==  R.id.activity_curriculum_linear_purchasedCurriculum) {//当为已购买课程时
            isPangeSelected = false;
            imageView_purchasedCurriculum.setVisibility(View.VISIBLE);
            textView_purchasedCurriculum.setTextColor(mActivity.getResources().getColor(R.color.color_foot_on));
            imageView_collected.setVisibility(View.INVISIBLE);
            textView_collected.setTextColor(mActivity.getResources().getColor(R.color.color_jet_black));
            textView_title_right.setText("购买记录");
            listView_buy.setVisibility(View.VISIBLE);
            listView_collection.setVisibility(View.GONE);
            initAleadyBuyLesson();
        } else {//当为收藏课程时
            isPangeSelected = true;
            imageView_purchasedCurriculum.setVisibility(View.INVISIBLE);
            textView_purchasedCurriculum.setTextColor(mActivity.getResources().getColor(R.color.color_jet_black));
            imageView_collected.setVisibility(View.VISIBLE);
            textView_collected.setTextColor(mActivity.getResources().getColor(R.color.color_foot_on));
            textView_title_right.setText(R.string.activity_mycurriculumactivity_text_bianji);
            listView_collection.setVisibility(View.VISIBLE);
            listView_buy.setVisibility(View.GONE);
           initCollectionLesson();
        }
    }
    /**
     * 获取用户已经购买课程
     */
    public void initAleadyBuyLesson(){
        // The result comes back through this object's AlreadyBuyLessonSuccess, or through
        // LoadingFailture on failure.
        MeTask.getInstance().alreadyBuyLesson(DataUitl.userId,"30",mActivity,this);
    }
    /**
     * 获取用户收藏的课程
     */
    public void initCollectionLesson(){
        // The result comes back through CollectionLessonSuccess, or LoadingFailture on failure.
        MeTask.getInstance().getcollectionLesson(DataUitl.userId,mActivity,this);
    }

    /**
     * 用户已经购买课程回调
     * @param clazz
     */
    @Override
    public void AlreadyBuyLessonSuccess(AlreadyBuyLessonClazz clazz) {
        try {
            // The list is emptied before refilling so that repeated loads do not duplicate rows;
            // any exception here is printed and the refill still runs.
            if (list_purchased!=null||!list_purchased.isEmpty()){
                list_purchased.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < clazz.ret.size(); i++) {
            PurchasedLessonClazz purchasedLessonClazz = new PurchasedLessonClazz();
            purchasedLessonClazz.imgUrl = CommonUtil.getInstance().getPicUrl(clazz.ret.get(i).pic);
            purchasedLessonClazz.author = clazz.ret.get(i).author;
            purchasedLessonClazz.title = clazz.ret.get(i).title;
            purchasedLessonClazz.time = clazz.ret.get(i).video_long+"分钟";
            // Example: daylong parsing to 12 gives "还有" plus getCoin("12.0") plus "天过期". A value
            // of 30.5 still takes the first branch because it is below 31. A value of 45 gives
            // "forever", and 0 or less gives the expired text.
            double dayStr =CommonUtil.getInstance().getDobByStr(clazz.ret.get(i).daylong);
            if (dayStr>0&&dayStr<31){
                purchasedLessonClazz.youxiaoqi = "还有"+CommonUtil.getInstance().getCoin(dayStr+"")+"天过期";
            }else if (dayStr>30){
                purchasedLessonClazz.youxiaoqi = "forever";
            }else {
                purchasedLessonClazz.youxiaoqi = "已过期,如需要请重新购买";
            }
            purchasedLessonClazz.id = clazz.ret.get(i).id;
            list_purchased.add(purchasedLessonClazz);
        }
        mPurchasedCurriculumAdapter.notifyDataSetChanged();
    }

    /**
     * Any failed load lands here and only clears isData; the lists keep whatever they last held.
     */
    @Override
    public void LoadingFailture(String msg) {
           isData = false;
    }

    @Override
    public void CollectionLessonSuccess(CollectionLessonClazz clazz) {
            // A successful collection load re-enables the edit toggle guarded by isData.
            isData = true;
        try {
            // The list is emptied before refilling so that reloads do not duplicate rows; new rows
            // start outside edit mode.
            if (list_collected!=null||!list_collected.isEmpty()){
                list_collected.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < clazz.ret.size(); i++) {
            CollectedLessonClazz collectedLessonClazz = new CollectedLessonClazz();
            collectedLessonClazz.id = clazz.ret.get(i).id;
            collectedLessonClazz.imgUrl = CommonUtil.getInstance().getPicUrl(clazz.ret.get(i).pic);
            collectedLessonClazz.author = clazz.ret.get(i).author;
            collectedLessonClazz.title = clazz.ret.get(i).title;
            collectedLessonClazz.isEdit = false;
            collectedLessonClazz.time = clazz.ret.get(i).video_long+"分钟";
            // The price is formatted by getCoin. A result of "0" shows as free; anything else,
            // such as "5", shows as "5智慧币".
            String mCoin = CommonUtil.getInstance().getCoin(clazz.ret.get(i).price);
            if (mCoin.equals("0")){
                collectedLessonClazz.youxiaoqi = "免费";
            }else {
                collectedLessonClazz.youxiaoqi = mCoin+"智慧币";
            }
            list_collected.add(collectedLessonClazz);
        }
        myCollectedAdater.notifyDataSetChanged();
    }

    /**
     * 我的收藏适配器
     */
    public class MyCurriculumActivityCollectedAdater extends CommonAdapter<CollectedLessonClazz> implements CollectionInterface{

        public MyCurriculumActivityCollectedAdater(Context context, List<CollectedLessonClazz> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
        }

        /**
         * Binds one collected lesson to a recycled row view. The delete strip shows only while the
         * item's isEdit flag is set.
         */
        @Override
        public void convert(ViewHolder holder, CollectedLessonClazz item, final int position) {
            ImageView imageView = holder.getView(R.id.item_collected_imageView_lessonPic);
            TextView textView_author = holder.getView(R.id.item_collected_textView_author);
            TextView textView_duration = holder.getView(R.id.item_collected_textView_duration);
            TextView textView_price = holder.getView(R.id.item_collected_textView_price);
            TextView textView_title = holder.getView(R.id.item_collected_textView_title);
            LinearLayout linear_delete = holder.getView(R.id.item_collected_linear_delete);
            textView_title.setText(item.title);
            textView_author.setText(item.author);
            textView_duration.setText(item.time);
            textView_price.setText(item.youxiaoqi);
            CommonUtil.getInstance().displayImage(item.imgUrl,imageView,1);
            // Both branches are needed because row views are reused, so a strip left visible by an
            // earlier item must be hidden again.
            if (item.isEdit){
                linear_delete.setVisibility(View.VISIBLE);
            }else {
                linear_delete.setVisibility(View.GONE);
            }
            linear_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete request is sent, then the row is removed and the list redrawn at
                    // once, without waiting for the server result. The id is read through the
                    // captured position.
                    MeTask.getInstance().deletecollectionLesson(list_collected.get(position).id, DataUitl.userId, "cms_yl_course",mActivity, MyCurriculumActivityCollectedAdater.this);
                    mDatas.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void CollectionSuccess(boolean isSuccess) {
            if (isSuccess){
                ToastUtil.showTextToast("删除成功");
            }
        }

        /**
         * Delete failures are ignored here, and the row already removed in the click handler is
         * not restored.
         */
        @Override
        public void LoadingFailture(String msg) {

        }
    }
}
