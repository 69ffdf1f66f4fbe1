/*
 * Builds an ordinary prescription: the doctor enters patient name, age, gender and a diagnosis,
 * picks drugs on another screen, adjusts each drug's quantity and usage in a list, and posts
 * everything to the server. Selected drugs live in the shared static map DataUitl.hash_yl_drags.
 * onResume copies its values into listDragsEntity, and since the list holds the same objects,
 * edits made through RpAdapter land in the map that the create request reads. Patient data comes
 * from the launch intent or from the patient picker (request code 3). After a successful create,
 * the details screen opens either for a result (request code 4), which is handed back to this
 * screen's caller, or as a plain launch carrying the patient data.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.chat;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.dialog.ActionSheetDialog;
import com.eldedor.medical.discover.doctor.ylianhospital.YLPatientListActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.BaseYLJson;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.DragsEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class OrdinaryRecipeActivity extends BaseActivity {
    @ViewInject(R.id.ordinary_recipe_rv_dragsList)
    RecyclerView rv_dragsList;
    @ViewInject(R.id.tv_ordinary_recipe_addRecipeInfo)
    TextView tv_addRecipeInfo; //添加处方药品
    @ViewInject(R.id.tv_yl_ordinary_recipe_createRecipe)
    TextView tv_createRecipe; //创建处方
    @ViewInject(R.id.ordinary_recipe_tv_patientGender)
    TextView tv_patientGender; //性别
    @ViewInject(R.id.et_ordinary_recipe_diagnoseInfo)
    EditText et_diagnoseInfo; //疾病诊断
    @ViewInject(R.id.tv_ordinary_recipe_diagnoseInfo_length)
    TextView tv_diagnoseInfo_length; //字数
    @ViewInject(R.id.et_ordinary_recipe_patientName)
    EditText et_patientName; //姓名
    @ViewInject(R.id.et_ordinary_recipe_patientAge)
    EditText et_patientAge; //年龄
    @ViewInject(R.id.activity_ordinary_recipe_tv_fastGetPatient)
    TextView tv_fastGetPatient; //一键获取

    /**
     * Rows shown in rv_dragsList. onResume rebuilds it from the values of DataUitl.hash_yl_drags,
     * so each entry is the same DragsEntity object the map holds, not a copy.
     */
    private List<DragsEntity> listDragsEntity = new ArrayList<>();
    private RpAdapter rpAdapter;

    /**
     * The patient fields are seeded from the launch intent and replaced by the picker result. When
     * quick-pick is active they are forwarded to the details screen.
     */
    public String patientAge;
    public String patientName;
    /**
     * 1 means 男 and 2 means 女. -1 means unknown when launched without the extra.
     */
    public int patientGender;
    public String patientHeadImage;
    public int patientId; //患者id
    /**
     * 1 hides the quick-pick button and skips forwarding patient data after creation. Any other
     * value shows the button.
     */
    private int isNeedShowFast=1; //判断是否需要显示（一件获取）
    /**
     * Set from a successful create response and kept so the request-code-4 result can return it to
     * this screen's caller.
     */
    public String transNo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ordinary_recipe);
    }

    @Override
    public void initView() {
        super.initView();
        setBaseTitleInfo2("普通处方");
        // Missing extras default to 1 for isNeedShowFast and -1 for gender and id, so a plain
        // launch hides quick-pick and leaves gender unset.
        isNeedShowFast = getIntent().getIntExtra("isNeedShowFast",1);
        patientAge = getIntent().getStringExtra("patientAge");
        patientName = getIntent().getStringExtra("patientName");
        patientGender = getIntent().getIntExtra("patientGender",-1);
        patientId = getIntent().getIntExtra("patientId",-1);
        LogHelper.i("patientId::" + patientId);
        // Resets shared selection state so nothing from an earlier prescription carries into this
        // one.
        DataUitl.dragDitchId = "";
        DataUitl.dragDitchTitle = "";

        // The adapter is given listDragsEntity itself, so onResume and the row handlers change its
        // rows by editing that list and calling notifyDataSetChanged.
        rpAdapter = new RpAdapter(mContext,listDragsEntity,R.layout.item_yl_drags);
        rv_dragsList.setLayoutManager(new LinearLayoutManager(this));
        rv_dragsList.setAdapter(rpAdapter);

        //判断 是否需要显示 快速选择患者
        if (isNeedShowFast == 1) {
            tv_fastGetPatient.setVisibility(View.GONE);
        } else {
            tv_fastGetPatient.setVisibility(View.VISIBLE);
        }

        //判断是否搜索过来的 设置患者资料
        if (patientGender == 1) {
            setText("男", tv_patientGender);
        } else if (patientGender == 2) {
            setText("女", tv_patientGender);
        } else {
            tv_patientGender.setHint("请选择");
        }
        // Strips the unit from the age before showing it: "35岁" becomes "35". An empty or null age
        // leaves the box untouched.
        if (!CommonUtil.getInstance().judgeStrIsNull(patientAge)) {
            if (patientAge.contains("岁")) {
                setText(patientAge.replaceAll("岁", ""), et_patientAge);
            } else {
                setText(patientAge, et_patientAge);
            }
        }
        setText(patientName, et_patientName);

        //清空处方集合
        CommonUtil.getInstance().isClearMap(DataUitl.hash_yl_drags);
        CommonUtil.getInstance().isClearMap(DataUitl.hash_yl_temp_drags);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(tv_addRecipeInfo,tv_createRecipe,tv_patientGender,tv_fastGetPatient);
        et_diagnoseInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the live character count against 50. For example, a 12-character diagnosis
                // shows "12/50" and an empty box shows "0/50".
                if (CommonUtil.getInstance().judgeStrIsNull(charSequence.toString())) {
                    tv_diagnoseInfo_length.setText("0/50");
                } else {
                    tv_diagnoseInfo_length.setText(charSequence.toString().length() + "/50");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_patientAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clamps the typed age. A value above 120, such as "130", is replaced by "120".
                // That fires this watcher again, and since 120 is not above 120 it stops there. A
                // value below 1 is cleared to "", which the empty check then ignores.
                if (!CommonUtil.getInstance().judgeStrIsNull(charSequence.toString())) {
                    if (CommonUtil.getInstance().getInt(charSequence.toString()) > 120) {
                        ToastUtil.showTextToast("年龄小于120");
                        et_patientAge.setText("120");
                    } else if (CommonUtil.getInstance().getInt(charSequence.toString()) < 1) {
                        et_patientAge.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Drugs chosen there reach this screen through DataUitl.hash_yl_drags and show up when
            // onResume rebuilds the list.
            case R.id.tv_ordinary_recipe_addRecipeInfo: //添加处方药品
                startsActivity(YLDragsListActivity.class);
                break;
            case R.id.tv_yl_ordinary_recipe_createRecipe: //创建处方

                // The checks run in order: name, age, gender, diagnosis, drugs, usage. The first
                // failure shows its toast and aborts the create without a request.
                if (CommonUtil.getInstance().judgeStrIsNull(et_patientName.getText().toString())) {
                    ToastUtil.showTextToast("请填写患者姓名");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(et_patientAge.getText().toString())) {
                    ToastUtil.showTextToast("请填写患者年龄");
                    return;
                }
                // Only real text counts here. The "请选择" hint set on the gender view leaves its
                // text empty, so an unselected gender fails this check.
                if (CommonUtil.getInstance().judgeStrIsNull(tv_patientGender.getText().toString())) {
                    ToastUtil.showTextToast("请选择患者性别");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(et_diagnoseInfo.getText().toString())) {
                    ToastUtil.showTextToast("请填写疾病诊断");
                    return;
                }
                if (CommonUtil.getInstance().judgeMapIsNull(DataUitl.hash_yl_drags)) {
                    ToastUtil.showTextToast("请选择处方药");
                    return;
                }

                //判断用法是否为空
                boolean isUsageNull = false;
                Set<String> set = null;
                // Scans every selected drug and stops at the first one whose usage is empty. A
                // single such drug blocks the create.
                if (!CommonUtil.getInstance().judgeMapIsNull(DataUitl.hash_yl_drags)) {
                    String key = "";
                    set = DataUitl.hash_yl_drags.keySet();
                    for (Iterator it = set.iterator(); it.hasNext(); ) {
                        key = (String) it.next();
                        // Usage typed into a row is visible here because the row's entity is the
                        // map's own value object.
                        if (CommonUtil.getInstance().judgeStrIsNull(DataUitl.hash_yl_drags.get(key).usage)) {
                            isUsageNull = true;
                            break;
                        }
                    }

                }

                if (isUsageNull) {
                    ToastUtil.showTextToast("请为患者添加用法用量");
                    return;
                }


                //药品集合
                List<Map<String, String>> listDrugs = new ArrayList<>();
                // Turns each selected drug into a map of string fields drugId, quantity and usage,
                // in the map's key order. quantity is an int turned into text, so 3 becomes "3".
                try {
                    if (!CommonUtil.getInstance().judgeMapIsNull(DataUitl.hash_yl_drags)) {
                        set = DataUitl.hash_yl_drags.keySet();
                        for (String skey : set
                                ) {
                            Map<String, String> mapDragInfo = new HashMap<>();
                            mapDragInfo.put("drugId", DataUitl.hash_yl_drags.get(skey).drugId + "");
                            mapDragInfo.put("quantity", DataUitl.hash_yl_drags.get(skey).quantity + "");
                            mapDragInfo.put("usage", DataUitl.hash_yl_drags.get(skey).usage + "");
                            listDrugs.add(mapDragInfo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // mapCR is the outer form posted to the server: m and a name the operation, and
                // params carries paramsCR serialized to JSON.
                Map<String, String> paramsCR = new HashMap<>();
                Map<String, String> mapCR = new HashMap<>();
                mapCR.put("m", "inquiry");
                mapCR.put("a", "prescription/create");
                // With no userId, params is never added and the request goes out with only m and
                // a.
                if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
                    paramsCR.put("userId", DataUitl.userId);
                    // -1, the default when no patient was passed in, means no id is sent.
                    if (patientId != -1) {
                        paramsCR.put("patientId", patientId+"");
                    }
                    // The name is always read from the edit box.
                    patientName=et_patientName.getText().toString();
                    paramsCR.put("patientName", patientName + "");
                    // Gender is read back from the label text, not from patientGender: 男 sends "1"
                    // and 女 sends "2". Any other text omits the key.
                    if (tv_patientGender.getText().toString().equals("男")) {
                        paramsCR.put("patientGender", "1" + "");
                    } else if (tv_patientGender.getText().toString().equals("女")) {
                        paramsCR.put("patientGender", "2" + "");
                    }
                    paramsCR.put("patientAge", et_patientAge.getText().toString() + "");
                    paramsCR.put("prescription", et_diagnoseInfo.getText().toString() + "");
                    // drugs is JSON text stored as a string inside paramsCR, which is then
                    // serialized again. For example, params holds
                    // "drugs":"[{\"drugId\":\"7\",...}]".
                    paramsCR.put("drugs", UIUtils.gson.toJson(listDrugs) + "");
                    mapCR.put("params", UIUtils.gson.toJson(paramsCR));
                }
                OkHttpHelper.getInstance().post("https://open.service.example/app/generalInface", mapCR, new SpotsCallBack<OrdinaryRecipeClazz>(UIUtils.getContext()) {
                    @Override
                    public void onSuccess(Response response, OrdinaryRecipeClazz ordinaryRecipeClazz) {
                        try {
                            // A code of 0 is treated as success. Any other code shows the server's
                            // message.
                            if (ordinaryRecipeClazz.code == 0) {
                                //跳转详情
                                DataUitl.dragDitchId = "";
                                DataUitl.dragDitchTitle = "";
                                transNo = ordinaryRecipeClazz.data.transNo;
                                // With quick-pick hidden, the details screen is opened for a
                                // result, and onActivityResult request code 4 then finishes this
                                // screen with the result.
                                if (isNeedShowFast == 1) {
                                    Intent intent = new Intent(OrdinaryRecipeActivity.this.mContext, RecipeDetailsActivity.class);
                                    intent.putExtra("transNo", transNo);
                                    startActivityForResult(intent, 4);
                                } else {
                                    LogHelper.i("patientId::" + patientId);
                                    // Otherwise this activity is registered with BaseApplication's
                                    // temporary activity list, and the details screen gets the
                                    // patient data and isNeedShowFast.
                                    BaseApplication.addTempActivity(OrdinaryRecipeActivity.this);
                                    Intent intent = new Intent(OrdinaryRecipeActivity.this.mContext, RecipeDetailsActivity.class);
                                    intent.putExtra("transNo", transNo);
                                    intent.putExtra("isNeedShowFast", isNeedShowFast);
                                    intent.putExtra("patientName", patientName);
                                    // patientAge here is the field set from the launch intent or
                                    // the picker, not the current text of the age box.
                                    intent.putExtra("patientAge", patientAge);
                                    intent.putExtra("patientGender", patientGender);
                                    intent.putExtra("patientHeadImage", patientHeadImage);
                                    intent.putExtra("patientId", patientId);
                                    startsActivity(intent);
                                }

                            } else {
                                ToastUtil.showTextToast(ordinaryRecipeClazz.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
                break;
            case R.id.ordinary_recipe_tv_patientGender: //选择性别
                // The gender sheet updates both the label, which the create request reads, and
                // patientGender, which is forwarded to the details screen.
                new ActionSheetDialog(mContext).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("男", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {

                                    @Override
                                    public void onClick(int which) {
                                        tv_patientGender.setText("男");
                                        patientGender = 1;
                                    }

                                })
                        .addSheetItem("女", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {

                                    @Override
                                    public void onClick(int which) {
                                        tv_patientGender.setText("女");
                                        patientGender = 2;
                                    }
                                }).show();
                break;
            case R.id.activity_ordinary_recipe_tv_fastGetPatient: //一键获取
                // Opens the patient picker with isNeedShowFast set to 2. Its result is handled
                // under request code 3 in onActivityResult.
                Intent intent = new Intent(mContext, YLPatientListActivity.class);
                intent.putExtra("isNeedShowFast", 2);
                startActivityForResult(intent, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored. resultCode is not checked, so any returned data
        // is processed.
        if (data != null) {
            LogHelper.i("requestCode:" + requestCode);
            // Returns from the details screen: transNo, the diagnosis, and the name, spec and
            // usage of the first listed drug go back to this screen's caller, then the screen
            // closes.
            if (requestCode == 4) {
                Intent intentOrdinaryRecipe = new Intent();
                intentOrdinaryRecipe.putExtra("transNo", transNo);
                intentOrdinaryRecipe.putExtra("zhenduan", et_diagnoseInfo.getText().toString());
                intentOrdinaryRecipe.putExtra("name", listDragsEntity.get(0).dragName);
                intentOrdinaryRecipe.putExtra("guige", listDragsEntity.get(0).guiGe);
                intentOrdinaryRecipe.putExtra("yizhu", listDragsEntity.get(0).usage);
                setResult(RESULT_OK, intentOrdinaryRecipe);
                onBackPressed();
            } else if (requestCode == 3) {
                // Fills the form from the picked patient. An unknown gender clears the label and
                // restores the hint, so the gender check fails until one is chosen.
                patientGender = data.getIntExtra("patientGender", -1);
                if (patientGender == 1) {
                    setText("男", tv_patientGender);
                } else if (patientGender == 2) {
                    setText("女", tv_patientGender);
                } else {
                    tv_patientGender.setText("");
                    tv_patientGender.setHint("请选择");
                }
                patientName = data.getStringExtra("patientName");
                patientHeadImage = data.getStringExtra("patientHeadImage");
                setText(patientName, et_patientName);
                patientAge = data.getStringExtra("patientAge");
                // A missing patientId becomes 0 here rather than -1, and since it is not -1 the
                // create request will send it.
                patientId = data.getIntExtra("patientId", 0);
                LogHelper.i("patientId:::" + patientId);
                LogHelper.i("patientAge:::" + patientAge);

                // Same age handling as in initView, except an empty age also clears the box so a
                // previous patient's age does not remain.
                if (!CommonUtil.getInstance().judgeStrIsNull(patientAge)) {
                    if (patientAge.contains("岁")) {
                        setText(patientAge.replaceAll("岁", ""), et_patientAge);
                    } else {
                        setText(patientAge, et_patientAge);
                    }
                } else {
                    et_patientAge.setText("");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //清空数组
        try {
            // The list is cleared and rebuilt on every resume so it matches the shared map after
            // returning from the drug list or details screen.
            listDragsEntity.clear();
            rpAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is a separate try so the rebuild still runs if clearing or notifying above throws.
        try {
            if (!CommonUtil.getInstance().judgeMapIsNull(DataUitl.hash_yl_drags)) {
                Set<String> set = null;
                set = DataUitl.hash_yl_drags.keySet();
                for (Iterator it = set.iterator(); it.hasNext(); ) {
                    String key = (String) it.next();
                    listDragsEntity.add(DataUitl.hash_yl_drags.get(key));
                }
                rpAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Binds one row per selected drug. The handlers mutate the row's DragsEntity, which is also
     * the shared map's value, so quantity and usage changes reach the create request without
     * copying.
     */
    private class RpAdapter extends SimpleAdapter<DragsEntity> {

        public RpAdapter(Context mContext, List<DragsEntity> mData, int layoutId) {
            super(mContext, mData, layoutId);
        }

        @Override
        public void bindData(MyBaseViewHolder holder, final DragsEntity dragsEntity, final int position) {
            //获取布局控件
            final TextView tv_dragName = holder.getTextView(R.id.item_yl_drags_tv_dragName); //药品名称
            final EditText et_dragsInfo = holder.getEditText(R.id.item_yl_drags_et_dragsInfo); //用法用量
            final TextView tv_guige = holder.getTextView(R.id.item_yl_drags_tv_dragGuige); //规格
            final TextView tv_sub = holder.getTextView(R.id.item_yl_drags_tv_sub); //-
            final TextView tv_num = holder.getTextView(R.id.item_yl_drags_tv_num); //数量
            final TextView tv_add = holder.getTextView(R.id.item_yl_drags_tv_add); //+
            final ImageView iv_delete = holder.getImageView(R.id.item_yl_drags_iv_deleteDrag); //删除信息
            final ImageView iv_dragEdit = holder.getImageView(R.id.item_yl_drags_iv_dragEdit);  // 编辑保存

            //给数据添加值
            setText(tv_dragName,dragsEntity.dragName);
            setText(tv_guige,"规格："+dragsEntity.guiGe);
            // Rows are recycled, so the watcher from the previous binding is removed first.
            // Without this, setting this row's text would also write usage into the entity the
            // view showed before.
            Object oldWatcher = et_dragsInfo.getTag(R.id.item_yl_drags_et_dragsInfo);
            if (oldWatcher instanceof TextWatcher) {
                et_dragsInfo.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // The text is set before the new watcher is attached, so filling the box does not
            // trigger a usage write.
            setText(et_dragsInfo,dragsEntity.usage);
            setText(tv_num,dragsEntity.quantity+"");


            iv_dragEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Moves the cursor to the end of the existing usage. A null usage throws
                        // here and is caught, and the keyboard is still shown.
                        et_dragsInfo.setSelection(dragsEntity.usage.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    et_dragsInfo.setFocusable(true);
                    KeyboardUtil.showKeyboard(et_dragsInfo);
                }
            });

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Removes the drug from the shared map by its drugId string key and from
                        // the list by the position captured at bind time. The full refresh rebinds
                        // every row with fresh positions.
                        DataUitl.hash_yl_drags.remove(dragsEntity.drugId + "");
                        listDragsEntity.remove(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyDataSetChanged();
                }
            });

            tv_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Quantity cannot go below 1. For example, 2 goes to 1, and a further press on
                    // 1 only shows the toast.
                    if (dragsEntity.quantity > 1) {
                        listDragsEntity.get(position).quantity--;
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.showTextToast("药品数量不能小于1");
                    }

                }
            });
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Increments without an upper bound.
                    listDragsEntity.get(position).quantity++;
                    notifyDataSetChanged();
                }
            });
            TextWatcher usageWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Stores every keystroke as the entity's usage, which the usage check and the
                    // drugs payload later read.
                    listDragsEntity.get(position).usage=charSequence.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            et_dragsInfo.addTextChangedListener(usageWatcher);
            // Keeps the watcher on the view under its own id key so the next bind of this view can
            // find and remove it.
            et_dragsInfo.setTag(R.id.item_yl_drags_et_dragsInfo, usageWatcher);

        }
    }

    /**
     * Response shape for the create call. code and message come from BaseYLJson, and data.transNo
     * identifies the created prescription for the details screen.
     */
    private class OrdinaryRecipeClazz extends BaseYLJson {
        public Data data;

        private class Data {
            public String transNo;

        }
    }
}
