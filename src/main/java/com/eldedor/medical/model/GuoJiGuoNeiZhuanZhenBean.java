package com.eldedor.medical.model;

/**
 * 国际/国内转诊
 */
public class GuoJiGuoNeiZhuanZhenBean extends BingLiDetailsBean {
}
