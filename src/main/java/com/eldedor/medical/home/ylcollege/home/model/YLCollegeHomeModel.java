/*
 * Fetches the home page by passing the id and callback unchanged to the shared HomePageTask
 * instance, adding no processing of its own.
 */
package com.eldedor.medical.home.ylcollege.home.model;

import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.interfaces.home.YLCollegeHomeInterface;

public class YLCollegeHomeModel implements IYLCollegeHomeModel {
    @Override
    public void instituteHome(String id, YLCollegeHomeInterface ylCollegeHomeInterface) {
        //一临学院主页
        HomePageTask.getInstance().instituteHome(id, ylCollegeHomeInterface);
    }
}
