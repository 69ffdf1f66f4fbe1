/*
 * Collects the buyer's name, phone, region and detail address, and requires the agreement box to
 * be ticked before moving on. The chosen region is kept in the shared DataUitl.area_map. initView
 * clears the map. The address label opens ProvinceActivity with the isCME extra, and onResume
 * reads the map back to show the region names. Complete validates the inputs and forwards them
 * with the product name and price from this screen's own intent to BuyCardActivity. The screen
 * registers as a temp activity so it can be closed together with BuyCardActivity.
 */
package com.eldedor.medical.home.cme.online;

import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.citychoose.ProvinceActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 购卡须知
 */

public class BuyCardInformActivity extends BaseActivity {

    @ViewInject(R.id.activity_buy_card_inform_ediTextName)
    private EditText editText_name;
    @ViewInject(R.id.activity_buy_card_inform_ediTextPhone)
    private EditText editText_phone;
    @ViewInject(R.id.activity_buy_card_inform_detailsAddress)
    private EditText editText_detailsAddress;
    @ViewInject(R.id.activity_buy_card_inform_textViewComplete)
    private TextView textViewComplete;
    @ViewInject(R.id.activity_buy_card_inform_textViewAddress)
    private TextView textViewAddress;
    @ViewInject(R.id.activity_buy_card_inform_address_choose)
    private TextView textViewAddressChoose;
    @ViewInject(R.id.activity_buy_card_inform_checkBox)
    private CheckBox checkBoxAgree;
    @ViewInject(R.id.activity_buy_card_inform_textViewTip)
    private TextView textViewTip;

    /**
     * These are copied from the incoming intent and forwarded unchanged to BuyCardActivity.
     */
    private String productName = "";
    private String productPrice = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_buy_card_inform);
        x.view().inject(this);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("购卡须知");
        productName = getIntent().getStringExtra("productName");
        productPrice = getIntent().getStringExtra("productPrice");
        BaseApplication.addTempActivity(this);
    }

    @Override
    public void initView() {
        // Clearing the shared region map stops a region chosen on an earlier visit from counting
        // as chosen here.
        CommonUtil.getInstance().isClearMap(DataUitl.area_map);
        setOnClick(textViewAddressChoose,textViewComplete);
        // DataUitl.authorDescribe is rendered as HTML into the tip text next to the agreement box.
        textViewTip.setText(Html.fromHtml(DataUitl.authorDescribe));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on return from ProvinceActivity, so the label is refreshed with any
        // region picked there.
        if(!CommonUtil.getInstance().judgeMapIsNull(DataUitl.area_map)){
            try{
                // A label is built only when the map has more than two entries. It uses name1 to
                // name3; for example "A", "B" and "C" display as "A B C", left-aligned. With one
                // or two entries the label is left as it was. Any exception, such as a missing
                // key, is printed, and the label is also left unchanged.
                if(DataUitl.area_map.size() > 2){
                    // "&#160;" becomes a non-breaking space once Html.fromHtml renders it.
                    String addString = DataUitl.area_map.get("name1").toString() + "&#160;"
                            + DataUitl.area_map.get("name2").toString() + "&#160;"
                            + DataUitl.area_map.get("name3").toString();
                    textViewAddressChoose.setGravity(Gravity.LEFT);
                    textViewAddressChoose.setText(Html.fromHtml(addString));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            // With an empty map the label returns to the right-aligned "请选择" prompt.
            textViewAddressChoose.setGravity(Gravity.RIGHT);
            textViewAddressChoose.setText("请选择");
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.activity_buy_card_inform_address_choose){
            Intent intent = new Intent(mContext, ProvinceActivity.class);
            intent.putExtra("isCME" ,true);
            startsActivity(intent);
        }else if(v.getId() == R.id.activity_buy_card_inform_textViewComplete){
            String name = editText_name.getText().toString().trim();
            // The address is the label's visible text. Whether a region has been chosen is decided
            // below by the map check, not by this text.
            String address = textViewAddressChoose.getText().toString().trim();
            String detailsAddress = editText_detailsAddress.getText().toString().trim();
            String phone = editText_phone.getText().toString().trim();
            // The agreement is checked first, then name, region, detail address and phone. The
            // first check that fails shows a toast and stops.
            if(!checkBoxAgree.isChecked()){
                ToastUtil.showTextToast("请您仔细阅读协议，并确定");
                return;
            }
            if(CommonUtil.getInstance().judgeStrIsNull(name)){
                ToastUtil.showTextToast("请输入您的姓名");
                return;
            }else if(CommonUtil.getInstance().judgeMapIsNull(DataUitl.area_map)){
                ToastUtil.showTextToast("请选择您的地址");
                return;
            }else if(CommonUtil.getInstance().judgeStrIsNull(detailsAddress)){
                ToastUtil.showTextToast("请输入您的详细地址");
                return;
            }else if(CommonUtil.getInstance().judgeStrIsNull(phone)){
                ToastUtil.showTextToast("请输入手机号");
                return;
            }
            // These extra keys are the ones BuyCardActivity reads in its setContentView.
            Intent intent = new Intent(mContext,BuyCardActivity.class);
            intent.putExtra("name" ,name);
            intent.putExtra("address" ,address);
            intent.putExtra("addressDetails" ,detailsAddress);
            intent.putExtra("phone",phone);
            intent.putExtra("productName",productName);
            intent.putExtra("productPrice",productPrice);
            startsActivity(intent);
        }
    }
}
