/*
 * Converts dp to pixels with the application's display density.
 */
package com.solralix.x548.utils;

import com.solralix.x548.SolraLixDragonApp;

public class Utils {
	/**
	 * Adds 0.5 to round, so 15 dp at density 1.5 is 22.5 + 0.5 = 23 px. This works only after
	 * SolraLixDragonApp.onCreate has set app.
	 */
	public static int dp2px(int dp) {
		return (int) (dp * SolraLixDragonApp.app.getResources().getDisplayMetrics().density + 0.5f);
	}
}
