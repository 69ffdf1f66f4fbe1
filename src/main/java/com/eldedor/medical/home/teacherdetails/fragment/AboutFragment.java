/*
 * Fetches an author's introduction and shows it as HTML, then stores the displayed text in
 * DataUitl.share_content for sharing. initView clears share_content, reads authorId from the
 * arguments and starts the request with this fragment as callback. CommonEntitySuccess fills the
 * text view and then copies what it shows.
 */
package com.eldedor.medical.home.teacherdetails.fragment;

import android.text.Html;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.LessonTask;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

//关于
public class AboutFragment extends BaseFragment implements CommonEntityInterface {


    private TextView textView_content;
    private String authorId = "";

    public AboutFragment() {
    }

    public AboutFragment(int layoutResID) {
        super(layoutResID);
    }


    @Override
    protected void initView() {
        super.initView();
        // Cleared before the request, so a failed load never shares the previous author's text.
        DataUitl.share_content = "";//分享内容 初始化
        authorId = getArguments().getString("authorId");
        textView_content = (TextView) findViewByID(R.id.fragment_teacher_details_about_textView_content);
        LogHelper.i("AboutFragment authorId:" + authorId);
        getData();
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    private void getData() {
        LessonTask.getInstance().get_about(authorId, AboutFragment.this, false, getActivity());
    }

    @Override
    public void CommonEntitySuccess(CommonEntity commonEntity) {
        String str = commonEntity.ret.get("content").toString();
        // When the checked value counts as empty, a fixed placeholder is shown instead of the
        // HTML.
        if (UIUtils.judgeStrIsNull(setText(str))) {
            textView_content.setText("暂无简介");
        } else {
            try {
                textView_content.setText(Html.fromHtml(str));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Reads back what the view displays, so the shared text is the placeholder or the
            // rendered text without tags, trimmed.
            DataUitl.share_content = textView_content.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
