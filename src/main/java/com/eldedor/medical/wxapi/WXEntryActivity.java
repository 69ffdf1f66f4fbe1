package com.eldedor.medical.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//微信分享回调处理Activity
public class WXEntryActivity extends WXCallbackActivity{
}
