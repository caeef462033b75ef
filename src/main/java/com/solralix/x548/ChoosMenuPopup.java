/*
 * Builds a bottom-anchored popup menu with album, camera, text-post and cancel buttons, and tracks
 * whether it is showing. The constructor inflates the layout, wires each button and installs an
 * outside-touch handler. After that, show and dismiss toggle the window and the isShow flag. When
 * isFeed is true the album and camera buttons go straight to FeedbackActivity.cameraUtil;
 * otherwise they, like the text-post button, hand an activity launch to LoginHelper.login as a
 * callback. Every button click ends by dismissing the popup.
 */
package com.solralix.x548;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class ChoosMenuPopup {
	private PopupWindow mPopup;
	private Activity mActivity;
	private View btnAlbum;
	private View btnTakePic;
	private View btnCancel;
	private View btnPublishNews;
	private boolean isFeed;
	private boolean isShow;//记录显示状态
	public ChoosMenuPopup(final Activity mActivity,boolean isfeed) {
		this.mActivity = mActivity;
		View view = mActivity.getLayoutInflater().inflate(R.layout.choose_menu,
				null);
		// Full width and content height; the last argument false makes the window not focusable.
		mPopup = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, false);
		mPopup.setOutsideTouchable(true);
		btnAlbum = view.findViewById(R.id.my_album);
		btnTakePic = view.findViewById(R.id.take_photo);
		btnCancel = view.findViewById(R.id.cancel);
		btnPublishNews = view.findViewById(R.id.publish_news);
		this.isFeed = isfeed;
		
			
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		btnAlbum.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isFeed){ // 在相册选取照片
					FeedbackActivity.cameraUtil.albumPic(mActivity, 300);
				}else{
					LoginHelper.login(mActivity, new OnClickListener() { // 跳转到发布照片页面

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mActivity,
									PublishPhotoActivity.class);
							// The "from" extra tells PublishPhotoActivity which button started it:
							// 1 for the album button here, 0 for the camera button below.
							intent.putExtra("from", 1);
							mActivity.startActivity(intent);
						}
					});
				}
				dismiss();
			}
		});
		btnTakePic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isFeed){// 拍照
					FeedbackActivity.cameraUtil.startShoot(mActivity, 300);
				}else{
					LoginHelper.login(mActivity, new OnClickListener() {// 跳转到发布照片页面

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mActivity,
									PublishPhotoActivity.class);
							intent.putExtra("from", 0);
							mActivity.startActivity(intent);
						}
					});
				}
				dismiss();
			}
		});

		btnPublishNews.setOnClickListener(new OnClickListener() { // 跳转到发布文字页面

			@Override
			public void onClick(View v) {
				LoginHelper.login(mActivity, new OnClickListener() {// 跳转到发布文字页面

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity,
								PublishNewsActivity.class);
						mActivity.startActivity(intent);
					}
				});
				dismiss();
			}
		});

		// An empty BitmapDrawable gives the window a background. Together with
		// setOutsideTouchable, this lets ACTION_OUTSIDE events reach the interceptor below.
		mPopup.setBackgroundDrawable(new BitmapDrawable());
		mPopup.setTouchable(true);

		mPopup.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_OUTSIDE is consumed here; returning false for other events lets taps
				// reach the buttons normally.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					dismiss();
					return true;
				}
				return false;
			}
		});
	}

	public void show() {
		// The animation style is set before each show: it slides the popup up on show and down on
		// dismiss.
		mPopup.setAnimationStyle(R.style.popup_slide);
		mPopup.showAtLocation(mActivity.getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);
		setShow(true);
	}

	public void dismiss() {
		mPopup.setAnimationStyle(R.style.popup_slide);
		mPopup.dismiss();
		setShow(false);
	}
	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * Reflects the last show or dismiss call made through this class, including the dismissal from
	 * an outside touch.
	 */
	public boolean isShow() {
		return isShow;
	}

}
