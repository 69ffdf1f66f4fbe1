/*
 * Edits up to three tags for one patient contact, shown in three fixed slots of the layout. Typing
 * a name and pressing Done sends an add, or an edit when that name already exists. Tapping a
 * slot's delete icon sends a delete for the tag in that slot. Before each request the operation
 * code (1 add, 2 edit, 3 delete), the target id and the name are stored in fields.
 * tagOprateSuccess reads them back to update listTagEntity, and loadTags then redraws every slot
 * from the list.
 */
package com.eldedor.medical.discover.doctor;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.discover.doctor.TagEntity;
import com.eldedor.medical.entitys.discover.doctor.TagOprateClazz;
import com.eldedor.medical.interfaces.discover.doctor.ITagOprateInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 添加标签
 */
public class AddTagActivity extends BaseActivity implements ITagOprateInterface {

    /**
     * 设置标签的每一项的背景
     */
    @ViewInject(R.id.item_add_tag_editText_addTag1)
    EditText editText_addTag1;
    @ViewInject(R.id.item_add_tag_editText_addTag2)
    EditText editText_addTag2;
    @ViewInject(R.id.item_add_tag_editText_addTag3)
    EditText editText_addTag3;

    /**
     * 标签的删除按钮
     */
    @ViewInject(R.id.item_add_tag_imageView_deleteTag1)
    ImageView deleteTag1;
    @ViewInject(R.id.item_add_tag_imageView_deleteTag2)
    ImageView deleteTag2;
    @ViewInject(R.id.item_add_tag_imageView_deleteTag3)
    ImageView deleteTag3;

    /**
     * Parallel arrays of view ids: entry i of each belongs to the same slot, so the loops fetch a
     * slot's row, text field and delete icon by one index.
     */
    private int[] linear_tags = {R.id.activity_linear_tag1, R.id.activity_linear_tag2, R.id.activity_linear_tag3};
    private int[] editText_tags = {R.id.item_add_tag_editText_addTag1, R.id.item_add_tag_editText_addTag2, R.id.item_add_tag_editText_addTag3};
    private int[] imageview_tags = {R.id.item_add_tag_imageView_deleteTag1, R.id.item_add_tag_imageView_deleteTag2, R.id.item_add_tag_imageView_deleteTag3};
    /**
     * Replaced in initView by the intent's list; index i is drawn in slot i.
     */
    private List<TagEntity> listTagEntity = new ArrayList<>();//标签集合

    /**
     * Operation code of the latest request: 1 add, 2 edit, 3 delete. It is set before load() and
     * read again in tagOprateSuccess.
     */
    private int type = 1;
    /**
     * Tag id sent with edit and delete requests.
     */
    private String updateId = "";
    /**
     * Name sent with add and edit requests and written into the list when they succeed.
     */
    private String tagName = "";

    /**
     * Both ids come from the starting intent and go with every request.
     */
    private String contactId;
    private String patientId;

