/*
 * Declares the five requests the live-detail screen makes, each keyed by a live id. The five are
 * details, sign-up, cancel sign-up, room info and play check. Each returns its result through the
 * callback it is given, not through a return value.
 */
package com.eldedor.medical.home.clouddetails.model;

import android.content.Context;

import com.eldedor.medical.interfaces.home.LiveEnrollIngerface;
import com.eldedor.medical.interfaces.home.LiveLessonInterface;
import com.eldedor.medical.interfaces.home.LivePlayInterface;
import com.eldedor.medical.interfaces.home.LiveSetInterface;

public interface ILiveDetailsModel {

	void loadLiveDetails(Context mContext, String liveId, LiveLessonInterface liveLessonInterface);

	void loadSignUp(Context mContext, String liveId, String payid, String money, LiveEnrollIngerface liveEnrollIngerface);

	void loadSignDown(Context mContext, String liveId, String payid, LiveEnrollIngerface liveEnrollIngerface);

	void loadLiveInfo(Context mContext, String liveId, LiveSetInterface liveSetInterface);

	void loadLivePlay(Context mContext, String liveId, LivePlayInterface livePlayInterface);

}
