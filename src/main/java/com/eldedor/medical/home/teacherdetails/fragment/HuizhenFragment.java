/*
 * Shows an author's consultation description and a start-consultation button that appears or hides
 * depending on the isShow argument. initView reads isShow and authorId from the arguments, sets
 * the button's visibility, and requests the doctor details through TeacherDeteailModel with this
 * fragment as callback. CommonEntitySuccess takes the author's consultation text from the response
 * and renders it as HTML.
 */
package com.eldedor.medical.home.teacherdetails.fragment;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.home.teacherdetails.model.ITeacherDeteailModel;
import com.eldedor.medical.home.teacherdetails.model.TeacherDeteailModel;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.Map;

// 会诊
public class HuizhenFragment extends BaseFragment implements CommonEntityInterface {

    private AppCompatTextView appCompatTextView_describe;
    private AppCompatTextView appCompatTextView_startHuizhen;
    private int isShow = 0;
    private String authorId = "";
    private ITeacherDeteailModel iTeacherDeteailModel;

    public HuizhenFragment() {
    }

    public HuizhenFragment(int layoutResID) {
        super(layoutResID);
    }
    @Override
    protected void initView() {
        super.initView();
        isShow = getArguments().getInt("isShow",0);
        authorId = getArguments().getString("authorId");
        iTeacherDeteailModel = new TeacherDeteailModel();
        // 0, which is also the default when the argument is absent, shows the button; any other
        // value hides it.
        if (isShow == 0){
            appCompatTextView_startHuizhen.setVisibility(View.VISIBLE);
        }else {
            appCompatTextView_startHuizhen.setVisibility(View.GONE);
        }
        LogHelper.i("authorId:"+authorId);
        // An empty authorId sends no request, so the description keeps its current text.
        if (!CommonUtil.getInstance().judgeStrIsNull(authorId)){
            // The current DataUitl.userId goes with the request, and this fragment receives the
            // result.
            iTeacherDeteailModel.loadDoctor_details(authorId, DataUitl.userId,HuizhenFragment.this,false, UIUtils.getContext());
        }
    }
    @Override
    protected void initListener() {
        super.initListener();
        // Registers this fragment's onClick for the button; that handler only calls the base
        // class.
        setOnClick(appCompatTextView_startHuizhen);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void CommonEntitySuccess(CommonEntity commonEntity) {
        try {
            // Expects ret["author"] to be a Map holding "consultation". A missing key or a
            // different type throws and is caught, so the text stays as it was.
            String describe = ((Map)commonEntity.ret.get("author")).get("consultation").toString();
            if (CommonUtil.getInstance().judgeStrIsNull(describe)){
                appCompatTextView_describe.setText("暂无描述");
            }else {
                appCompatTextView_describe.setText(Html.fromHtml(describe));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
