/*
 * Implements the model by forwarding each request to the instance returned by
 * HomePageTask.getInstance or LoadHttpTask.getInstance. The caller's context and callback are
 * passed straight through. It keeps no state of its own, so it adds nothing to the order or timing
 * of results.
 */
package com.eldedor.medical.home.clouddetails.model;

import android.content.Context;

import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.home.LiveEnrollIngerface;
import com.eldedor.medical.interfaces.home.LiveLessonInterface;
import com.eldedor.medical.interfaces.home.LivePlayInterface;
import com.eldedor.medical.interfaces.home.LiveSetInterface;

public class LiveDetailsModel implements ILiveDetailsModel {

	@Override
	public void loadLiveDetails(Context mContext, String liveId, LiveLessonInterface liveLessonInterface) {
		HomePageTask.getInstance().LiveDetails(mContext, liveId, liveLessonInterface);
	}

	@Override
	public void loadSignUp(Context mContext, String liveId, String payid, String money,
			LiveEnrollIngerface liveEnrollIngerface) {
		// Sign-up and cancellation both go through liveSignUpDown; this call passes true where
		// loadSignDown passes false, and only this one supplies a money value.
		LoadHttpTask.getInstance().liveSignUpDown(mContext, liveId, payid,money, true, liveEnrollIngerface);
	}

	@Override
	public void loadSignDown(Context mContext, String liveId, String payid,
			LiveEnrollIngerface liveEnrollIngerface) {
		LoadHttpTask.getInstance().liveSignUpDown(mContext,"", liveId, payid, false, liveEnrollIngerface);
	}

	@Override
	public void loadLiveInfo(Context mContext, String liveId, LiveSetInterface liveSetInterface) {
		// The presenter asks for room info only after loadLivePlay has reported success.
		HomePageTask.getInstance().live_set(mContext, liveId, liveSetInterface);
	}

	@Override
	public void loadLivePlay(Context mContext, String liveId, LivePlayInterface livePlayInterface) {
		LoadHttpTask.getInstance().live_play(mContext, liveId, livePlayInterface);
	}

}
