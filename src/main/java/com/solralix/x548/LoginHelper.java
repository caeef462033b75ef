package com.solralix.x548;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public class LoginHelper {
	/** Calls back only for a signed-in user; otherwise asks to sign in first. */
	public static void login(Activity activity, View.OnClickListener listener) {
		// Null and empty both count as signed out.
		if (TextUtils.isEmpty(SolraLixDragonApp.myuserid)) {
			Toast.makeText(activity, R.string.login_first, Toast.LENGTH_SHORT).show();
		} else {
			// The listener gets a null view, so it must not use its argument.
			listener.onClick(null);
		}
	}
}
