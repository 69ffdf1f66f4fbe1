/*
 * Follow-choice view contract: setup, showing fetched follows, and sending the current selection
 * to the server.
 */
package com.eldedor.medical.me.myfollow.setmyfollow.view;

import com.eldedor.medical.entitys.me.MyFollowClazz;

public interface IChoiceFollowView {
    public void initView();
    public void initListener();
    public void getMyFollow(MyFollowClazz myFollowEntity);
    public void setFollowToServe();
}
