/*
 * Robolectric tests of ClipPictureActivity with a 200 by 300 frame over a drawable. The ClipView
 * dims outside the frame. A drag moves the image and snaps it back so the frame stays covered. A
 * pinch zooms about the fingers' midpoint within scales 1 to 3. Native graphics mode makes bitmaps
 * hold real pixels.
 */
package com.solralix.x548;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipPictureActivityTest {
	private ClipPictureActivity activity;
	private ImageView image;

	@Before
	public void start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipPictureActivity.class);
		intent.putExtra("width", 200);
		intent.putExtra("heigh", 300);
		intent.putExtra("picture", R.drawable.default_home_bg);
		activity = Robolectric.buildActivity(ClipPictureActivity.class, intent).setup().get();
		image = (ImageView) activity.findViewById(R.id.clip_activity_back_image);
	}

	/** Sends one touch event with a pointer at each x,y pair. */
	private void touch(int action, float... xy) {
		// Pointer ids equal their indexes, so pointer 1 is the second x,y pair.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Scale, x and y offset of the image. */
	private float[] place() {
		float[] v = new float[9];
		image.getImageMatrix().getValues(v);
		// Matrix values 0, 2 and 5 are the x scale and the x and y translation.
		return new float[] { v[0], v[2], v[5] };
	}

	private void pinch(float to) {
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		// The second finger lands 100 px right of the first.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
		// Moving it leaves the fingers `to` px apart, a scale of to / 100, so 50 gives 0.5.
		touch(MotionEvent.ACTION_MOVE, 100, 100, 100 + to, 100);
	}

	private void release() {
		touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
		touch(MotionEvent.ACTION_UP, 100, 100);
	}

	@Test
	public void showsThePictureUnderTheFrame() {
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(800, bitmap.getWidth());
		Bitmap screen = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
		activity.findViewById(R.id.clip_view).draw(new Canvas(screen));
		// Inside the 200 by 300 frame, (100, 150) stays transparent; points right of the frame and
		// below it are dimmed.
		assertEquals(0, screen.getPixel(100, 150));
		assertNotEquals(0, screen.getPixel(250, 150));
		assertNotEquals(0, screen.getPixel(100, 350));
	}

	@Test
	public void dragMovesAndSnapsBack() {
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 150, 130);
		// A drag by (50, 30) moves the image as far at scale 1.
		assertArrayEquals(new float[] { 1, 50, 30 }, place(), 0.01f);
		touch(MotionEvent.ACTION_UP, 150, 130);
		// Released with a positive offset, the image returns to 0, 0.
		assertArrayEquals(new float[] { 1, 0, 0 }, place(), 0.01f);

		touch(MotionEvent.ACTION_DOWN, 300, 400);
		touch(MotionEvent.ACTION_MOVE, -300, -400);
		touch(MotionEvent.ACTION_UP, -300, -400);
		// Dragging far up and left stops with the image's right edge at the screen width and y at
		// -700.
		assertArrayEquals(new float[] { 1, -(800 - SolraLixDragonApp.screenwidth), -(1000 - 300) }, place(), 0.01f);
	}

	@Test
	public void pinchZoomsAroundTheMidpoint() {
		pinch(50);
		assertEquals(0.5f, place()[0], 0.01f);
		release();
		// Release snaps scale 0.5 back to 1 at the origin.
		assertArrayEquals(new float[] { 1, 0, 0 }, place(), 0.01f);

		pinch(200);
		// Scale 2 about the midpoint (150, 100) moves the origin to 150 - 300 = -150 and 100 - 200
		// = -100, and release keeps it there.
		assertArrayEquals(new float[] { 2, 150 - 2 * 150, 100 - 2 * 100 }, place(), 0.01f);
		release();
		assertArrayEquals(new float[] { 2, -150, -100 }, place(), 0.01f);

		pinch(400);
		release();
		// A pinch toward scale 4 ends at 3 after release.
		assertEquals(3, place()[0], 0.01f);

		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 105, 100);
		touch(MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
		// Going from 5 px apart to 200 px apart still leaves the scale at 3.
		assertEquals(3, place()[0], 0.01f);
	}
}
