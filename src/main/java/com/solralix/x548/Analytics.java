package com.solralix.x548;

import android.app.Activity;

/** The analytics service is outside code; its base activity is a plain Activity here. */
public class Analytics {
	/**
	 * Every screen here extends this; it adds nothing to Activity.
	 */
	public static class AnalyticBaseActivity extends Activity {
	}
}
