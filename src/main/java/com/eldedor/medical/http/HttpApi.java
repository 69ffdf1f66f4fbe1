/*
 * Builds the app's server requests and sends them through one shared JxHttpUtil, passing each
 * response to the listener the caller supplies. Each public method starts from an endpoint
 * constant built on HTTP_BASE_URL. For a GET it appends values as slash-separated path segments;
 * for a POST it fills a JxBase64RequestParams, whose values are Base64-encoded. The single
 * instance is created lazily by getInstance, which configures the util once with debug off and a
 * 15000 timeout.
 */
package com.eldedor.medical.http;

import android.content.Context;

import com.eldedor.medical.utils.AbBase64RequestParams;
import com.eldedor.medical.utils.JxDeviceUtil;
import com.eldedor.medical.utils.JxLogUtil;
import com.eldedor.medical.utils.JxStringUtils;
import com.eldedor.medical.utils.PushUtil;

/**
 * 
 * 网络请求接口。
 * 
 */
public class HttpApi {

	private final static String TAG = "HttpApi";

	/**
	 * Created on the first getInstance call and never replaced afterwards.
	 */
	private static HttpApi instance = null;

	/**
	 * Context from the first getInstance call; getUserFavorites reads the device id from it.
	 */
	private Context mContext;

	private JxHttpUtil mJxHttpUtil = null;

	/**
	 * Prefix shared by the endpoint path constants below.
	 */
	public final static String HTTP_BASE_URL = "http://cms.api.example/api.php/";

	// 预约

	private static final String PATH_BESPEAK_ADD = HTTP_BASE_URL + "bespeak/add";

	// 预约成功评价
	private static final String PATH_BESPEAK_EVALUATE = HTTP_BASE_URL
			+ "bespeak/evaluate";

	// 预约验证
	private static final String PATH_BESPEAK_VERIFY = HTTP_BASE_URL
			+ "bespeak/verify_bespeak";

	public final static String HTTP_SERVER_PREFIX = "http://192.168.2.193:441/";

	public final static String HTTP_URL_NEWENTRUST = "http://apidev.entrust.example/";

	// 注册
	private static final String PATH_USER_REGISTER = HTTP_BASE_URL
			+ "user/register";
	// 新登录
	private static final String PATH_USER_LOGIN = HTTP_BASE_URL + "user/login";

	/**
	 * Login with an SMS code instead of a password; used by doSmsLoginPost.
	 */
	private static final String PATH_USER_SMS_LOGIN = HTTP_BASE_URL
			+ "user/sms_login";

	/**
	 * Requests an SMS verification code; used by doGetCode.
	 */
	private static final String PATH_USER_MESSAGE = HTTP_BASE_URL
			+ "common/sms/sendCode";

	// 修改密码
	private static final String PATH_USER_CHANGE_PASSWORD = HTTP_BASE_URL
			+ "user/changepasswd";

	// 找回密码
	private static final String PATH_USER_CHANGEPASSWD = HTTP_BASE_URL
			+ "find/changepasswd";

	// 忘记密码修改密码
	private static final String PATH_USER_SET_PASSWORD = HTTP_BASE_URL
			+ "user/set_newpwd";

	// 验证email
	private static final String PATH_USER_VALID_EMAIL = HTTP_BASE_URL
			+ "user/valid_email";

	// 修改昵称
	private static final String PATH_USER_CHANGE_USER_NAME = HTTP_BASE_URL
			+ "user/changedisplayname";

	// 修改头像
	private static final String PATH_USER_CHANGE_USER_HEAD = HTTP_BASE_URL
			+ "user/changepic";

	// 修改登录名字
	private static final String PATH_USER_CHANGE_LOGIN_NAME = HTTP_BASE_URL
			+ "user/changeloginname";

	// 获取用户信息
	private static final String PATH_USER_GET_USER_INFOR = HTTP_BASE_URL
			+ "user/read";
	private static final String PATH_USER_UPDATE_USERINFO = HTTP_BASE_URL
			+ "user/changedisplayname";

	// 获取用户所有的关注列表
	private static final String PATH_USER_GET_USER_MY_ATTENTION = HTTP_BASE_URL
			+ "favorite/my";

