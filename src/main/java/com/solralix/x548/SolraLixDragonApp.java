package com.solralix.x548;

import android.app.Application;

public class SolraLixDragonApp extends Application {
	public static SolraLixDragonApp app;
	/** The signed-in user, null while nobody is signed in. Sign-in is an outside service. */
	public static String myuserid;
	public static int screenwidth; // 屏幕宽度(px)

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
		// Read once at start; later size changes are not picked up.
		screenwidth = getResources().getDisplayMetrics().widthPixels;
	}
}
