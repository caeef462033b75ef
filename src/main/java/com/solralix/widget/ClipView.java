/*
 * Dims everything outside a frame of mWidth by mHeight pixels at the view's top left with
 * translucent black, then outlines the frame in white. Until setRange is called the frame is empty
 * and the whole view is dimmed.
 */
package com.solralix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Dims the screen outside a crop frame at its top left and outlines the frame. */
public class ClipView extends View {
	private int mWidth;
	private int mHeight;
	private Paint mPaint = new Paint();

	public ClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRange(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(0xaa000000);
		// This strip to the right of the frame and the full-width band below it meet without
		// overlap, so each dimmed pixel is darkened once.
		canvas.drawRect(mWidth, 0, getWidth(), mHeight, mPaint);
		canvas.drawRect(0, mHeight, getWidth(), getHeight(), mPaint);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.WHITE);
		canvas.drawRect(0, 0, mWidth, mHeight, mPaint);
	}
}
