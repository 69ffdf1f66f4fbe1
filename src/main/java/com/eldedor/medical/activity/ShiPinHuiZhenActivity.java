/*
 * Shows a three-page ViewPager, each page a new ShiPinHuiZhenFragment, under three header cells
 * that act as tab buttons. Tapping a cell scrolls the pager to that cell's index. Every page
 * change, whether from a tap or a swipe, reaches onPageSelected, which resets all cells to black
 * on white, highlights the selected one and sets the title. A RadioGroupContain above the pager
 * gets a fixed list of six category labels. onCreate runs initView before initData and
 * registerLintener because both use the views it finds.
 */
package com.eldedor.medical.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.fragment.ShiPinHuiZhenFragment;
import com.eldedor.medical.views.RadioGroupContain;

import java.util.ArrayList;
import java.util.List;

public class ShiPinHuiZhenActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    /**
     * Pages in tab order; positions 0 to 2 must match the cell ids in onClick and the cases in
     * onPageSelected.
     */
    private List<Fragment> mDatas;
    private FragmentPagerAdapter mAdapter;
    private TextView mTextViewBingLiTaoLun;
    private TextView mTextViewWoFaBuDe;
    private TextView mTextViewWoCanYuDe;
    private RelativeLayout mRelativeLayoutBingLiTaoLun;
    private RelativeLayout mRelativeLayoutWoFaBuDe;
    private RelativeLayout mRelativeLayoutWoCanYuDe;
    private Context context;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShiPinHuiZhenActivity"); //统计页面
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShiPinHuiZhenActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_shipinhuizhen);

        RadioGroupContain mRadioGroupContain = (RadioGroupContain) findViewById(R.id.radio_contain);

        List<String> mlist = new ArrayList<String>();
        if (mlist.size() > 0) {
            mlist.clear();
        }
        mlist.add("肿瘤");
        mlist.add("心血管");
        mlist.add("眼科");
        mlist.add("消化");
        mlist.add("内分泌");
        mlist.add("更多");
        // Passes this activity and the six labels in display order, with 更多 last.
        mRadioGroupContain.init(this, mlist);
        context = this;
        initView();
        initData();
        registerLintener();
    }

    private void initView() {
        mTitle.getTitle().setText("视频会诊");

        mTextViewBingLiTaoLun = (TextView) findViewById(R.id.tv_binglitaolun);
        mTextViewWoFaBuDe = (TextView) findViewById(R.id.tv_wofabude);
        mTextViewWoCanYuDe = (TextView) findViewById(R.id.tv_wocanyude);
        mRelativeLayoutBingLiTaoLun = (RelativeLayout) findViewById(R.id.rl_binglitaolun);
        mRelativeLayoutWoFaBuDe = (RelativeLayout) findViewById(R.id.rl_wofabude);
        mRelativeLayoutWoCanYuDe = (RelativeLayout) findViewById(R.id.rl_wocanyude);
        mViewPager = (ViewPager) findViewById(R.id.pager);
    }

    private void registerLintener() {
        // Page changes are handled in onPageSelected below; cell taps go to onClick, which calls
        // super.onClick before switching on the cell id.
        mViewPager.setOnPageChangeListener(this);
        mRelativeLayoutBingLiTaoLun.setOnClickListener(this);
        mRelativeLayoutWoFaBuDe.setOnClickListener(this);
        mRelativeLayoutWoCanYuDe.setOnClickListener(this);
    }

    private void initData() {
        mDatas = new ArrayList<>();
        ShiPinHuiZhenFragment tab01 = new ShiPinHuiZhenFragment();
        ShiPinHuiZhenFragment tab02 = new ShiPinHuiZhenFragment();
        ShiPinHuiZhenFragment tab03 = new ShiPinHuiZhenFragment();
        mDatas.add(tab01);
        mDatas.add(tab02);
        mDatas.add(tab03);

        // getItem returns the prebuilt fragment for a position, and getCount is 3, the size of
        // mDatas.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mDatas.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_binglitaolun:
                // true animates the scroll; the colours and title are not set here but in
                // onPageSelected, which the page change triggers.
                mViewPager.setCurrentItem(0, true);
                break;
            case R.id.rl_wofabude:
                mViewPager.setCurrentItem(1, true);
                break;
            case R.id.rl_wocanyude:
                mViewPager.setCurrentItem(2, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // All three cells are cleared first so only the selected one stays highlighted; for
        // example, moving from page 0 to page 2 turns cell 0 back to black on white and cell 2 to
        // white text on #68B3DE.
        resetTextView();
        switch (position) {
            case 0:
                mTitle.getTitle().setText("视频会诊");
                mTextViewBingLiTaoLun.setTextColor(Color.parseColor("#ffffff"));
                mRelativeLayoutBingLiTaoLun.setBackgroundColor(Color.parseColor("#68B3DE"));
                break;
            case 1:
                mTitle.getTitle().setText("我发布的");
                mTextViewWoFaBuDe.setTextColor(Color.parseColor("#ffffff"));
                mRelativeLayoutWoFaBuDe.setBackgroundColor(Color.parseColor("#68B3DE"));
                break;
            case 2:
                mTitle.getTitle().setText("我参与的");
                mTextViewWoCanYuDe.setTextColor(Color.parseColor("#ffffff"));
                mRelativeLayoutWoCanYuDe.setBackgroundColor(Color.parseColor("#68B3DE"));
                break;
            default:
                break;
        }
    }

    private void resetTextView() {
        mTextViewBingLiTaoLun.setTextColor(Color.BLACK);
        mRelativeLayoutBingLiTaoLun.setBackgroundColor(Color.parseColor("#ffffff"));
        mTextViewWoFaBuDe.setTextColor(Color.BLACK);
        mRelativeLayoutWoFaBuDe.setBackgroundColor(Color.parseColor("#ffffff"));
        mTextViewWoCanYuDe.setTextColor(Color.BLACK);
        mRelativeLayoutWoCanYuDe.setBackgroundColor(Color.parseColor("#ffffff"));
    }

}
