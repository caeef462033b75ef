/*
 * Crops a bitmap to a centered circle.
 */
package com.solralix.x548.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class SolralixBitmapDisplayer {
	/** A new bitmap: the middle of the source cut to a circle. */
	public static Bitmap getRoundedCornerBitmap(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The opaque circle marks where SRC_IN keeps source pixels; outside it the output stays
		// transparent.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Centers the source: a 200 by 100 source gives size 100 and is drawn at x -50, so its
		// middle 100 columns remain.
		canvas.drawBitmap(source, (size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f, paint);
		return output;
	}
}
