/*
 * Connects LiveDetailsView to the model. Each public method starts one model request, using the
 * stored activity as its context. Its anonymous callback forwards the result to the matching
 * ILiveDetailsView method. No request state is kept here, so each result reaches the view only
 * through its own callback.
 */
package com.eldedor.medical.home.clouddetails.presenter;

import android.app.Activity;

import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.home.LiveSetClazz;
import com.eldedor.medical.entitys.home.SignUpDownClazz;
import com.eldedor.medical.home.clouddetails.model.ILiveDetailsModel;
import com.eldedor.medical.home.clouddetails.model.LiveDetailsModel;
import com.eldedor.medical.home.clouddetails.view.ILiveDetailsView;
import com.eldedor.medical.home.entity.PlaySuccessClazz;
import com.eldedor.medical.interfaces.home.LiveEnrollIngerface;
import com.eldedor.medical.interfaces.home.LiveLessonInterface;
import com.eldedor.medical.interfaces.home.LivePlayInterface;
import com.eldedor.medical.interfaces.home.LiveSetInterface;

public class LiveDetailsPresenter {

	private ILiveDetailsModel liveDetailsModel;
	private ILiveDetailsView iLiveDetails;
	private Activity mActivity;

	public LiveDetailsPresenter(ILiveDetailsView iLiveDetails, Activity activity) {
		this.iLiveDetails = iLiveDetails;
		// The model is always the concrete LiveDetailsModel; only the view and the activity come
		// from the caller.
		this.liveDetailsModel = new LiveDetailsModel();
		mActivity = activity;
	}

	/**
	 * 获取详情
	 */
	public void getLiveDetails(String liveId) {
		liveDetailsModel.loadLiveDetails(mActivity, liveId, new LiveLessonInterface() {
			
			@Override
			public void LiveLessonSuccess(CommonEntity commonEntity) {
				// The raw CommonEntity is handed over unparsed; the view reads its keys one by
				// one.
				iLiveDetails.liveDetails(commonEntity);
			}
		});
	}

	/**
	 * 直播报名
	 */
	public void getSignUp(String liveId, String payid, String money) {
		liveDetailsModel.loadSignUp(mActivity, liveId, payid, money, new LiveEnrollIngerface() {
			
			@Override
			public void LiveEnrollSuccess(SignUpDownClazz signUpDownClazz) {
				iLiveDetails.get_sign_up(signUpDownClazz);
			}
		});
	}

	/**
	 * 直播取消报名
	 */
	public void getSignDown(String liveId, String payid) {
		liveDetailsModel.loadSignDown(mActivity, liveId, payid, new LiveEnrollIngerface() {
			
			@Override
			public void LiveEnrollSuccess(SignUpDownClazz signUpDownClazz) {
				iLiveDetails.get_sign_down(signUpDownClazz);
			}
		});
	}

	/**
	 * 获取直播信息
	 */
	public void getLiveInfo(String liveId) {
		liveDetailsModel.loadLiveInfo(mActivity, liveId, new LiveSetInterface() {
			
			@Override
			public void LiveSetSuccess(LiveSetClazz liveSetClazz) {
				iLiveDetails.get_live_info(liveSetClazz);
			}
		});
	}

	/**
	 * 播放直播
	 */
	public void getLivePlay(String liveId) {
		liveDetailsModel.loadLivePlay(mActivity, liveId, new LivePlayInterface() {

			@Override
			public void livePlaySuccess(PlaySuccessClazz livePlaySuccessClazz) {
				// The play answer is reduced to a boolean: true only when ret.status is true. A
				// null result, a null ret or any other exception while reading it counts as false,
				// so the view gets one answer per callback either way.
				try {
					if (livePlaySuccessClazz.ret.status) {
						iLiveDetails.get_live_play(true);
					} else {
						iLiveDetails.get_live_play(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
					iLiveDetails.get_live_play(false);
				}
			}
		});
	}

}
