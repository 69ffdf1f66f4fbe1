/*
 * Hosts the information tab: it sets up the title bar and hands the fragment's view to an
 * InformationView, which does the loading and list display. Clicks on the two tab labels and on
 * the title bar's right button come back to onClick here. onClick forwards the tab clicks to the
 * InformationView and opens the search screen for the right button.
 */
package com.eldedor.medical.information.information;

import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.home.search.HomeSearchActivity;
import com.eldedor.medical.information.information.view.InformationView;

/**
 * 资讯的Fragment
 */

public class InformationFragment extends BaseFragment {

    private InformationView informationView;


    public InformationFragment() {
    }

    public InformationFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("资讯");
        setTitleBackground(getResources().getColor(R.color.color_foot_on));
        setRightTitleImg(R.mipmap.amed_home_page_fragment_search);
        // The fragment itself is passed as the click listener, which is how the tab label clicks
        // reach onClick below.
        informationView = new InformationView(this,getActivity(),mView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.fragment_information_textView_information:
                informationView.loadingInformation(true);
                break;
            case R.id.fragment_information_textView_meeting:
                informationView.loadingMeeting(true);
                break;
            case R.id.app_title_linear_right://搜索
                startsActivity(HomeSearchActivity.class);
                break;
        }
    }
}
