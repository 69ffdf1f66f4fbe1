package com.eldedor.medical.model;

/**
 * 医院详情
 */
public class YiYuanDetailsBean extends BingLiDetailsBean {
}