	private static final String PATH_USER_GET_USER_MY_ATTENTION_COGRADIENT = HTTP_BASE_URL
			+ "favorite/cogradient";

	/**
	 * Favorites keyed by device rather than user; getUserFavorites uses it when userid is null.
	 */
	private static final String PATH_USER_GET_USER_MY_ATTENTION_UNLOGIN = HTTP_BASE_URL
			+ "favorite/device_my";

	// 删除一条关注
	private static final String PATH_DELETE_ONE_ATTENTION = HTTP_BASE_URL
			+ "favorite/cancel";
	// 删除全部关注
	private static final String PATH_DELETE_ALL_ATTENTION = HTTP_BASE_URL
			+ "favorite/cancel_all";

	// 退出登录
	private static final String PATH_USER_LOGIN_OUT = HTTP_BASE_URL
			+ "user/logout";

	private static final String PATH_USER_FEED_BACK = HTTP_BASE_URL
			+ "user/feedback";

	private static final String PATH_USER_FEEDBACK_READ = HTTP_BASE_URL
			+ "user/feedback_read";

	private static final String PATH_USER_ENTRUST = HTTP_BASE_URL
			+ "entrust/add";

	/**
	 * Ends with a slash, so doGetEntrustInfo appends the user id directly after it.
	 */
	private static final String PATH_USER_ENTRUSTINFO = HTTP_BASE_URL
			+ "entrust/my/";

	// 委托
	private static final String PATH_USER_NEWENTRUST = HTTP_BASE_URL
			+ "entrust/add";

	// 获取用户的浏览记录列表
	private static final String PATH_USER_GET_USER_BROWS_HISTORY = HTTP_BASE_URL
			+ "browse/my_browse";

	// 删除一条浏览记录或者搜索记录
	private static final String PATH_DELETE_ONE_BROWS_HISTORY = HTTP_BASE_URL
			+ "browse/cancel";
	// 删除全部浏览记录
	private static final String PATH_DELETE_ALL_BROWS_HISTORY = HTTP_BASE_URL
			+ "browse/cancel_all";

	// 删除一条搜索历史
	private static final String PATH_DELETE_ONE_SEARCH_HISTORY = HTTP_BASE_URL
			+ "history/login_user_cancel";

	// 获取拨打记录
	private static final String PATH_USER_GET_USER_CALL_RECORDS = HTTP_BASE_URL
			+ "telephone/my";

	// 删除一条拨打记录
	private static final String PATH_USER_DELETE_ONE_CALL_RECORDS = HTTP_BASE_URL
			+ "telephone/cancel";

	// 删除全部拨打记录
	private static final String PATH_USER_DELETE_ALL_CALL_RECORDS = HTTP_BASE_URL
			+ "telephone/cancel_all";

	// 报错
	private static final String REPORT_RESULT = HTTP_BASE_URL + "report/add";

	// 房源图片接口地址
	private static final String GET_HOUSE_THUMB = HTTP_BASE_URL
			+ "image/get_house_thumb";

	// 广告列表接口地址
	private static final String PATH_AD_RESULT = HTTP_BASE_URL
			+ "image/advertisement";
	// 获取单个广告信息接口地址
	private static final String PATH_ONE_AD_RESULT = HTTP_BASE_URL
			+ "image/focus_thumb";

	// 查询关注列表接口（POST）
	private static final String PATH_FAVORITE_VERIFY_MORE = HTTP_BASE_URL
			+ "favorite/verify_more";
	// 二手房详情接口（GET）
	private static final String PATH_ERSHOUFANG_DETAIL = HTTP_BASE_URL
			+ "ershoufang/ershoufang_detail";

	// 出租详情接口（GET）
	private static final String PATH_RENTHOUSE_DETAIL = HTTP_BASE_URL
			+ "renthouse/detail";

	// 首次启动判断是否推送（GET）
	private static final String PATH_USER_IS_NOTICE = HTTP_BASE_URL
			+ "baidu/isnotice";

	// 版本更新通知接口（GET）
	private static final String PATH_USER_VERSION_UPDATING = HTTP_BASE_URL
			+ "baidu/android_version_change/android_";

