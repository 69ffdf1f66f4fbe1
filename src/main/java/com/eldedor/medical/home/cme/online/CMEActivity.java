/*
 * Shows the CME study-card screen for the current user, built from one info request whose reply
 * switches between an owned-card panel and a purchase panel. `setContentView` resets the shared
 * `DataUitl` fields and sends the request. `CMEInfoSuccess` fills the chosen panel, stores the
 * area list and builds the user rows. When a card number is present it sends a second request, and
 * `CommonEntitySuccess` stores the study link that the start-study dialog later opens. `onResume`
 * repeats the info request once whenever the shared `is_opreate` flag is true.
 */
package com.eldedor.medical.home.cme.online;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.dialog.StartStudyDialog;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.home.CMEInfoClazz;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.home.CMEInfoInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.webview.HomeWebViewActivity;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CMEActivity extends BaseActivity implements CMEInfoInterface, CommonEntityInterface {
    @ViewInject(R.id.activity_cme_linear_noBuyCard)
    private LinearLayout linear_noBuyCard;
    @ViewInject(R.id.activity_cme_textView_nobuy_title)
    private TextView textView_nobuy_title;
    @ViewInject(R.id.activity_cme_textView_nobuy_validityTime)
    private TextView textView_validityTime;
    @ViewInject(R.id.activity_cme_textView_nobuy_money)
    private TextView textView_nobuy_money;
    @ViewInject(R.id.activity_cme_textView_buyCard)
    private TextView textView_buyCard;
    @ViewInject(R.id.activity_cme_linear_BuyCard)
    private LinearLayout linear_buyCard;
    @ViewInject(R.id.activity_cme_textView_cardNo)
    private TextView textView_cardNo;
    @ViewInject(R.id.activity_cme_textView_startStudy)
    private TextView textView_startStudy;
    @ViewInject(R.id.activity_cme_textView_lineStudy)
    private TextView textView_lineStudy;
    @ViewInject(R.id.activity_cme_textView_bindCard)
    private TextView textView_bindCard;
    @ViewInject(R.id.activity_cme_linear_showUser)
    private LinearLayout linear_userList;
    private String cardNo = "";
    private String cardPwd = "";
    private String startLink = "";//开始学习链接
    private String productName = "";
    private String productPrice = "";
    private String tempDescribe = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_cme);

        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText("CME学习卡");

        x.view().inject(this);
        // Clears shared static state from any earlier visit, so `area_list` stays null and
        // `authorDescribe` stays empty until a fresh reply arrives.
        DataUitl.is_opreate = false;
        DataUitl.authorDescribe = "";
        DataUitl.area_list = null;
        // This activity is passed as the callback, so the reply comes back through
        // `CMEInfoSuccess`; with no network only a toast is shown and both panels keep their
        // layout defaults.
        if(NetUtil.isNetworkAvailable())
            HomePageTask.getInstance().CMEInfo(this, DataUitl.userId, this);
        else
            ToastUtil.showTextToast(R.string.app_tip_no_net);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag on exit so a later visit does not start with a pending refresh.
        DataUitl.is_opreate = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //假如是添加操作，再刷新一次
        if (DataUitl.is_opreate) {
            if(NetUtil.isNetworkAvailable())
                HomePageTask.getInstance().CMEInfo(mContext, DataUitl.userId, this);
            else
                ToastUtil.showTextToast(R.string.app_tip_no_net);
            // The branch runs only when the flag is true, so toggling it always sets it to false;
            // each time it is set, exactly one refresh happens.
            DataUitl.is_opreate = !DataUitl.is_opreate;
        }
    }

    @Override
    public void initView() {
        setOnClick(textView_bindCard, textView_buyCard, textView_startStudy, textView_lineStudy);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            //绑定学习卡
            case R.id.activity_cme_textView_bindCard:
                startsActivity(BindCardActivity.class);
                break;
            //购买学习卡
            case R.id.activity_cme_textView_buyCard:
                // These values are still empty strings unless the last reply took the no-card
                // branch; the notice is also copied into the shared `DataUitl.authorDescribe`.
                DataUitl.authorDescribe = tempDescribe;
                BaseApplication.clsearTemList();
                Intent intent = new Intent(mContext, BuyCardInformActivity.class);
                intent.putExtra("productName", productName);
                intent.putExtra("productPrice", productPrice);
                intent.putExtra("describe", tempDescribe);
                startsActivity(intent);
                break;
            //在线课程
            case R.id.activity_cme_textView_lineStudy:
                //加载webview
                Intent intent2 = new Intent(mContext, HomeWebViewActivity.class);
                intent2.putExtra("webUrl", "http://api.medstudy.example/h5/cme-class/classlist.html");
                startsActivity(intent2);
                break;
            //开始学习
            case R.id.activity_cme_textView_startStudy:
                final StartStudyDialog startStudyDialog = new StartStudyDialog(mContext, "<font color='#00ABEB'>不，直接学习>></font>", "<font color='#FF0000'>*</font>为了您能够获得更好的学习体验，请您打开电脑，在浏览器中输入学习地址“http://www.medstudy" +
                        ".example/cme_index”获取最优体验。");
                startStudyDialog.show();
                startStudyDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // `startLink` stays empty until `CommonEntitySuccess` sets it. Until then
                        // the no-network toast is shown and the dialog stays open.
                        if(!CommonUtil.getInstance().judgeStrIsNull(startLink)){
                            Intent intent = new Intent();
                            // Opens the link through an ACTION_VIEW intent, which hands it to
                            // whichever app handles that URI.
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(startLink);
                            intent.setData(content_url);
                            startActivity(intent);
                            startStudyDialog.dismiss();
                        }else
                            ToastUtil.showTextToast(R.string.app_tip_no_net);
                    }
                });
                break;
        }
    }

    @Override
    public void CMEInfoSuccess(CMEInfoClazz data) {
        //假如有卡号，则显示正式卡
        if (!CommonUtil.getInstance().judgeStrIsNull(data.ret.cardno)){
            linear_buyCard.setVisibility(View.VISIBLE);
            linear_noBuyCard.setVisibility(View.GONE);

            // The card number and password are kept in fields and sent to request the study link;
            // the reply arrives in `CommonEntitySuccess` because this activity is the callback.
            cardNo = data.ret.cardno;
            cardPwd=data.ret.pass;
            setText("您的CME学习卡为:" + cardNo, textView_cardNo);
            HomePageTask.getInstance().startLink(DataUitl.userId, cardNo, cardPwd, mContext, this);
        }else {
            //没有则显示购买信息
            tempDescribe=data.ret.notice;
            linear_buyCard.setVisibility(View.GONE);
            linear_noBuyCard.setVisibility(View.VISIBLE);

            productName = data.ret.cardName;
            productPrice = data.ret.price;

            setText(productName, textView_nobuy_title);
            setText("有效期:" + data.ret.deadline, textView_validityTime);
            // Goes through `Html.fromHtml` so that only the currency sign and amount are colored.
            textView_nobuy_money.setText(Html.fromHtml("金额:<font color='#00ABEA'>¥ " + productPrice + "</font>"));
        }

        //储存全部地区数据
        try {
            DataUitl.area_list=data.ret.area;
        } catch (Exception e) {
            e.printStackTrace();
        }

        //学员信息
        if (!CommonUtil.getInstance().judgeListIsNull(data.ret.userinfo)) {
            // Removes the rows from an earlier reply, for example after an `onResume` refresh, so
            // users are not listed twice.
            linear_userList.removeAllViews();
            for (int i = 0; i < data.ret.userinfo.size(); i++) {
                View view = UIUtils.inflate(R.layout.item_cme);
                ((TextView) view.findViewById(R.id.item_cme_textView_name)).setText(Html.fromHtml("<font color='#00ABEA'>" + setText(data.ret.userinfo.get(i).name) + "</font>&#160;&#160;&#160;&#160;" + setText(data
                        .ret.userinfo.get(i).title)));
                setText(data.ret.userinfo.get(i).utime, (TextView) view.findViewById(R.id.item_cme_textView_date));
                ((TextView) view.findViewById(R.id.item_cme_textView_position)).setText(Html.fromHtml(setText(data.ret.userinfo.get(i).hospitalName) + "&#160;&#160;" +
                        setText(data.ret.userinfo.get(i).department)));
                // The image is loaded from `pic` into the row's avatar view, with 2 passed as the
                // display option.
                CommonUtil.getInstance().displayImage(data.ret.userinfo.get(i).pic, (ImageView) view.findViewById(R.id.item_cme_userPic), 2);
                linear_userList.addView(view);
            }
        }
    }

    @Override
    public void CommonEntitySuccess(CommonEntity data) {
        //开始学习
        try {
            // Reads the `link` entry from the reply map; if it is missing, the exception is caught
            // and `startLink` keeps its previous value.
            startLink = data.ret.get("link").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
