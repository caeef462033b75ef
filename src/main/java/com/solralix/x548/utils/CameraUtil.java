package com.solralix.x548.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class CameraUtil {
	/** Picks a picture from the album. */
	public void albumPic(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// The result reaches the activity's onActivityResult with this request code.
		activity.startActivityForResult(intent, requestCode);
	}

	/** Takes a picture with the camera. */
	public void startShoot(Activity activity, int requestCode) {
		// No output URI is given, so the camera returns only a thumbnail in the result's data.
		activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
	}
}
