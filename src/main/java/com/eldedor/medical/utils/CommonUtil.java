/*
 * Collects app-wide helpers behind one lazily created singleton: blank checks, lenient
 * string-to-number parsing, timestamp formatting, Glide image loading, file and Base64 conversion,
 * permission and device queries, analytics events, MD5 and AES decryption, and login state. The
 * number and date helpers all go through getDouble, so malformed input becomes 0 instead of
 * throwing. The seconds-based date helpers multiply by 1000 before they reach the millisecond
 * formatter. Image helpers build RequestOptions and pass them to the private load method after
 * getPicUrl resolves relative paths against PIC_HOST. Login helpers copy user fields from the
 * local database or a Login response into the static DataUitl fields the app reads, so
 * loadUserInfoByDB or saveLoginInfo must run before those fields hold data.
 */
package com.eldedor.medical.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.discover.consultation.WeiYiLoginActivity;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.entitys.db.DBWeiYiLogin;
import com.eldedor.medical.interfaces.common.bytesInterfaces;
import com.eldedor.medical.me.entity.Login;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 通用工具：判空、数字和日期转换、图片加载、登录信息等。
 * 时间戳(Unicode)以秒为单位，WY(微医)的时间戳以毫秒为单位。
 */
public class CommonUtil {
    /**
     * Created on the first getInstance call; the class keeps no other state, so one shared object
     * serves every caller.
     */
    private static CommonUtil instance;

    /** 相对路径的图片/文件地址所在的服务器 */
    private static final String PIC_HOST = "https://apis.medical-service.example/";

