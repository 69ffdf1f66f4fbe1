/*
 * A ViewPager whose only addition over the stock constructors is a setter that stores a
 * HomeActivity and a Handler and installs the adapter.
 */
package com.eldedor.medical.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import com.eldedor.medical.activity.HomeActivity;

public class TouchStopSldingViewPager extends ViewPager {

	private HomeActivity act;
	private Handler handler;

	public TouchStopSldingViewPager(Context context) {
		super(context);
	}

	public TouchStopSldingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchStopSlidingPagerAdapter(PagerAdapter adapter,
			Activity act, Handler handler) {
		// The cast throws ClassCastException unless the activity passed is a HomeActivity.
		this.act = (HomeActivity) act;
		this.handler = handler;
		this.setAdapter(adapter);
	}

}
