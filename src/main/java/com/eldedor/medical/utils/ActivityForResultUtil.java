package com.eldedor.medical.utils;

/**
 * @description: 数值工具类
 */
public class ActivityForResultUtil {

    /** 上传的头像跳转到相机的requestCode */
    public static final int REQUESTCODE_UPLOADAVATAR_CAMERA = 0;
    /** 上传的头像跳转到相册的requestCode */
    public static final int REQUESTCODE_UPLOADAVATAR_LOCATION = 1;
    /** 裁剪的requestCode */
    public static final int REQUESTCODE_UPLOADAVATAR_CROP = 2;
    /** 快速选诊跳转到病人列表的诊断 */
    public static final int REQUESTCODE_FAST_CHOOSE_PATIENT = 3;
    /** 跳转到添加银行卡 */
    public static final int ADD_BANK_CARD = 4;
}
