/*
 * A dialog anchored to the bottom of the screen with three text rows whose labels and click
 * listeners come from setters. onCreate reads those fields once, so set them before the dialog is
 * first shown; later setter calls do not update views already created. The window spans the full
 * width and wraps its content height.
 */
package com.eldedor.medical.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.eldedor.medical.R;

public class MyAlertDialog extends Dialog {

	private String sd;
	private String camera;
	private String cancle;
	private TextView mtextTextViewSd;
	private TextView mTextViewCamera;
	private TextView mTextViewCancle;

	private View.OnClickListener ListenerSd;
	private View.OnClickListener ListenerCamera;
	private View.OnClickListener ListenerCancle;

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.alertdialog);
		mtextTextViewSd = (TextView) findViewById(R.id.tv_fromSD);
		mTextViewCamera = (TextView) findViewById(R.id.tv_Cameara);
		mTextViewCancle = (TextView) findViewById(R.id.tv_cancle);

		mtextTextViewSd.setOnClickListener(ListenerSd);
		mTextViewCamera.setOnClickListener(ListenerCamera);
		mTextViewCancle.setOnClickListener(ListenerCancle);
		// Width matches the parent and height fits the three rows.
		this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mtextTextViewSd.setText(sd);
		mTextViewCamera.setText(camera);
		mTextViewCancle.setText(cancle);
	}

	public String getSd() {
		return sd;
	}

	public void setSd(String sd) {
		this.sd = sd;
	}

	public String getCamera() {
		return camera;
	}

	public void setCamera(String camera) {
		this.camera = camera;
	}

	public String getCancle() {
		return cancle;
	}

	public void setCancle(String cancle) {
		this.cancle = cancle;
	}

	/**
	 * Gravity and window animation are applied here, before any show, so every appearance slides
	 * from the bottom using the given style.
	 */
	public MyAlertDialog(Context context) {
		super(context, R.style.weituo_dialog);
		this.context = context;
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle);
	}

	public View.OnClickListener getListenerCamera() {
		return ListenerCamera;
	}

	public void setListenerCamera(View.OnClickListener listenerCamera) {
		ListenerCamera = listenerCamera;
	}

	public View.OnClickListener getListenerCancle() {
		return ListenerCancle;
	}

	public void setListenerCancle(View.OnClickListener listenerCancle) {
		ListenerCancle = listenerCancle;
	}

	public View.OnClickListener getListenerSd() {
		return ListenerSd;
	}

	public void setListenerSd(View.OnClickListener listenerSd) {
		ListenerSd = listenerSd;
	}
}