	private HttpApi(Context context) {
		mContext = context;
		mJxHttpUtil = JxHttpUtil.getInstance(mContext);
		// Debug and timeout are set only here, so every request from this class shares them.
		mJxHttpUtil.setDebug(false);
		mJxHttpUtil.setTimeout(15000); // 设置连接超时
	}

	public static HttpApi getInstance(Context context) {
		
		
		// The context only matters on the first call; later calls return the existing instance and
		// ignore their argument.
		if (instance == null) {
			instance = new HttpApi(context);
		}
		return instance;
	}

	/**
	 * 登录
	 */
	public void doLoginPost(Context context, String mobile, String password,
			JxHttpResponseListener listener) {
		// Every value put here is Base64-encoded by the params class; devicetype "1" marks the
		// Android client, as the register call notes, and the push ids come from PushUtil for this
		// context.
		JxBase64RequestParams params = new JxBase64RequestParams();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("device_id", JxDeviceUtil.getDeviceId(context));
		params.put("devicetype", "1");
		params.put("baiduuserid", PushUtil.getPushUserId(context));
		params.put("baiduchannelid", PushUtil.getPushChannelId(context));

		mJxHttpUtil.post(PATH_USER_LOGIN, params, listener);

	}

	/**
	 * 详情
	 */
	public void doGetHouseInfo(int housetype, String houseid, String userid,
			JxStringHttpResponseListener listener) {

		String url = "";

		// housetype 1 selects the second-hand detail path; any other value, not only 2, selects
		// the rental path.
		if (housetype == 1) {// 二手房
			url = PATH_ERSHOUFANG_DETAIL;
		} else {// 租房
			url = PATH_RENTHOUSE_DETAIL;
		}

		// Example: housetype 1, houseid "42", userid "7" gives PATH_ERSHOUFANG_DETAIL + "/42/7"; a
		// null userid becomes the text "null".
		url = url + "/" + houseid + "/" + userid;
		JxLogUtil.i("gmx",url);
		mJxHttpUtil.get(url, listener);
	}

	/**
	 * 短信验证码登录
	 */
	public void doSmsLoginPost(Context context, String mobile, String code,
			JxHttpResponseListener listener) {
		// Sends the same device and push fields as doLoginPost, with the SMS code in place of the
		// password.
		JxBase64RequestParams params = new JxBase64RequestParams();
		params.put("mobile", mobile);
		params.put("code", code);
		params.put("device_id", JxDeviceUtil.getDeviceId(context));
		params.put("devicetype", "1");
		params.put("baiduuserid", PushUtil.getPushUserId(context));
		params.put("baiduchannelid", PushUtil.getPushChannelId(context));

		mJxHttpUtil.post(PATH_USER_SMS_LOGIN, params, listener);

	}

	/**
	 * 注册
	 */
	public void doRegisterPost(Context context, String mobile,
			String password, String code, JxHttpResponseListener listener) {
		// Here the device id goes under "devicecode" and the SMS code under "mobilevcode", unlike
		// the login calls.
		JxBase64RequestParams params = new JxBase64RequestParams();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("devicetype", "1"); // 设备类别 注，1 为Android端 2为IOS端
		params.put("mobilevcode", code);
		params.put("devicecode", JxDeviceUtil.getDeviceId(context));

		mJxHttpUtil.post(PATH_USER_REGISTER, params, listener);
	}

	/**
	 * 获取验证码
	 */
	public void doGetCode(String mobile, JxHttpResponseListener listener) {
		// Only the mobile number is sent, and it goes through AbBase64RequestParams rather than
		// this package's JxBase64RequestParams.
		AbBase64RequestParams params = new AbBase64RequestParams();
		params.put("mobile", mobile);
		mJxHttpUtil.post(PATH_USER_MESSAGE, params, listener);
	}

	/**
	 * 获取用户的委托列表（GET）
	 */
	public void doGetEntrustInfo(String userid, String apikey, int from,
			int to, JxHttpResponseListener listener) {

		// Example: userid "7", from 0, to 10 gives ".../entrust/my/7/0/10/" followed by the
		// apikey.
		String url = PATH_USER_ENTRUSTINFO + userid + "/" + from + "/" + to
				+ "/" + apikey;
		// apikey 不写入日志
		JxLogUtil.i("gmx   ===" + PATH_USER_ENTRUSTINFO + userid + "/" + from
				+ "/" + to + "/***");
		// The logged copy above masks the apikey as "***", but the request itself carries it.
		mJxHttpUtil.get(url, listener);
	}