    private CommonUtil() {
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build separate
     * instances.
     */
    public static synchronized CommonUtil getInstance() {
        if (instance == null) {
            instance = new CommonUtil();
        }
        return instance;
    }

    //---------------------------------判空-----------------------------------------

    /**
     * null、空白或"null"都算空
     */
    public boolean judgeStrIsNull(String str) {
        // Trimming first means "  null " also counts as empty; a null reference short-circuits
        // before trim is reached.
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    public boolean judgeListIsNull(List list) {
        return list == null || list.isEmpty();
    }

    public boolean judgeMapIsNull(Map map) {
        return map == null || map.isEmpty();
    }

    /**
     * 清空列表，列表为null时返回false
     */
    public boolean isClearList(List list) {
        if (list == null) {
            return false;
        }
        list.clear();
        return true;
    }

    /**
     * Null maps are ignored, so callers need no guard.
     */
    public void isClearMap(Map map) {
        if (map != null) {
            map.clear();
        }
    }

    public boolean judgeEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    //---------------------------------数字-----------------------------------------

    /**
     * 解析失败返回0，"12.0"这样的小数也能解析
     */
    public double getDouble(String str) {
        try {
            // A null argument throws at trim and is caught, so null, blank and non-numeric text
            // all yield 0.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public double getDobByStr(String str) {
        return getDouble(str);
    }

    public int getInt(String str) {
        // Parses as a double and then narrows, so "12.9" becomes 12, and values beyond the int
        // range clamp to Integer.MAX_VALUE or MIN_VALUE under Java's cast rules.
        return (int) getDouble(str);
    }

    public long getLong(String str) {
        // Truncates toward zero in the same way as getInt: "-3.7" becomes -3.
        return (long) getDouble(str);
    }

    public float getFloat(String str) {
        return (float) getDouble(str);
    }

    /**
     * 金额/智慧币显示：去掉多余的小数0，例如 "10.00" -> "10"，"1.50" -> "1.5"
     */
    public String getCoin(String money) {
        // Blank or "null" input shows as "0" rather than as empty text.
        if (judgeStrIsNull(money)) {
            return "0";
        }
        try {
            // toPlainString keeps large values out of exponent form; text that BigDecimal cannot
            // parse is returned unchanged by the catch.
            return new java.math.BigDecimal(money.trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return money;
        }
    }

    /**
     * 去掉小数点后的部分，例如 "12.0" -> "12"
     */
    public String indexPoint(String str) {
        if (str == null) {
            return "";
        }
        // Only the first dot matters: "1.2.3" yields "1", and text without a dot is returned
        // whole.
        int index = str.indexOf(".");
        return index < 0 ? str : str.substring(0, index);
    }

    /**
     * 总价 = 数量 * 单价，保留两位小数
     */
    public String calculatePrice(int num, String unitPrice) {
        // An unparseable unitPrice counts as 0 and gives "0.00"; for example num 3 and "1.5" give
        // "4.50".
        return String.format("%.2f", num * getDouble(unitPrice));
    }

    public String getGender(String sex) {
        // Only the exact strings "1" and "0" map to a gender; anything else, including null,
        // yields an empty string.
        if ("1".equals(sex)) {
            return "男";
        } else if ("0".equals(sex)) {
            return "女";
        }
        return "";
    }

    //---------------------------------日期-----------------------------------------

    /**
     * 秒级时间戳转日期字符串，format为空时用 yyyy-MM-dd HH:mm
     */
    public String getDateByUnicode(String seconds, String format) {
        if (judgeStrIsNull(seconds)) {
            return "";
        }
        // Seconds are truncated to a whole number before scaling, so "1.9" becomes 1000 ms; the
        // millisecond formatter then applies the default pattern when format is blank.
        return getDateByUnicodeWY("" + getLong(seconds) * 1000, format);
    }

    /**
     * 毫秒级时间戳转日期字符串
     */
    public String getDateByUnicodeWY(String millis, String format) {
        if (judgeStrIsNull(millis)) {
            return "";
        }
        // A blank format falls back here; a non-blank but invalid pattern makes SimpleDateFormat
        // throw, and that exception is not caught.
        if (judgeStrIsNull(format)) {
            format = "yyyy-MM-dd HH:mm";
        }
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads; it uses the device's default time zone and locale.
        return new SimpleDateFormat(format).format(new Date(getLong(millis)));
    }

    /**
     * 当前时间戳(秒)
     */
    public long getUnicodeByDate() {
        // Integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 日期字符串转时间戳(秒)，解析失败返回0
     */
    public long getUnicodeByDate(String date, String format) {
        try {
            // A null date, a null format and any parse failure all land in the catch and return 0.
            return new SimpleDateFormat(format).parse(date).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 日期字符串转时间戳(毫秒)
     */
    public String getUnicodeByDateWY(String date, String format) {
        // The result is built from the seconds value, so milliseconds in the parsed date are lost,
        // and a failure yields "0".
        return "" + getUnicodeByDate(date, format) * 1000;
    }

    public String getCurrentDate(String format) {
        // A blank format falls back to a pattern with seconds, unlike the timestamp formatter's
        // default.
        if (judgeStrIsNull(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * 秒级时间戳是星期几
     */
    public String getWeek(String seconds) {
        Calendar calendar = Calendar.getInstance();
        // The device's default time zone applies, so the same timestamp can fall on different
        // weekdays in different zones.
        calendar.setTimeInMillis(getLong(seconds) * 1000);
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // array, which starts with Sunday.
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 倒计时：从now到end(秒)还剩几天几小时几分，已过返回""
     */
    public String getHour(String now, String end) {
        long diff = getLong(end) - getLong(now);
        // Equal or reversed times, and two unparseable values that both become 0, produce an empty
        // string.
        if (diff <= 0) {
            return "";
        }
        // Example: diff 90061 gives 90061/86400 = 1 day, 3661/3600 = 1 hour and 61/60 = 1 minute;
        // the remaining seconds are dropped.
        return (diff / 86400) + "天" + (diff % 86400 / 3600) + "小时" + (diff % 3600 / 60) + "分";
    }

    /**
     * 时间统一为毫秒：秒级的乘1000
     */
    public long getTime(long time) {
        // Values below the threshold are treated as seconds and scaled, so 5 becomes 5000; larger
        // values pass through as milliseconds.
        return time < 100000000000L ? time * 1000 : time;
    }

    /**
     * 秒转毫秒
     */
    public long getmillisecond(String seconds) {
        // Multiplies before casting, so fractional seconds survive: "1.5" gives 1500, where
        // getLong would first truncate to 1.
        return (long) (getDouble(seconds) * 1000);
    }

    //---------------------------------图片-----------------------------------------

    /**
     * 相对路径补全服务器地址，完整地址和本地文件原样返回
     */
    public String getPicUrl(String url) {
        if (judgeStrIsNull(url)) {
            return "";
        }
        // The http prefix also covers https; paths starting with a slash are treated as local
        // files and get no prefix.
        if (url.startsWith("http") || url.startsWith("/") || url.startsWith("file:") || url.startsWith("content:")) {
            return url;
        }
        // Example: "img/a.jpg" becomes PIC_HOST followed by img/a.jpg, and PIC_HOST already ends
        // with a slash.
        return PIC_HOST + url;
    }

    /**
     * type：2 圆形头像，5 圆形，其他为普通图片
     */
    public void displayImage(String url, ImageView imageView, int type) {
        // Types 2 and 5 share the avatar placeholder, which also serves as the error image.
        int placeholder = (type == 2 || type == 5) ? R.mipmap.default_avatar_02 : R.mipmap.amed_default_cell_loading;
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (type == 2 || type == 5) {
            // RequestOptions methods return the updated options, so the result must be assigned
            // back to options.
            options = options.circleCrop();
        }
        load(getPicUrl(url), imageView, options);
    }

    /**
     * 不使用缓存，用于会变化的图片(二维码、刚上传的图片等)
     */
    public void displayImage2(String url, ImageView imageView, int type) {
        // Skipping both the disk and memory caches makes Glide fetch again each time, so an
        // unchanged URL still shows the newest content.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.amed_default_cell_loading)
                .error(R.mipmap.amed_default_cell_loading)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        load(getPicUrl(url), imageView, options);
    }

    public void displayImageCiruBead(String url, ImageView imageView, int type) {
        displayImage(url, imageView, 5);
    }

    private void load(String url, ImageView imageView, RequestOptions options) {
        try {
            // The request is bound to the ImageView's context, which ties it to that screen's
            // lifecycle.
            Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
        } catch (Exception e) {
            // 界面已销毁
            e.printStackTrace();
        }
    }

    /**
     * 列表滑动时暂停加载图片，停下后继续
     */
    public void glidePauseOrResume(int newState) {
        try {
            // Requests resume only when scrolling stops; dragging and settling both pause them on
            // the application-context request manager.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(UIUtils.getContext()).resumeRequests();
            } else {
                Glide.with(UIUtils.getContext()).pauseRequests();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查看大图，pos小于0从第一张开始；isNative为"1"表示本地图片
     */
    public void showBigPic(Context context, ArrayList<String> list, int pos, String isNative) {
        Intent intent = new Intent(context, BrowsePictureActivity.class);
        intent.putStringArrayListExtra("picList", list);
        // Negative positions clamp to 0, so -1 opens the first image.
        intent.putExtra("position", Math.max(pos, 0));
        intent.putExtra("type", 1);
        intent.putExtra("isNative", isNative);
        context.startActivity(intent);
    }

    /**
     * 读取图片的旋转角度
     */
    public int getBitmapDegree(String path) {
        try {
            // An unreadable path throws and is caught, giving 0; a missing orientation tag
            // defaults to normal.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees; mirrored orientations fall through to
            // 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // With no rotation or no bitmap, the input object itself is returned, so callers must not
        // assume they get a copy.
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Creates a new filtered bitmap; the source bitmap is left as it is and stays owned by the
        // caller.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 图片保存到缓存目录，名字以.png结尾存为png，否则jpg；isReplace时先删掉旧文件
     */
    public static File saveBitMapToFile(Context context, String fileName, Bitmap bitmap, boolean isReplace) {
        File file = new File(context.getCacheDir(), fileName);
        // FileOutputStream truncates an existing file anyway; isReplace only removes the file
        // first.
        if (isReplace && file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The check is case-sensitive, so ".PNG" is written as JPEG; the quality of 100
            // matters only for JPEG.
            bitmap.compress(fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The File is returned even when writing failed, so the file may not exist or may be
        // empty.
        return file;
    }

    /**
     * 文件转Base64字符串；bytesLimit为1时按图片压缩到500K以内
     */
    public void getBytes(ProgressDialog progressDialog, int bytesLimit, String path, bytesInterfaces bytesInterfaces) {
        try {
            byte[] bytes;
            if (bytesLimit == 1) {
                // decodeFile returns null for an unreadable image; the NullPointerException that
                // follows is caught below like any other read error.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                // Quality drops by 10 while the JPEG is over 500 KB and stops at 10 even if it is
                // still too large: 100, 90 … 10 means at most nine re-encodes.
                while (out.size() > 500 * 1024 && quality > 10) {
                    // reset discards the previous attempt, so only the last encoding is kept.
                    out.reset();
                    quality -= 10;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                bytes = out.toByteArray();
            } else {
                // Any other bytesLimit sends the raw file bytes with no size control.
                bytes = readBytes(new FileInputStream(path));
            }
            // NO_WRAP keeps the Base64 text on one line; the callback runs only on success.
            bytesInterfaces.getbyte(Base64.encodeToString(bytes, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller's progress dialog is closed here, because no callback will
            // arrive to close it.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ToastUtil.showTextToast("文件读取失败");
        }
    }

    private static byte[] readBytes(InputStream in) throws java.io.IOException {
        // try-with-resources closes the passed stream even if a read fails.
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        }
    }

    /**
     * 读取assets下的文本文件，失败返回""
     */
    public String readAssetsFile(String fileName) {
        try {
            // Reads the whole asset into memory and decodes it as UTF-8.
            return new String(readBytes(UIUtils.getContext().getAssets().open(fileName)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //---------------------------------权限、设备-----------------------------------------

    public boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 提示缺少权限，可去设置页开启
     */
    public void hintAuthority(final Context context, String msg) {
        // The context must be able to host a dialog, such as an Activity.
        new AlertDialog.Builder(context).setTitle("权限提示").setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's own details page in system settings, where the user can
                        // grant permissions.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                }).show();
    }

    public String getDeviceID() {
        // Reads Settings.Secure.ANDROID_ID through the application context.
        return Settings.Secure.getString(UIUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 本机IPv4地址，没有返回""
     */
    public String getIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order; IPv6 addresses are
            // skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 引导页是否上报启动：有网且已登录
     */
    public boolean isMyserve(Context context) {
        // True only when a network is connected and the local database holds a logged-in user.
        return NetUtil.isNetworkAvailable() && isLogin();
    }

    //---------------------------------统计-----------------------------------------

    /**
     * 友盟自定义事件
     */
    public void umeng_analytics_event(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 带参数的友盟自定义事件
     */
    public void event_umeng_analytics(String eventId, Map<String, String> map) {
        // Uses the application context, so it can be called without an Activity.
        MobclickAgent.onEvent(UIUtils.getContext(), eventId, map);
    }

    //---------------------------------加密-----------------------------------------

    public static String md5StringFor(String str) {
        try {
            // Hashes the UTF-8 bytes; null input throws, and the catch returns an empty string.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff avoids negative byte values; each byte becomes two lowercase
                // hex digits, so the 16-byte digest gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * AES(ECB/PKCS5)解密Base64字符串，开头的"&"去掉；失败返回""
     */
    public String decodecrypt(String content, String key) {
        try {
            if (content.startsWith("&")) {
                // Only one leading ampersand is removed before Base64 decoding.
                content = content.substring(1);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes must be 16, 24 or 32 long for AES; any other length throws,
            // and the method returns an empty string.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            // A wrong key, bad padding or bad Base64 all end in the catch.
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * json对象转Map，失败返回空Map
     */
    public Map<String, String> getParams(String json) {
        try {
            // The anonymous TypeToken subclass keeps the generic Map type available to Gson at
            // runtime.
            Map<String, String> map = UIUtils.gson.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
            // Gson returns null for empty or "null" JSON, so that case also falls through to a new
            // empty map.
            if (map != null) {
                return map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }

    //---------------------------------登录信息-----------------------------------------

    /**
     * 本地数据库里存有用户即为已登录
     */
    public boolean isLogin() {
        // Requires both a stored row and a non-blank user id.
        DBUserInfoClazz userInfo = DBManager.getInstance().queryUserInfo();
        return userInfo != null && !judgeStrIsNull(userInfo.getUserId());
    }

    /**
     * 从数据库读取用户信息到DataUitl
     */
    public void loadUserInfoByDB() {
        DBUserInfoClazz userInfo = DBManager.getInstance().queryUserInfo();
        // Without a stored user, the DataUitl fields keep whatever they held before.
        if (userInfo == null) {
            return;
        }
        // DataUitl fields are static state shared across the app; every value passes through
        // UIUtils.setText.
        DataUitl.userId = UIUtils.setText(userInfo.getUserId());
        DataUitl.user_money = UIUtils.setText(userInfo.getMoney());
        DataUitl.user_name = UIUtils.setText(userInfo.getName());
        DataUitl.user_mobile = UIUtils.setText(userInfo.getMobile());
        DataUitl.user_headImg = UIUtils.setText(userInfo.getPic());
        DataUitl.user_nickName = UIUtils.setText(userInfo.getNickName());
        DataUitl.user_inviteCode = UIUtils.setText(userInfo.getInviteCode());
        DataUitl.user_isPass = UIUtils.setText(userInfo.getIsPass());
    }

    /**
     * 登录成功后把用户信息放到DataUitl
     */
    public void saveLoginInfo(Login login) {
        DataUitl.userId = UIUtils.setText(login.getUid());
        DataUitl.user_money = UIUtils.setText(login.getMoney());
        DataUitl.user_name = UIUtils.setText(login.getName());
        // The login username is stored as the user's mobile number.
        DataUitl.user_mobile = UIUtils.setText(login.getUsername());
        DataUitl.user_headImg = UIUtils.setText(login.getPic());
        DataUitl.user_nickName = UIUtils.setText(login.getNickname());
        DataUitl.user_inviteCode = UIUtils.setText(login.getInviteCode());
        DataUitl.user_isPass = UIUtils.setText(login.isPass());
    }

    /**
     * 退出登录：清空DataUitl里的用户信息
     */
    public void clearLoginInfo() {
        // All eight user fields are reset to empty strings.
        DataUitl.userId = "";
        DataUitl.user_money = "";
        DataUitl.user_name = "";
        DataUitl.user_mobile = "";
        DataUitl.user_headImg = "";
        DataUitl.user_nickName = "";
        DataUitl.user_inviteCode = "";
        DataUitl.user_isPass = "";
    }

    /**
     * 从数据库读取该用户的微医token
     */
    public void loadWYInfoByDB(String userId) {
        DBWeiYiLogin dbWeiYiLogin = DBManager.getInstance().getCurrentLoginedUserInfo(userId);
        // With no stored record for this user, the token is an empty string.
        DataUitl.weiyiAccessToken = dbWeiYiLogin == null ? "" : UIUtils.setText(dbWeiYiLogin.getAccessToken());
    }

    /**
     * 微医token失效，重新登录微医
     */
    public void loadWYLogin(Context context) {
        Intent intent = new Intent(context, WeiYiLoginActivity.class);
        // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 会诊认证未通过(不是2)时需要提示
     */
    public boolean isWYGo(String status) {
        // "2" returns false, and a blank status also returns false, so only other non-blank values
        // trigger the prompt.
        return !judgeStrIsNull(status) && !"2".equals(status);
    }
}
