/*
 * A plain ListView adapter for live broadcasts that are upcoming, running or finished. getView
 * builds a row from the entity at the given position. It uses the entity status and the time left
 * until countTime to choose the title prefix, the sign-up styling and whether the countdown shows.
 * It also writes is_can_signUp back into the entity, and the sign-up click later passes that flag
 * to IsSignUp. Click handlers are attached only if setSign_up and setOnItemClickListener were
 * called before the row was built.
 */
package com.eldedor.medical.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.entitys.home.LiveListEntity;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * ListView 预告
 */

public class LiveYuGaoAdapter extends BaseAdapter {
    /**
     * Backing list, kept by reference. getView writes is_can_signUp into its items, so the
     * caller's entities change as rows bind.
     */
    private List<LiveListEntity> mList;
    private RecyclerViewOnItemClick onItemClick;
    /**
     * Optional sign-up callback. While it is null, no row gets a sign-up listener.
     */
    private IsSignUp isSignUp = null;

    public LiveYuGaoAdapter(List<LiveListEntity> mList) {
        this.mList = mList;
    }

    public void setOnItemClickListener(RecyclerViewOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not used.
        View view = UIUtils.inflate(R.layout.item_live_yugao);
        TextView textViewTitle = (TextView) view.findViewById(R.id.item_live_yugao_textView_title);
        TextView textViewDescribe = (TextView) view.findViewById(R.id.item_live_yugao_textView_descirbe);
        TextView textViewPosition = (TextView) view.findViewById(R.id.item_live_yugao_textView_position);
        TextView textViewHospital = (TextView) view.findViewById(R.id.item_live_yugao_textView_hospital);
        TextView textViewDate = (TextView) view.findViewById(R.id.item_live_yugao_textView_date);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_live_yugao_imageView_logo);
        ImageView imageviewSignUp = (ImageView) view.findViewById(R.id.item_live_yugao_imageView_sign_up);
        TextView textViewDaojishi = (TextView) view.findViewById(R.id.item_live_yugao_textView_daojishi);
        LinearLayout linearLayoutDetails = (LinearLayout) view.findViewById(R.id.item_live_yugao_linear_yugao_details);
        LinearLayout linearLayoutSignUp = (LinearLayout) view.findViewById(R.id.item_live_yugao_linear_sign_up);
        TextView textViewSignUp = (TextView) view.findViewById(R.id.item_live_yugao_textView_sign_up);
        TextView textViewDaojishiTip = (TextView) view.findViewById(R.id.item_live_yugao_textView_daojishi_tip);
        TextView textViewPrice = (TextView) view.findViewById(R.id.item_live_yugao_textView_price);

        CommonUtil.getInstance().displayImage(mList.get(position).pic, imageView, 6);
        textViewPosition.setText(UIUtils.setText(mList.get(position).realname) + "  " + UIUtils.setText(mList.get(position).position));
        textViewDescribe.setText(UIUtils.setText(mList.get(position).s_title));
        textViewHospital.setText(UIUtils.setText(mList.get(position).company) + "  " + UIUtils.setText(mList.get(position).department));
        textViewDate.setText(CommonUtil.getInstance().getDateByUnicode(UIUtils.setText(mList.get(position).showtime), "yyyy-MM-dd HH:mm") + "(" + CommonUtil.getInstance().getWeek(mList.get(position).showtime) + ")");
        // The countdown text comes from CommonUtil.getHour, using the current time and the
        // entity's countTime.
        textViewDaojishi.setText(CommonUtil.getInstance().getHour("" + CommonUtil.getInstance().getUnicodeByDate(), mList.get(position).countTime));
        // money is parsed with getInt. A value above zero shows as "¥  " plus the amount, and zero
        // or less shows free.
        int price = CommonUtil.getInstance().getInt(mList.get(position).money);
        if (price > 0) {
            textViewPrice.setText("¥  " + price);
        } else {
            textViewPrice.setText("免费");
        }