	/**
	 * 获取我的关注接口
	 */
	public void getMyFavorites(String userid, String key, int type,
			JxHttpResponseListener listener) {

		// POST to the favorites check endpoint; type is sent as its decimal text.
		String url = PATH_FAVORITE_VERIFY_MORE;

		JxBase64RequestParams params = new JxBase64RequestParams();
		params.put("userid", userid);
		params.put("apikey", key);
		params.put("type", type + "");
		mJxHttpUtil.post(url, params, listener);

	}

	/**
	 * 忘记密码，通过手机验证码重设密码
	 */
	public void doForgetPwdPost(String mobile, String password,
			String mobilevcode, JxHttpResponseListener listener) {
		JxBase64RequestParams params = new JxBase64RequestParams();
		params.put("mobile", mobile);
		params.put("password", password);
		// The password is sent twice, as password and repassword, so the confirmation always
		// matches.
		params.put("repassword", password);
		params.put("mobilevcode", mobilevcode);

		mJxHttpUtil.post(PATH_USER_CHANGEPASSWD, params, listener);
	}

	/**
	 * 修改密码
	 */
	public void changePassWord(String mobilevcode, String password,
			String repassword, String userid, String apikey,
			JxHttpResponseListener listener) {
		JxBase64RequestParams params = new JxBase64RequestParams();
		params.put("pwd", mobilevcode);
		params.put("password", password);
		params.put("passwordf", repassword);
		params.put("userid", userid);
		params.put("apikey", apikey);

		mJxHttpUtil.post(PATH_USER_CHANGE_PASSWORD, params, listener);

	}

	/**
	 * 忘记密码修改密码
	 */
	public void setPassWord(String password, String code, String mobile,
			String userid, String apikey, JxHttpResponseListener listener) {
		JxBase64RequestParams params = new JxBase64RequestParams();
		params.put("password", password);
		params.put("code", code);
		params.put("mobile", mobile);
		// Unlike doForgetPwdPost, this reset also sends userid and apikey, and it sends the SMS
		// code under "code".
		params.put("userid", userid);
		params.put("apikey", apikey);

		mJxHttpUtil.post(PATH_USER_SET_PASSWORD, params, listener);

	}

	/**
	 * 修改用户邮箱
	 */
	public void validEmail(String userId, String email,
			JxHttpResponseListener listener) {
		// Only userid and email are sent; no apikey goes with this call.
		JxBase64RequestParams params = new JxBase64RequestParams();
		params.put("userid", userId);
		params.put("email", email);

		mJxHttpUtil.post(PATH_USER_VALID_EMAIL, params, listener);

	}

	/**
	 * 获取用户的个人信息接口
	 */
	public void getUserInfor(String userid, JxHttpResponseListener listener) {
		// Here userid goes in a query string rather than as a path segment.
		String url = PATH_USER_GET_USER_INFOR + "?userid=" + userid;
		mJxHttpUtil.get(url, listener);
	}

	/**
	 * 获取用户所有的关注列表
	 */
	public void getUserFavorites(String from, String to, String userid,
			String apiKey, int type, JxHttpResponseListener listener) {
		// url and logUrl differ only when a key has to be kept out of the log.
		String url = "";
		String logUrl = "";

		// A null userid means no logged-in user, so favorites are listed by this device's id from
		// the stored context and no apiKey is sent.
		if (null == userid) {
			url = PATH_USER_GET_USER_MY_ATTENTION_UNLOGIN + "/"
					+ JxDeviceUtil.getDeviceId(mContext) + "/" + from + "/"
					+ to + "/" + type;
			logUrl = url;
		} else {

			// Logged-in form with segments userid, from, to, apiKey, type; e.g. userid "7", from
			// "0", to "10", type 1 gives ".../favorite/my/7/0/10/<key>/1".
			url = PATH_USER_GET_USER_MY_ATTENTION + "/" + userid + "/" + from
					+ "/" + to + "/" + apiKey + "/" + type;
			// apiKey 不写入日志
			logUrl = PATH_USER_GET_USER_MY_ATTENTION + "/" + userid + "/" + from
					+ "/" + to + "/***/" + type;
		}

		JxLogUtil.i("gmx:" + logUrl);
		mJxHttpUtil.get(url, listener);
	}

