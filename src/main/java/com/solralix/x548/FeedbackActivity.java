/*
 * Feedback screen whose add picture button opens ChoosMenuPopup in its true mode. There the album
 * and camera buttons start a pick or a capture for result with request code 300, as
 * ChoosMenuPopupTest checks.
 */
package com.solralix.x548;

import android.os.Bundle;
import android.view.View;

import com.solralix.x548.Analytics.AnalyticBaseActivity;
import com.solralix.x548.utils.CameraUtil;

public class FeedbackActivity extends AnalyticBaseActivity {
	public static CameraUtil cameraUtil = new CameraUtil();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		findViewById(R.id.add_picture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ChoosMenuPopup(FeedbackActivity.this, true).show();
			}
		});
	}
}
