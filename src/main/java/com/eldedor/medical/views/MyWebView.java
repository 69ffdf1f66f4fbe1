/*
 * WebView subclass that adds only the constructor used for XML inflation.
 */
package com.eldedor.medical.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示 html 内容的 WebView
 */
public class MyWebView extends WebView {

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
