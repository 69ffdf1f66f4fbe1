/*
 * Runs the registration form for an offline lesson. On start it requests the lesson details
 * through HomePageTask, and the reply fills in the price, title and image in CommonEntitySuccess.
 * Attendees are added one at a time through AttendeeInfoActivity and come back in onActivityResult
 * into apply_lsit, which the grid adapter shows. The complete button checks the invoice fields and
 * the attendee count. It then writes the order map and attendee list as JSON into static DataUitl
 * fields, which ConfirmOrderActivity reads. onResume blanks those fields again.
 */
package com.eldedor.medical.home.cme.offline;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.AmedGridView;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 报名填写界面
 */
public class ApplyActivity extends BaseActivity implements CommonEntityInterface {
    @ViewInject(R.id.activity_apply_gridView)
    private AmedGridView gridView;
    @ViewInject(R.id.activity_apply_imageView_headImg)
    private ImageView imageView_headImg;
    @ViewInject(R.id.activity_apply_textView_title)
    private TextView textView_title;
    @ViewInject(R.id.activity_apply_textView_name)
    private TextView textView_name;
    @ViewInject(R.id.activity_apply_imageView_sub)
    private ImageView imageView_sub;
    @ViewInject(R.id.activity_apply_textView_num)
    private TextView textView_num;
    @ViewInject(R.id.activity_apply_imageView_add)
    private ImageView imageView_add;
    @ViewInject(R.id.activity_apply_textView_unitPrice)
    private TextView textView_unitPrice;//单价
    @ViewInject(R.id.activity_apply_textView_totalPrice)
    private TextView textView_totalPrice;//总价
    @ViewInject(R.id.activity_apply_textView_addInfo)
    private TextView textView_addInfo;
    @ViewInject(R.id.activity_apply_radioButton_notNeed)
    private RadioButton radioButton_notNeed;//不需要发票
    @ViewInject(R.id.activity_apply_radiogroup)
    private RadioGroup radioGroup;
    @ViewInject(R.id.activity_apply_linear_bill)
    private LinearLayout linear_bill;//发票相关内容
    @ViewInject(R.id.activity_apply_textView_complete)
    private TextView textView_complete;//完成

    @ViewInject(R.id.activity_apply_editText_bill_mobile)
    private EditText editText_bill_mobile;
    @ViewInject(R.id.activity_apply_editText_bill_address)
    private EditText editText_bill_address;
    @ViewInject(R.id.activity_apply_editText_bill_taiTou)
    private EditText editText_bill_taiTou;
    @ViewInject(R.id.activity_apply_editText_bill_name)
    private EditText editText_bill_name;

    /**
     * Wraps the same apply_lsit instance that onActivityResult and the item click listener change,
     * so notifyDataSetChanged alone is enough to refresh the grid.
     */
    private MyGridViewAdapter gridViewAdapter;

    private String lessonId = "";
    /**
     * Ticket count shown in textView_num; starts at 1 and must equal the number of attendees when
     * the form is completed.
     */
    private int num = 1;
    /**
     * Holds the price string from the details reply; stays empty until CommonEntitySuccess runs,
     * and is passed unchanged to calculatePrice and sent as "price".
     */
    private String unitPrice = "";
    /**
     * Only the value 1 skips the four invoice fields on completion; any other value makes all of
     * them required.
     */
    private int isNeed = 1;//1：不需要2：需要

