/*
 * Shows the coin balance passed in the "money" intent extra and a spinner of coin bundles. Picking
 * a bundle records its label and fills the payment field with a price of a quarter per coin, cut
 * to whole yuan. The pay button only checks that a bundle and an amount are both present and shows
 * a toast when either is empty. Page views and time on the page are reported to Umeng in onResume
 * and onPause.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.utils.PromptManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧币管理
 */
public class BingLiGuanLiActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
   /**
    * Coin counts as digit strings; onItemSelected parses the entry at the selected position with
    * Integer.parseInt, so every entry must stay a plain integer.
    */
   private String[] str = {"4","40", "80", "200"};//自己可以随便写要在下拉列表中显示的内容
   /**
    * Spinner labels built from str with the 个 suffix, so index i here always matches str[i].
    */
   List<String> strNum;
   @Inject(R.id.tv_01)
   TextView tvMoneyNumber;
   @Inject(R.id.et_zhihuinumber)
   Spinner spMoneyNum;
   private ArrayAdapter<String> spAdapter;
   @Inject(R.id.tv_pay)
   TextView tvPay;
   //支付钱数edittext
   @Inject(R.id.et_zhihuipaymoney)
   EditText edPayMoney;
   private TextView my_moeny;
   private String money;
   /**
    * Label of the last selected bundle, such as "40个"; it stays null until the spinner reports a
    * selection.
    */
   private String payNumber;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentViewWithTitle(R.layout.activity_zhihuibiguanli);
      // Injection must run before initView, which sets a listener on the injected spinner.
      InjectUtils.inject(this);
      initView();
      initData();
      registerLintener();
   }

   @Override
   protected void onResume() {
      super.onResume();
      MobclickAgent.onPageStart("BingLiGuanLiActivity"); //统计页面
      MobclickAgent.onResume(this);          //统计时长
   }

   @Override
   public void onPause() {
      super.onPause();
      MobclickAgent.onPageEnd("BingLiGuanLiActivity"); // 保证 onPageEnd 在 MobclickAgent.onPause 之前调用
      MobclickAgent.onPause(this);
   }

   private void initView() {
      mTitle.getTitle().setText("智慧币管理");
      my_moeny = (TextView) findViewById(R.id.my_moeny);
      spMoneyNum.setOnItemSelectedListener(this);
      money = this.getIntent().getStringExtra("money");
      // With no "money" extra the concatenation shows "$null".
      my_moeny.setText("$" + money);

   }

   private void registerLintener() {
      tvPay.setOnClickListener(this);
   }

   /**
    * 填充数据
    */
   private void initData() {
      strNum = new ArrayList<>();
      for (int i = 0; i < str.length; i++) {
         strNum.add(str[i] + "个");
      }
      // The adapter must be set after strNum is filled, because the spinner reads its labels from
      // this list.
      initAdapter(strNum);
   }

   private void initAdapter(List<String> strList) {
      //第一个参数this 表示访问当前的上下文
      //第二个参数 表示Spinner显示的格式，一般Android提供的格式是android.R.layout.simple_spinner_item
      //第三个参数 表示Spinner的下拉列表数据的来源strList
      spAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, strList);
      //设置下拉列表选项的格式为 android.R.layout.simple_spinner_dropdown_item
      spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      //通过setAdapter()方法将Spinner与Adapter绑定
      spMoneyNum.setAdapter(spAdapter);
   }


   @Override
   public void onClick(View v) {
      super.onClick(v);
      // Both a selected bundle and a non-empty payment field are needed; when both are present the
      // click does nothing further here.
      if (TextUtils.isEmpty(payNumber)
         || TextUtils.isEmpty(edPayMoney.getText().toString()))
         PromptManager.showToast(this, "请选择购买数量和支付钱数");
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      view.setVisibility(View.VISIBLE);
      payNumber = strNum.get(position);
      // Price is count × 0.25 truncated by the int cast: "40" gives 10.0, shown as "10元"; "200"
      // gives "50元" and "4" gives "1元".
      edPayMoney.setText((int)(Integer.parseInt(str[position]) * 0.25) +"元");
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
      parent.setVisibility(View.VISIBLE);
   }
}