	/**
	 * 删除用户的一条关注
	 */
	public void deleteOneFavorites(String apikey, String id, String userid,
			int type, JxHttpResponseListener listener) {

		JxBase64RequestParams params = new JxBase64RequestParams();
		// The favorite's id is sent under the key "code".
		params.put("code", id);
		params.put("userid", userid);
		params.put("apikey", apikey);
		params.put("type", type + "");
		mJxHttpUtil.post(PATH_DELETE_ONE_ATTENTION, params, listener);

	}

	/**
	 * 退出
	 */
	public void logOut(String userid, String apikey,
			JxHttpResponseListener listener) {

		JxBase64RequestParams params = new JxBase64RequestParams();
		params.put("userid", userid);
		params.put("apikey", apikey);

		mJxHttpUtil.post(PATH_USER_LOGIN_OUT, params, listener);

	}

	/**
	 * 反馈意见
	 */
	public void doFeedBackPost(Context context, String devicecode,
			String content, JxHttpResponseListener listener) {
		JxBase64RequestParams params = new JxBase64RequestParams();
		params.put("devicecode", devicecode);
		params.put("content", content);
		// Push ids are attached here as in login, along with the fixed source value.
		params.put("source", "3"); //用户来源 1为PC 2为WAP端 3为ANDROID端 4为IOS端 来源参数
		params.put("baiduuserid", PushUtil.getPushUserId(context));
		params.put("baiduchannelid", PushUtil.getPushChannelId(context));
		mJxHttpUtil.post(PATH_USER_FEED_BACK, params, listener);
	}

	/**
	 * 获取留言列表
	 */
	public void doFeedBackList(Context context, String devicecode,
			String start, String end, JxHttpResponseListener listener,String isPush) {
		// Builds "/devicecode/start/end/isPush"; e.g. "abc", "0", "20", "1" gives "/abc/0/20/1",
		// which is appended to the feedback-read path.
		StringBuilder builder = new StringBuilder();
		builder.append("/").append(devicecode).append("/");
		builder.append(start);
		builder.append("/");
		builder.append(end);
		builder.append("/").append(isPush);
		// Unlike the entrust and favorites calls, the full URL is logged because it holds no key.
		JxLogUtil.v("jack.log", "feedback url is :"+PATH_USER_FEEDBACK_READ+builder.toString());
		mJxHttpUtil.get(PATH_USER_FEEDBACK_READ+builder.toString(), listener);
	}

	/**
	 * 获取房源图片接口数据
	 * propertyStatus参数：1为二手房，2为出租，最后一段为固定Key（md5字符串）
	 */
	public void getHouseThumb(String propertySourceId, int propertyStatus,
			JxHttpResponseListener listener) {
		// The last segment is the MD5 string JxStringUtils computes for a fixed constant,
		// recomputed on each call; propertyStatus is 1 for second-hand and 2 for rental.
		String url = GET_HOUSE_THUMB + "/" + propertySourceId + "/"
				+ propertyStatus + "/" + JxStringUtils.getMD5Str("API_KEY_PLACEHOLDER");

		mJxHttpUtil.get(url, listener);
	}

	/**
	 * 获取广告列表
	 */
	public void getADResult(JxHttpResponseListener listener) {
		AbBase64RequestParams params = new AbBase64RequestParams();
		// device_type is fixed to "2" for this request.
		params.put("device_type", "2");
		mJxHttpUtil.post(PATH_AD_RESULT, params, listener);
	}

	/**
	 * 获取单个广告信息接口地址
	 */
	public void getOneADResult(String id, JxHttpResponseListener listener) {
		// id is appended as a single path segment.
		mJxHttpUtil.get(PATH_ONE_AD_RESULT+"/"+id, listener);
	}



	
}
