package com.eldedor.medical.model;

/**
 * 指南与共识
 */
public class ZhiNanYuGongShiBean extends BingLiDetailsBean {
}
