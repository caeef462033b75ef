// Stand-in for the ad SDK (outside code, not rebuilt).
package com.taobao.newxp.view.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.newxp.controller.ExchangeDataService;

/** An ad's view is a plain labelled view. */
public class FeedViewFactory {
	public static Context context;
	private static ExchangeDataService.ClickErrorListener mClickErrorListener;

	public static void setmClickErrorListener(ExchangeDataService.ClickErrorListener listener) {
		mClickErrorListener = listener;
	}

	public static View getFeedView(Activity activity, Feed feed) {
		TextView view = new TextView(activity);
		view.setText("AD");
		return view;
	}
}
