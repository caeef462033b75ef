/*
 * Robolectric tests of ChoosMenuPopup in both modes. From MainActivity's publish button it checks
 * sign-in and starts a publish screen. From FeedbackActivity's add picture button it starts the
 * album or camera for result. Each step finds the popup as the application's latest popup window.
 * Tests that sign in set the static user id, which signOut clears.
 */
package com.solralix.x548;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChoosMenuPopupTest {
	private Activity activity;

	/**
	 * myuserid is static, so without this a signed-in test would leak its user into the next test.
	 */
	@After
	public void signOut() {
		SolraLixDragonApp.myuserid = null;
	}

	/** Opens the popup from the app's start of that mode and taps one of its buttons, if any. */
	private PopupWindow tap(Class<? extends Activity> start, int opener, int button) {
		// A new activity is built on each call and the field then points at it, so started intents
		// are read from the latest one only.
		activity = Robolectric.buildActivity(start).setup().get();
		activity.findViewById(opener).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// Zero taps nothing and leaves the popup open.
		if (button != 0) {
			popup.getContentView().findViewById(button).performClick();
		}
		return popup;
	}

	private PopupWindow publish(int button) {
		return tap(MainActivity.class, R.id.publish, button);
	}

	@Test
	public void publishAsksToSignInFirst() {
		for (int button : new int[] { R.id.my_album, R.id.take_photo, R.id.publish_news }) {
			// Reset so the check below sees this button's toast.
			ShadowToast.reset();
			// The popup closes even when sign-in is refused.
			assertFalse(publish(button).isShowing());
			assertEquals(activity.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
			// Null means nothing was started.
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void publishStartsItsScreenForASignedInUser() {
		SolraLixDragonApp.myuserid = "u1";
		assertFalse(publish(R.id.my_album).isShowing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PublishPhotoActivity.class.getName(), intent.getComponent().getClassName());
		// "from" is 1 for the album and 0 for the camera; -1 would mean it is missing.
		assertEquals(1, intent.getIntExtra("from", -1));

		publish(R.id.take_photo);
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PublishPhotoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("from", -1));

		assertFalse(publish(R.id.publish_news).isShowing());
		assertEquals(PublishNewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackPicksOrShootsForResult() {
		// No user is signed in here, since feedback mode does not ask for sign-in.
		assertFalse(tap(FeedbackActivity.class, R.id.add_picture, R.id.my_album).isShowing());
		IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, result.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, result.intent.getData());
		// Both buttons use request code 300.
		assertEquals(300, result.requestCode);

		tap(FeedbackActivity.class, R.id.add_picture, R.id.take_photo);
		result = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, result.intent.getAction());
		assertEquals(300, result.requestCode);
	}

	@Test
	public void cancelAndOutsideTouchClose() {
		assertFalse(publish(R.id.cancel).isShowing());

		PopupWindow popup = publish(0);
		// An outside touch on the popup's root view closes it.
		popup.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
		assertFalse(popup.isShowing());

		// Also checks show, isShow and dismiss when called directly.
		ChoosMenuPopup menu = new ChoosMenuPopup(activity, false);
		menu.show();
		assertTrue(menu.isShow());
		menu.dismiss();
		assertFalse(menu.isShow());
	}
}
