/*
 * Forwards debug messages to Log.d unchanged.
 */
package com.solralix.x548.utils;

import android.util.Log;

public class dLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