        /**
         * 是否显示 倒计时
         */
        long time = CommonUtil.getInstance().getLong(mList.get(position).countTime);
        long currenttime = CommonUtil.getInstance().getUnicodeByDate();
        LogHelper.i("time:" + time);
        LogHelper.i("currenttime:" + currenttime);
        // temp is the distance from now to countTime, in the units both CommonUtil values share. A
        // positive value means the start is still ahead.
        long temp = time - currenttime;
        LogHelper.i("time - currenttime:" + temp);
        // bit records the chosen case: 1 is the default (live, or no time left), 2 is ended and 3
        // is upcoming with a countdown. span is the sign-up label and bspan is the title prefix.
        int bit = 1;
        String span = "直播中···";
        String bspan = "直播中";
        // Status "end" wins whatever the time and blocks sign-up. With time left, "started" only
        // hides the countdown and keeps the live labels. Any other status with time left shows the
        // countdown and the sign-up state. With no time left and no "end", the row is treated as
        // live and sign-up stays allowed.
        if (temp > 0 || "end".equals(mList.get(position).status)) {
            if ("end".equals(mList.get(position).status)) {
                textViewDaojishiTip.setVisibility(View.GONE);
                mList.get(position).is_can_signUp = false;
                textViewDaojishi.setVisibility(View.GONE);
                textViewSignUp.setTextColor(UIUtils.getColor(R.color.color_foot_off));
                imageviewSignUp.setBackgroundResource(R.mipmap.live_sign_up_02);
                bit = 2;
                span = "直播结束";
                bspan = "直播结束";
            } else if ("started".equals(mList.get(position).status)) {
                textViewDaojishiTip.setVisibility(View.GONE);
                mList.get(position).is_can_signUp = true;
                textViewDaojishi.setVisibility(View.GONE);
            } else {
                textViewDaojishiTip.setVisibility(View.VISIBLE);
                textViewDaojishi.setVisibility(View.VISIBLE);
                bit = 3;
                if (mList.get(position).signup) {
                    textViewSignUp.setTextColor(UIUtils.getColor(R.color.color_foot_off));
                    imageviewSignUp.setBackgroundResource(R.mipmap.live_sign_up_02);
                    span = "已报名";
                } else {
                    textViewSignUp.setTextColor(UIUtils.getColor(R.color.color_color_16));
                    imageviewSignUp.setBackgroundResource(R.mipmap.live_sign_up);
                    span = "我要报名";
                }
                mList.get(position).is_can_signUp = true;
                bspan = "直播预告";
            }

        } else {
            textViewDaojishiTip.setVisibility(View.GONE);
            mList.get(position).is_can_signUp = true;
            textViewDaojishi.setVisibility(View.GONE);
        }
        textViewTitle.setText("[" + bspan + "]" + UIUtils.setText(mList.get(position).title));
        textViewSignUp.setText(span);
        // Ended rows (bit 2) get no sign-up listener, so tapping that area does nothing.
        if (null != isSignUp && 2 != bit) {
            linearLayoutSignUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is asked to rebind before the callback runs. The callback then
                    // receives the entity's signup, is_can_signUp and money values as they stand
                    // at click time.
                    notifyDataSetChanged();
                    LogHelper.i("position:" + position + ":is_can_signUp:" + mList.get(position).is_can_signUp);
                    isSignUp.signUp(v, position, mList.get(position).signup, mList.get(position).is_can_signUp, mList.get(position).money);
                }
            });
        }
        if (null != onItemClick) {
            linearLayoutDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(v, position);
                }
            });
        }

        return view;
    }

    public void setSign_up(IsSignUp isSignUp) {
        this.isSignUp = isSignUp;
    }

    /**
     * Callback for a sign-up tap. It receives the clicked view, the row position, whether the user
     * has already signed up, whether sign-up is allowed now, and the raw money string.
     */
    public interface IsSignUp {
        /**
         * @param v
         * @param pos
         * @param is_signUp     是否报名
         * @param is_can_signup 是否可以报名 在判断倒计时时候
         */
        void signUp(View v, int pos, boolean is_signUp, boolean is_can_signup, String money);
    }
}
