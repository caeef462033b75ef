/*
 * Lays out every adapter view at once in a single LinearLayout inside the scroll view, with no
 * view recycling. Each child's click reports its position and the adapter's item id to the
 * listener. The listener field is read at tap time, so it may be set before or after setAdapter.
 */
package com.solralix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/** A horizontally scrolling row of the adapter's views; a tap on one reports its position. */
public class HorizontalListView extends HorizontalScrollView {
	private LinearLayout mRow;
	private AdapterView.OnItemClickListener mOnItemClickListener;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRow = new LinearLayout(context);
		addView(mRow);
	}

	public void setAdapter(final ListAdapter adapter) {
		// Calling setAdapter again replaces all children. Later data changes in the adapter are
		// not observed, so a changed list needs another setAdapter call.
		mRow.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View child = adapter.getView(i, null, mRow);
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						// The AdapterView argument is null, so listeners must not rely on it.
						mOnItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
					}
				}
			});
			mRow.addView(child);
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}
}