    /**
     * Order header that is later written as JSON: always c_id, price, num and uid, plus phone,
     * title, addr and receiver only when an invoice is wanted. It persists across clicks, so stale
     * invoice keys are removed explicitly.
     */
    private Map<String, String> apply_map = new HashMap<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_apply);
        lessonId = getIntent().getStringExtra("lessonId");
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText("报名信息");
        // Clears BaseApplication's temp activity list and then registers this screen;
        // ConfirmOrderActivity adds itself to the same list later.
        BaseApplication.clsearTemList();
        BaseApplication.addTempActivity(this);
    }

    @Override
    public void initView() {
        // apply_lsit is declared further down, but field initializers run before any method, so
        // the list passed here is already non-null.
        gridViewAdapter = new MyGridViewAdapter(mContext, R.layout.item_apply, apply_lsit);
        gridView.setAdapter(gridViewAdapter);
        // The reply arrives in CommonEntitySuccess because this activity passes itself as the
        // CommonEntityInterface callback.
        HomePageTask.getInstance().offlineClassDetails(mContext, lessonId, DataUitl.userId, this);

        setOnClick(textView_addInfo, textView_complete, imageView_add, imageView_sub);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than the "not needed" one counts as wanting an invoice
                // and shows the invoice fields.
                if (checkedId == radioButton_notNeed.getId()) {
                    isNeed = 1;
                    linear_bill.setVisibility(View.GONE);
                } else {
                    isNeed = 2;
                    linear_bill.setVisibility(View.VISIBLE);
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an attendee cell removes that attendee; the catch absorbs a stale
                // position instead of crashing.
                try {
                    apply_lsit.remove(position);
                    gridViewAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_apply_imageView_add:
                // No upper limit on the count; the total is recomputed from unitPrice after each
                // step.
                num++;
                textView_num.setText("" + num);
                CommonUtil.getInstance().calculatePrice(num, unitPrice);
                textView_totalPrice.setText("¥" + CommonUtil.getInstance().calculatePrice(num, unitPrice));
                break;
            case R.id.activity_apply_imageView_sub:
                // The guard keeps the count at least 1, so tapping minus at 1 changes nothing.
                if (num > 1) {
                    num--;
                    textView_num.setText("" + num);
                    textView_totalPrice.setText("¥" + CommonUtil.getInstance().calculatePrice(num, unitPrice));
                }
                break;
            case R.id.activity_apply_textView_addInfo:
                // Request code 1; the returned attendee is handled in onActivityResult.
                startActivityForResult(new Intent(mContext, AttendeeInfoActivity.class), 1);
                break;
            case R.id.activity_apply_textView_complete:
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                apply_map.put("c_id", lessonId);//课程id
                apply_map.put("price", unitPrice);//单价
                apply_map.put("num", textView_num.getText().toString().trim());//数量
                apply_map.put("uid", DataUitl.userId);
                // Invoice fields are checked in the order name, title, address, mobile. The first
                // empty one shows a toast and returns before anything is handed off.
                if (isNeed != 1) {
                    String mobile = editText_bill_mobile.getText().toString().trim();//电话
                    String taiTou = editText_bill_taiTou.getText().toString().trim();//台头
                    String address = editText_bill_address.getText().toString().trim();//寄送地址
                    String name = editText_bill_name.getText().toString().trim();//收件人
                    if (CommonUtil.getInstance().judgeStrIsNull(name)) {
                        ToastUtil.showTextToast("请输入收件人姓名");
                        return;
                    }
                    if (CommonUtil.getInstance().judgeStrIsNull(taiTou)) {
                        ToastUtil.showTextToast("请输入发票抬头");
                        return;
                    }
                    if (CommonUtil.getInstance().judgeStrIsNull(address)) {
                        ToastUtil.showTextToast("请输入收件人地址");
                        return;
                    }
                    if (CommonUtil.getInstance().judgeStrIsNull(mobile)) {
                        ToastUtil.showTextToast("请输入收件人手机号");
                        return;
                    }
                    apply_map.put("phone", mobile);//电话
                    apply_map.put("title", taiTou);//台头
                    apply_map.put("addr", address);//寄送地址
                    apply_map.put("receiver", name);//收件人
                    intent.putExtra("phone", mobile);//电话
                    intent.putExtra("title", taiTou);//台头
                    intent.putExtra("addr", address);//寄送地址
                    intent.putExtra("name", name);//收件人
                    intent.putExtra("isNeed", true);
                } else {
                    // Removes invoice keys that an earlier attempt with an invoice may have left
                    // in the reused map.
                    apply_map.remove("phone");
                    apply_map.remove("title");
                    apply_map.remove("addr");
                    apply_map.remove("receiver");
                    intent.putExtra("isNeed", false);
                }
                // Attendee checks come after the invoice checks. For example, a count of 2 with
                // one attendee added shows the mismatch toast and does not navigate.
                if (CommonUtil.getInstance().judgeListIsNull(apply_lsit)) {
                    ToastUtil.showTextToast("请添加参会人");
                    return;
                }
                if (num != apply_lsit.size()) {
                    ToastUtil.showTextToast("参会人数量应和购票数量相等");
                    return;
                }
                // Hands data to ConfirmOrderActivity through static fields. apply_list drives the
                // attendee names shown there, and the two JSON strings are what it submits to
                // offlineApplyAdd.
                DataUitl.apply_list = apply_lsit;
                DataUitl.authorTitle = gson.toJson(apply_map);
                DataUitl.authorDescribe = gson.toJson(apply_lsit);
                intent.putExtra("productName", textView_title.getText().toString().trim());
                intent.putExtra("productNum", textView_num.getText().toString().trim());
                intent.putExtra("productTotalPrice", "" + CommonUtil.getInstance().calculatePrice(num, unitPrice));
                startsActivity(intent);
                break;
        }
    }

    @Override
    public void CommonEntitySuccess(CommonEntity entity) {
        CommonUtil.getInstance().displayImage(entity.ret.get("head").toString(), imageView_headImg, 2);
        unitPrice = entity.ret.get("price").toString();
        setText("¥" + unitPrice, textView_unitPrice);
        setText("¥" + unitPrice, textView_totalPrice);
        setText(entity.ret.get("title").toString(), textView_title);
        setText("负责人：" + entity.ret.get("name").toString(), textView_name);
    }

    /**
     * Each entry is one attendee with keys name, place, hospital, hoslevel, section, hosplace,
     * title, phone, email; the grid, the count check and the JSON all read this list.
     */
    private List<HashMap<String, String>> apply_lsit = new ArrayList<>();
    private Gson gson = new Gson();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press from the attendee screen returns no OK result, so nothing is added.
        // requestCode is not checked because only one request is ever started.
        if (data != null && resultCode == RESULT_OK) {
            String name = data.getExtras().getString("name");
            String place = data.getExtras().getString("place");
            String hospital = data.getExtras().getString("hospital");
            String level = data.getExtras().getString("level");
            String keshi = data.getExtras().getString("keshi");
            String address = data.getExtras().getString("address");
            String zhicheng = data.getExtras().getString("zhicheng");
            String email = data.getExtras().getString("email");
            String mobile = data.getExtras().getString("mobile");
            // Extras are renamed for the server: level to hoslevel, keshi to section, address to
            // hosplace, zhicheng to title, mobile to phone.
            HashMap<String, String> map = new HashMap<>();
            map.put("name", name);
            map.put("place", place);
            map.put("hospital", hospital);
            map.put("hoslevel", level);
            map.put("section", keshi);
            map.put("hosplace", address);
            map.put("title", zhicheng);
            map.put("phone", mobile);
            map.put("email", email);
            apply_lsit.add(map);
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each cell is inflated fresh and shows only the attendee's name, read from apply_lsit by
     * position.
     */
    private class MyGridViewAdapter extends ArrayAdapter {

        public MyGridViewAdapter(Context context, int resource, List objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = UIUtils.inflate(R.layout.item_apply);
            TextView name = (TextView) view.findViewById(R.id.item_apply_textView_name);
            name.setText("" + apply_lsit.get(position).get("name").toString());
            return view;
        }
    }

    @Override
    protected void onResume() {
        // Blanks the hand-off fields whenever this screen comes back to the front, including after
        // returning from ConfirmOrderActivity. The next complete click rebuilds them.
        super.onResume();
        DataUitl.authorTitle = "";
        DataUitl.authorDescribe = "";
        DataUitl.apply_list=null;
    }
}