    @Override
    protected void setContentView() { // 设置视图
        setContentView(R.layout.activity_add_tag);
        mPageName = "编辑标签";
        // 标题的设置
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("编辑患者标签");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        //设置条目的删除点击事件
        setOnClick(deleteTag1, deleteTag2, deleteTag3, editText_addTag1, editText_addTag2, editText_addTag3);

        // Done on the keyboard submits this field's text; returning false leaves the action
        // unconsumed, so the keyboard's default Done handling still runs.
        editText_addTag1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addTag(editText_addTag1);
                }
                return false;
            }
        });
        editText_addTag2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addTag(editText_addTag2);
                }
                return false;
            }
        });
        editText_addTag3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addTag(editText_addTag3);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.item_add_tag_imageView_deleteTag1: //删除标签1
                // The first slot's icon deletes the tag at index 0, matching loadTags, which draws
                // tag i in slot i.
                if (!CommonUtil.getInstance().judgeListIsNull(listTagEntity)) {
                    type = 3; // 类型：删除
                    updateId = listTagEntity.get(0).id; // 更新标识
                    load();
                }
                break;
            case R.id.item_add_tag_imageView_deleteTag2: //删除标签2
                if (!CommonUtil.getInstance().judgeListIsNull(listTagEntity)) {
                    type = 3; // 类型：删除
                    // Index 1 is the second tag, the one loadTags draws in the second slot.
                    updateId = listTagEntity.get(1).id; // 更新标识
                    load();
                }
                break;
            case R.id.item_add_tag_imageView_deleteTag3: // 删除标签3
                if (!CommonUtil.getInstance().judgeListIsNull(listTagEntity)) {
                    type = 3; // 类型：删除
                    // Index 2 is the third tag, the one in the last slot.
                    updateId = listTagEntity.get(2).id; // 更新标识
                    load();
                }
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The tag list is whatever the caller put in the "tags" extra, or empty when there is none.
        listTagEntity = (List<TagEntity>) getIntent().getSerializableExtra("tags"); // 获取标签集合
        if (listTagEntity == null) {
            listTagEntity = new ArrayList<>();
        }
        contactId = getIntent().getStringExtra("contactId"); // 名片ID
        patientId = getIntent().getStringExtra("patientId"); // 医生、患者ID

        // 初始化标签
        loadTags();
    }


    /**
     * 网络处理：标签操作
     */
    private void load() {
        // Sends the current type, updateId and tagName with the ids; the activity is both context
        // and listener, so the reply comes to tagOprateSuccess.
        LoadHttpTask.getInstance().patientTagOprate(type, updateId, patientId, DataUitl.userId, tagName, contactId, this, this);
    }

    /**
     * 根据标签集合刷新标签的显示
     */
    private void loadTags() {
        //隐藏标签
        for (int i = 0; i < linear_tags.length; i++) {
            // Every slot is first reset to hidden, empty and locked, so a slot whose tag was
            // removed keeps no old text.
            LinearLayout linearLayout = (LinearLayout) findViewById(linear_tags[i]);
            EditText editText = (EditText) findViewById(editText_tags[i]);
            ImageView deleteImageView = (ImageView) findViewById(imageview_tags[i]);
            editText.setEnabled(false);
            linearLayout.setVisibility(View.GONE);
            editText.setText("");
            deleteImageView.setClickable(false);
            deleteImageView.setVisibility(View.INVISIBLE);
        }

        if (!CommonUtil.getInstance().judgeListIsNull(listTagEntity)) {
            // At most three tags are drawn because there are three slots; e.g. 5 tags show the
            // first 3 and leave no input slot.
            int showSize = listTagEntity.size();
            if (listTagEntity.size() > 3) {
                showSize = 3;
            }
            for (int i = 0; i < showSize; i++) {
                LinearLayout linearLayout = (LinearLayout) findViewById(linear_tags[i]);
                EditText editText = (EditText) findViewById(editText_tags[i]);
                ImageView deleteImageView = (ImageView) findViewById(imageview_tags[i]);
                // Filled slots are read-only: a tag there can be deleted but not edited in place.
                editText.setEnabled(false);
                deleteImageView.setClickable(true);
                editText.setBackgroundResource(R.drawable.shape_back_27);
                deleteImageView.setVisibility(View.VISIBLE);
                editText.setText(listTagEntity.get(i).tag_name);
                linearLayout.setVisibility(View.VISIBLE);
            }
            // The first free slot becomes the input: with 2 tags, index 2 (the third slot) is
            // enabled with the add hint and its delete icon stays hidden.
            if (listTagEntity.size() < linear_tags.length) {
                LinearLayout linearLayout = (LinearLayout) findViewById(linear_tags[listTagEntity.size()]);
                EditText editText = (EditText) findViewById(editText_tags[listTagEntity.size()]);
                ImageView deleteImageView = (ImageView) findViewById(imageview_tags[listTagEntity.size()]);
                editText.setBackgroundResource(R.drawable.shape_back_28);
                linearLayout.setVisibility(View.VISIBLE);
                editText.setEnabled(true);
                editText.setHint("添加标签");
                deleteImageView.setClickable(false);
                deleteImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            // With no tags, only the first slot is shown, enabled as the input.
            LinearLayout linearLayout = (LinearLayout) findViewById(linear_tags[0]);
            EditText editText = (EditText) findViewById(editText_tags[0]);
            editText.setBackgroundResource(R.drawable.shape_back_28);
            linearLayout.setVisibility(View.VISIBLE);
            editText.setEnabled(true);
        }
    }

    @Override
    public void tagOprateSuccess(TagOprateClazz tagOprateClazz) {
        if (type == 1) {// 类型：添加
            // The new tag takes its id from the reply and its name from the field stored before
            // the request.
            TagEntity tagEntity = new TagEntity();
            tagEntity.id = tagOprateClazz.data.id;// 更新的标识
            tagEntity.tag_name = tagName;// 标签名
            listTagEntity.add(tagEntity);// 添加数据
            loadTags();
        } else if (type == 2) {// 类型：编辑
            // Matches the id in the reply and renames the first match; with no match the list is
            // unchanged.
            for (int i = 0; i < listTagEntity.size(); i++) { // 数据循环
                if (listTagEntity.get(i).id.equals(tagOprateClazz.data.id)) {
                    listTagEntity.get(i).tag_name = tagName;// 赋值
                    break;
                }
            }
            loadTags();
        } else if (type == 3) {// 类型：删除
            // Removes the entry whose id the reply names; the finally block redraws even if the
            // lookup throws, so the slots always end up matching the list.
            try {
                for (int i = 0; i < listTagEntity.size(); i++) {
                    if (listTagEntity.get(i).id.equals(tagOprateClazz.data.id)) {
                        listTagEntity.remove(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                loadTags();
            }
        }
    }


    /**
     * 标签操作类型：添加获取更新
     *
     * @param editText
     */
    private void addTag(EditText editText) {
        String tag = editText.getText().toString().trim();// 标签内容
        // Input that judgeStrIsNull rejects after trimming sends no request.
        if (CommonUtil.getInstance().judgeStrIsNull(tag)) {
            return;
        }
        if (!isRepeat(tag)) { // 不重复
            // A name not yet in the list becomes an add request.
            type = 1;// 添加
            tagName = tag;// 标签名
            load();
        } else {
            // An existing name becomes an edit request for the tag holding that name, sent with
            // the same name.
            String id = findTagIdByName(tag);
            // findTagIdByName returns "" when no tag matches, and that skips the request.
            if (!CommonUtil.getInstance().judgeStrIsNull(id)) {
                type = 2;// 编辑
                updateId = id;
                tagName = tag;
                load();
            }
        }
    }

    /**
     * 按名称查找标签id
     *
     * @param tag
     * @return
     */
    private String findTagIdByName(String tag) {
        // Returns the id of the first tag whose name equals tag exactly, case included, or the
        // initial id when none matches.
        String id = "";
        for (int i = 0; i < listTagEntity.size(); i++) {
            if (listTagEntity.get(i).tag_name.equals(tag)) {
                id = listTagEntity.get(i).id;
                break;
            }
        }
        return id;
    }

    /**
     * 是否重复
     *
     * @param tag
     * @return
     */
    private boolean isRepeat(String tag) {
        // Uses the same exact comparison as findTagIdByName, so a repeat found here always has an
        // id to look up there.
        boolean isRepeat = false;
        for (int i = 0; i < listTagEntity.size(); i++) {
            if (listTagEntity.get(i).tag_name.equals(tag)) {
                isRepeat = true;
                break;
            }
        }
        return isRepeat;
    }
}
