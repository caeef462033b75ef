/*
 * Shows a drawable image behind a clip frame and lets the user move it with one finger and
 * pinch-zoom it with two. onCreate reads the frame size and drawable id from the intent, decodes
 * the bitmap and sizes the ClipView. onTouch edits a shared Matrix: a gesture copies it into
 * savedMatrix, and each move rebuilds it from that copy. When the first finger goes down and the
 * last one lifts, the values are clamped so the scale stays between minScale and 3. The clamp also
 * keeps the left and top edges at or before the view origin and pushes the right and bottom edges
 * out to at least the screen width and frame height.
 */
package com.solralix.x548;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralix.widget.ClipView;
import com.solralix.x548.utils.Utils;
import com.solralix.x548.utils.dLog;

public class ClipPictureActivity extends Activity implements View.OnTouchListener {
	private ImageView mBackImage;
	private ClipView mClipView; // 剪切框
	private TextView mOkText; // 确认按钮

	private int mTitleHeigh; // 标题栏高度
	private int mHeigh; // 记录剪切框的高度
	private int mWidth; // 剪切框的宽度
	private Bitmap mBitmap; // 剪切的实际图片

	private static final String TAG = "ClipPictureActivity";

	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1f;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	/**
	 * Gesture state: DRAG after one finger goes down, ZOOM after a second finger goes down far
	 * enough apart, NONE once a finger lifts.
	 */
	int mode = NONE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_picture);
		mWidth = getIntent().getIntExtra("width", 0);
		mHeigh = getIntent().getIntExtra("heigh", 0);

		int pictureId = getIntent().getIntExtra("picture",
				R.drawable.default_home_bg);

		mTitleHeigh = Utils.dp2px(45);

		mClipView = (ClipView) findViewById(R.id.clip_view);
		mBackImage = (ImageView) findViewById(R.id.clip_activity_back_image);
		mOkText = (TextView) findViewById(R.id.ok);

		mBitmap = BitmapFactory.decodeResource(getResources(), pictureId);

		mBackImage.setImageBitmap(mBitmap);
		mBackImage.setOnTouchListener(this);

		mClipView.setRange(mWidth, mHeigh);
		mClipView.invalidate();
		
		// minScale starts at 1.0 on both axes, so after a gesture the image is never left smaller
		// than its decoded size.
		state = new ImageState();
		bitmapWH = new BitmapWH();
		minScale = new BitmapScale();
		minScale.sh = 1.0f;
		minScale.sw = 1.0f;
		
	}

	/**
	 * Edges of the scaled image in view coordinates, recomputed from the matrix on each ACTION_UP.
	 */
	private ImageState state;
	private class ImageState {
		public float left;
		public float top;
		public float right;
		public float bottom;
	}
	
	class BitmapWH {
		public float width;
		public float height;
	}
	
	class BitmapScale{
		public float sw;
		public float sh;
	}
	
	private BitmapWH bitmapWH;
	private BitmapScale minScale;
	
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		// Without a decoded bitmap the touch is consumed and ignored, so the size math below never
		// runs on a missing image.
		if(mBitmap == null||mBitmap.getWidth()==0){
			return true;
		}
		float[] matrixValues = new float[9];
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			Log.d(TAG, "mode=DRAG");
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			Log.d(TAG, "oldDist=" + oldDist);
			// A spread under 10 pixels is ignored, which keeps oldDist well away from zero before
			// it is used as a divisor.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				midPoint(mid, event);
				mode = ZOOM;
				Log.d(TAG, "mode=ZOOM");
			}
			break;
		case MotionEvent.ACTION_UP:
			mode = NONE;
			// Matrix values use the standard layout: indexes 0 and 4 are the x and y scale, and 2
			// and 5 are the x and y translation.
			matrix.getValues(matrixValues);
			if(matrixValues[2] > 0) {
				matrixValues[2] = 0;
			}
			if(matrixValues[5] > 0) {
				matrixValues[5] = 0;
			}
			// Scale is capped at 3x and floored at minScale. Both axes are set together so the
			// image keeps its aspect ratio.
			if(matrixValues[4] >= 3){
				matrixValues[4] = 3;
				matrixValues[0] = 3;
			}else if(matrixValues[4] <= minScale.sw || matrixValues[0] <= minScale.sh) {
				matrixValues[4] = minScale.sw;
				matrixValues[0] = minScale.sh;
			}

			// Both sizes use the x scale, since every postScale call and the clamp above set x and
			// y scale to the same value.
			bitmapWH.width = mBitmap.getWidth() * matrixValues[0];
			bitmapWH.height = mBitmap.getHeight() * matrixValues[0];
			
			state.left = matrixValues[2];
			state.top = matrixValues[5];
			state.right = state.left + bitmapWH.width;
			state.bottom = state.top + bitmapWH.height;

			// Example: a 1000-pixel-wide scaled image with translation -400 on a 720-pixel screen
			// has its right edge at 600. The translation becomes -(1000 - 720) = -280, so the
			// right edge lands at 720.
			if(state.right <= SolraLixDragonApp.screenwidth){
				matrixValues[2] = - (bitmapWH.width - SolraLixDragonApp.screenwidth);
			}
			if(state.bottom <= mHeigh) {
				matrixValues[5] = - (bitmapWH.height - mHeigh);
			}
			matrix.setValues(matrixValues);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			dLog.d(TAG, "mode=NONE");
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// Rebuilding from savedMatrix with the total offset since ACTION_DOWN keeps drag
				// steps from compounding.
				matrix.set(savedMatrix);
				float dx = event.getX() - start.x;
				float dy = event.getY() - start.y;
				matrix.postTranslate(dx, dy);
			} else if (mode == ZOOM) {
				float newDist = spacing(event);
				Log.d(TAG, "newDist=" + newDist);
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					// Scale is relative to the spread when the second finger went down and is
					// applied to the saved matrix around the finger midpoint. For example, a
					// spread going from 100 to 150 pixels gives 1.5 times the saved scale.
					float scale = (newDist / oldDist);
					matrix.postScale(scale, scale, mid.x, mid.y);
				}
			}
			break;
		}
		view.setImageMatrix(matrix);
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}

}
