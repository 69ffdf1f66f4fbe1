/*
 * Screen for writing a new post in a circle: a title field, a rich-text body that can embed
 * uploaded images, and a row of tag chips of which one is selected. initView asks CirclePresenter
 * for the tags, which arrive through circleTagSuccess and become chip views whose view ids are set
 * from the parsed tag ids; the first chip starts selected. The body is tracked through the
 * editor's change listener into finalText. The publish button checks title and body before posting
 * the title, tag, body, user id and circle id, and a confirmed publish closes the screen.
 */
package com.eldedor.medical.home.doctorcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.entitys.UpdateHeadClazz;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.entitys.home.circle.CircleTagClazz;
import com.eldedor.medical.home.doctorcircle.presenter.CirclePresenter;
import com.eldedor.medical.interfaces.home.ICircleTagInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import okhttp3.Request;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class PublishCircleActivity extends BaseActivity implements ICircleTagInterface {


    @ViewInject(R.id.editor)
    RichEditor richEditor;

    /**
     * 选择图片
     */
    @ViewInject(R.id.activity_publish_circle_imageView_addImage)
    ImageView imageView_addImage;

    /**
     * 标题
     */
    @ViewInject(R.id.activity_publish_circle_editText_title)
    EditText editText_title;

    /**
     * 发布
     */
    @ViewInject(R.id.activity_publish_circle_textView_publish)
    TextView textView_publish;



    /**
     * 标签
     */
    @ViewInject(R.id.activity_publish_circle_linear_circleTag)
    LinearLayout linear_tagBack;

    /**
     * 标签容器
     */
    @ViewInject(R.id.activity_publish_circle_lienar_circleTag2)
    LinearLayout linear_tag;

    /**
     * 内容文本
     */
    private String finalText="";

    /**
     * circle
     */
    private String circleID="";

    /**
     * tagID
     */
    private String tagID="";


    /**
     * Used for the tag request; the result comes back through circleTagSuccess because this
     * activity implements ICircleTagInterface.
     */
    private CirclePresenter circlePresenter;

    /**
     * gson
     */
    private Gson gson=new Gson();




    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_publish_circle);
        setBaseTitleInfo("发布");
    }

    @Override
    public void initView() {
        super.initView();
        // Null if the launcher supplied no "circleID" extra; the value is sent as c_id unchanged.
        circleID=getIntent().getStringExtra("circleID");
        circlePresenter=new CirclePresenter(this);
        richEditor.setEditorFontSize(16);
        richEditor.setEditorFontColor(UIUtils.getColor(R.color.color_585858));
        richEditor.setPlaceholder("输入详情");
        // The request is asynchronous: until circleTagSuccess runs with a non-empty list, tagID
        // stays empty and a post made in the meantime is sent with an empty t_id.
        circlePresenter.circleTag(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Both views route to onClick below through the base class's setOnClick.
        setOnClick(imageView_addImage,textView_publish);
        richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // finalText changes only through this callback, so if the editor is never touched
                // it stays empty and publishing is refused.
                finalText=text;
                LogHelper.i("得到的字符串："+text);
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.activity_publish_circle_imageView_addImage:
                AndroidImagePicker.getInstance().pickSingle(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        // Only the first picked image is uploaded; an empty or null result does
                        // nothing.
                        if (items != null && items.size() > 0) {
                            OkHttpHelper.getInstance().file("https://api.host.example/v1/huizhen/certification", items.get(0).path, new SpotsCallBack<UpdateHeadClazz>(getApplicationContext(), "上传中") {
                                @Override
                                public void onSuccess(Response response, UpdateHeadClazz updateHeadClazz) {
                                    // The URL returned by the upload is inserted into the editor.
                                    // On error, nothing is inserted and a message is shown.
                                    richEditor.insertImage(updateHeadClazz.ret.url, "image");
                                }

                                @Override
                                public void onError(Response response, int code, Exception e) {
                                    ToastUtil.showTextToast("图片上传失败！");
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    super.onFailure(request, e);
                                    // The base handling runs before the failure message is shown.
                                    ToastUtil.showTextToast("图片上传失败！");
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.activity_publish_circle_textView_publish:
                String title=editText_title.getText().toString().trim();
                // The title is trimmed first, so a title of only spaces counts as missing.
                if (CommonUtil.getInstance().judgeStrIsNull(title)){
                    ToastUtil.showTextToast("请输入标题！");
                }else{
                    // The title must be 5 to 30 characters long as counted by String.length(): a
                    // 4-character title is rejected and a 30-character one passes.
                    if (title.length()>4 && title.length()<31){

                        // The body is checked only once the title has passed, so at most one
                        // message is shown per tap.
                        if (CommonUtil.getInstance().judgeStrIsNull(finalText)){
                            ToastUtil.showTextToast("请输入详情！");
                        }else{
                            Map<String,String> map=new HashMap<>();
                            map.put("title",title);
                            map.put("t_id",tagID);
                            map.put("content",finalText);
                            // DataUitl.userId is not checked here; whatever it holds is sent as
                            // uid.
                            map.put("uid",DataUitl.userId);
                            map.put("c_id",circleID);
                            OkHttpHelper.getInstance().post("https://api.host.example/v1/circle/create-post", map, new SpotsCallBack<OperateClazz>(getApplicationContext(),"发布中") {
                                @Override
                                public void onSuccess(Response response, OperateClazz operateClazz) {
                                    // Success needs both code 1 and ret.status true; any other
                                    // reply leaves the screen open with no message.
                                    if (operateClazz.code==1){
                                        if (operateClazz.ret.status){
                                            UIUtils.showScoreToast(operateClazz.score,"首次发帖","发布成功！");
                                            // Closes the screen only after the score notice with
                                            // the success text has been shown.
                                            onBackPressed();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response response, int code, Exception e) {
                                    ToastUtil.showTextToast("发布失败！");
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    super.onFailure(request, e);
                                    ToastUtil.showTextToast("发布失败！");
                                }
                            });
                        }
                    }else{
                        ToastUtil.showTextToast("标题字数不符合要求！");
                    }
                }
                break;
        }
    }

    @Override
    public void circleTagSuccess(CircleTagClazz circleTagClazz) {
        // A missing or empty tag list leaves the tag row as laid out, adds no chips and keeps
        // tagID empty.
        if (!CommonUtil.getInstance().judgeListIsNull(circleTagClazz.ret)) {
            linear_tagBack.setVisibility(View.VISIBLE);

            for (int i = 0; i < circleTagClazz.ret.size(); i++) {
                View view = UIUtils.inflate(R.layout.item_circletag);
                LinearLayout linear_back = (LinearLayout) view.findViewById(R.id.item_circle_tag_linear_back);
                TextView textView_title = (TextView) view.findViewById(R.id.item_circle_tag_textView_title);
                // Each chip's view id is the tag id parsed to an int; the click handler later
                // rebuilds tagID from this view id, so the selected tag is sent as the decimal
                // text of that integer.
                view.setId(CommonUtil.getInstance().getInt(circleTagClazz.ret.get(i).id));
                textView_title.setText(circleTagClazz.ret.get(i).name);
                // The first tag is preselected both in its look and in tagID, so publishing
                // without touching the chips uses it.
                if (i == 0) {
                    tagID=circleTagClazz.ret.get(i).id;
                    linear_back.setBackgroundResource(R.drawable.shape_back_26);
                    textView_title.setTextColor(UIUtils.getColor(R.color.color_ffffff));
                } else {
                    linear_back.setBackgroundResource(R.drawable.shape_back_1);
                    textView_title.setTextColor(UIUtils.getColor(R.color.color_00abec));
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repaints every chip in linear_tag, highlighting only those whose view id
                        // matches the tapped view and restoring the plain look on the rest; two
                        // tags that parse to the same int would both match.
                        for (int i = 0; i < linear_tag.getChildCount(); i++) {
                            LinearLayout linearBack = (LinearLayout) linear_tag.getChildAt(i).findViewById(R.id.item_circle_tag_linear_back);
                            TextView textView = (TextView) linear_tag.getChildAt(i).findViewById(R.id.item_circle_tag_textView_title);
                            if (v.getId() == linear_tag.getChildAt(i).getId()){
                                // tagID is taken from the view id rather than from the tag entity,
                                // which is why the id set at chip creation must stay unchanged.
                                tagID=linear_tag.getChildAt(i).getId()+"";
                                linearBack.setBackgroundResource(R.drawable.shape_back_26);
                                textView.setTextColor(UIUtils.getColor(R.color.color_ffffff));
                            }else {
                                linearBack.setBackgroundResource(R.drawable.shape_back_1);
                                textView.setTextColor(UIUtils.getColor(R.color.color_00abec));
                            }
                        }
                    }
                });
                // Chips are added to linear_tag, the container the click loop walks;
                // linear_tagBack is only the outer row made visible above.
                linear_tag.addView(view);
            }
        }
    }
}
