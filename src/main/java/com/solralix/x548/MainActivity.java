/*
 * Lists the StarPoint stories of extra "starpoints" through TimeLineAdapter, which also receives
 * the shared handler and feeds list; the publish button opens ChoosMenuPopup in its false mode.
 */
package com.solralix.x548;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.solralix.x548.Analytics.AnalyticBaseActivity;
import com.solralix.x548.adapter.TimeLineAdapter;
import com.solralix.x548.entity.StarPoint;
import com.taobao.newxp.view.feed.Feed;

import java.util.ArrayList;

/** Shows the timeline stories handed in extra "starpoints"; the timeline server is outside code. */
public class MainActivity extends AnalyticBaseActivity {
	/**
	 * The adapter's recommend cards post messages 6 and 7 to this handler, as MainActivityTest
	 * checks.
	 */
	final Handler handler = new Handler();
	final ArrayList<Feed> feeds = new ArrayList<Feed>();

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ArrayList<StarPoint> stories = (ArrayList<StarPoint>) getIntent().getSerializableExtra("starpoints");
		if (stories == null) {
			stories = new ArrayList<StarPoint>();
		}
		// With this one Feed, 25 stories get a single ad row at position 9; tests refill this same
		// list to try other counts.
		feeds.add(new Feed());
		((ListView) findViewById(R.id.list)).setAdapter(new TimeLineAdapter(stories, this, false, handler, feeds, this));
		findViewById(R.id.publish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ChoosMenuPopup(MainActivity.this, false).show();
			}
		});
	}
}
