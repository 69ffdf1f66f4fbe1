/*
 * Model contract: fetch a college home page by id, reporting through a callback.
 */
package com.eldedor.medical.home.ylcollege.home.model;

import com.eldedor.medical.interfaces.home.YLCollegeHomeInterface;

// 一临学院主页MVP模式 Model接口层
public interface IYLCollegeHomeModel {

    void instituteHome(String id, YLCollegeHomeInterface ylCollegeHomeInterface);
}
