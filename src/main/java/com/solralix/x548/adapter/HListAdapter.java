/*
 * Adapter for a horizontal strip of photos. Each view is a square ImageView whose side is the
 * screen width divided by perScreen, loaded through Picasso from the picture server at that size.
 */
package com.solralix.x548.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solralix.mila.ui.MiLaUtil;
import com.solralix.x548.SolraLixDragonApp;
import com.solralix.x548.entity.XFile;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** One square picture per photo, perScreen of them to a screen's width. */
public class HListAdapter extends BaseAdapter {
	private ArrayList<XFile> photos;
	private float perScreen;

	public HListAdapter(ArrayList<XFile> photos, float perScreen) {
		this.photos = photos;
		this.perScreen = perScreen;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so item clicks report the same number twice.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(parent.getContext()) : (ImageView) convertView;
		// For example a 1080 px screen and perScreen 3.8 give 1080 / 3.8 = 284.2, truncated to
		// 284.
		int size = (int) (SolraLixDragonApp.screenwidth / perScreen);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The mid must be a decimal long; any other string throws NumberFormatException here.
		Picasso.with(SolraLixDragonApp.app)
		.load(MiLaUtil.getPictureUrl(Long.parseLong(photos.get(position).getMid()), size, size, 2, 80, "jpg"))
		.into(imageView);
		return imageView;
	}
}
