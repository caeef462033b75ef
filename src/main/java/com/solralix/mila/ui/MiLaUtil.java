package com.solralix.mila.ui;

import com.solralix.x548.http.Constants;

public class MiLaUtil {
	/** The picture server's address of picture mid at that size, mode, quality and format. */
	public static String getPictureUrl(long mid, int width, int height, int mode, int quality, String format) {
		// E.g. mid 42 at 100x80 gives pic/42?w=100&h=80&mode=2&q=80&f=jpg after the base.
		return Constants.PICTURE_SERVER + "pic/" + mid + "?w=" + width + "&h=" + height + "&mode=" + mode + "&q=" + quality + "&f=" + format;
	}
}
