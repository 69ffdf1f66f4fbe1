/*
 * Methods that the activity and presenter call on the detail view: setup, user actions such as
 * share, sign-up and play, and one handler for each presenter result.
 */
package com.eldedor.medical.home.clouddetails.view;

import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.home.LiveSetClazz;
import com.eldedor.medical.entitys.home.SignUpDownClazz;

public interface ILiveDetailsView {

	void initView();

	void initListener();

	void liveDetails(CommonEntity commonEntity);

	void getLiveDetails(String liveId);

	void share();

	void isSign_up_down();

	void get_sign_up(SignUpDownClazz signUpDownClazz);

	void get_sign_down(SignUpDownClazz signUpDownClazz);

	void get_live_info(LiveSetClazz liveSetClazz);

	void get_live_play(boolean b);

	void playLive();

}
