/*
 * Robolectric tests of the timeline, which MainActivity fills from the "starpoints" extra. The
 * adapter's rows are checked for ad placement by feed count and view type by show type. They are
 * also checked for bound text and visibility, picture size and address, handler messages, and the
 * screens and extras that taps start. Rows are built with getView on a null convertView, and
 * started activities are read from the activity's shadow.
 */
package com.solralix.x548;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solralix.mila.ui.MiLaUtil;
import com.solralix.x548.entity.MediaEntity;
import com.solralix.x548.entity.RPicture;
import com.solralix.x548.entity.StarPoint;
import com.solralix.x548.entity.UserEntity;
import com.solralix.x548.entity.XFile;
import com.solralix.x548.fragments.HomepageFragment;
import com.solralix.x548.http.Constants;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.taobao.newxp.view.feed.Feed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private ListView list;

	/**
	 * setSpDate("0") puts the pin end in the past, so no top flag shows.
	 */
	static StarPoint story(int showType, String title) {
		StarPoint s = new StarPoint();
		s.setShowType(showType);
		s.setTitle(title);
		s.setSpDate("0");
		return s;
	}

	/**
	 * Stores one size under key "300-150", the size from which the single picture row is fitted.
	 */
	static XFile photo(String mid, int width, int height) {
		XFile f = new XFile();
		f.setMid(mid);
		RPicture p = new RPicture();
		p.setWidth(width);
		p.setHeight(height);
		f.getMediaInfoHashMap().put("300-150", p);
		return f;
	}

	private BaseAdapter start(StarPoint... stories) {
		ArrayList<StarPoint> points = new ArrayList<StarPoint>();
		for (StarPoint s : stories) {
			points.add(s);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		intent.putExtra("starpoints", points);
		activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		list = (ListView) activity.findViewById(R.id.list);
		return (BaseAdapter) list.getAdapter();
	}

	/**
	 * Refills the same feeds list the activity handed to the adapter, then notifies the adapter so
	 * rows are recounted.
	 */
	private BaseAdapter startTitles(int count, int feeds) {
		StarPoint[] stories = new StarPoint[count];
		for (int i = 0; i < count; i++) {
			stories[i] = story(0, "s" + i);
		}
		BaseAdapter adapter = start(stories);
		activity.feeds.clear();
		for (int i = 0; i < feeds; i++) {
			activity.feeds.add(new Feed());
		}
		adapter.notifyDataSetChanged();
		return adapter;
	}

	/**
	 * Builds a fresh row on each call, apart from the ListView's laid-out children.
	 */
	private View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private Intent next() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startListsStoriesAndOpensPublishPopup() {
		start(story(0, "first"), story(0, "second"));
		// setup lays out both rows, so the ListView has two children.
		assertEquals(2, list.getChildCount());
		assertEquals("first", text(list.getChildAt(0), R.id.timeline_item_title));
		assertEquals("second", text(list.getChildAt(1), R.id.timeline_item_title));

		activity.findViewById(R.id.publish).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
	}

	/** Rows of ads and stories: every story once, in order, ads only where getCount adds them. */
	private List<String> rows(BaseAdapter adapter) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// View type 4 marks an ad row.
			rows.add(adapter.getItemViewType(i) == 4 ? "ad" : text(row(i), R.id.timeline_item_title));
		}
		return rows;
	}

	/**
	 * Each ad is inserted in turn, so later indexes count earlier ads: expected(25, 9, 19) is s0
	 * to s8, ad, s9 to s17, ad, s18 to s24, which makes 27 rows.
	 */
	private static List<String> expected(int count, int... adRows) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			rows.add("s" + i);
		}
		for (int ad : adRows) {
			rows.add(ad, "ad");
		}
		return rows;
	}

	@Test
	public void rowCountAndAdRowsFollowTheFeeds() {
		// Five feeds give only two ads in 25 stories, at rows 9 and 19. One feed gives only row 9.
		// No feeds, or only 10 stories, give none.
		assertEquals(expected(25, 9, 19), rows(startTitles(25, 5)));
		assertEquals(expected(25, 9), rows(startTitles(25, 1)));
		assertEquals(expected(15), rows(startTitles(15, 0)));
		assertEquals(expected(10), rows(startTitles(10, 1)));
	}

	@Test
	public void showTypesPickTheirRows() {
		BaseAdapter adapter = start(story(1, "a"), story(2, "b"), story(3, "c"), story(4, "d"), story(5, "e"), story(7, "f"));
		// Show types 1 and 2 share view type 1, 3 gets 2, 4 and 5 get 3, and 7 falls back to 0.
		int[] types = { 1, 1, 2, 3, 3, 0 };
		for (int i = 0; i < types.length; i++) {
			assertEquals(types[i], adapter.getItemViewType(i));
		}
	}

	@Test
	public void bindsTitleFlagAndCounts() {
		StarPoint pinned = story(3, "<b>bold</b> tail");
		// A pin end 100 seconds ahead shows the top flag.
		pinned.setSpDate(String.valueOf(System.currentTimeMillis() + 100000));
		pinned.setCommentCount(0);
		StarPoint past = story(3, "plain");
		past.setCommentCount(5);
		UserEntity user = new UserEntity();
		user.setId("u7");
		past.getLastSupportUsers().add(user);
		past.setLastSupportCount(12);
		start(pinned, past);

		View row = row(0);
		Spanned title = (Spanned) ((TextView) row.findViewById(R.id.timeline_item_title)).getText();
		assertEquals("bold tail", title.toString());
		// The bold span covers the first four characters, "bold".
		StyleSpan[] spans = title.getSpans(0, 4, StyleSpan.class);
		assertEquals(1, spans.length);
		assertEquals(View.VISIBLE, row.findViewById(R.id.top_flag).getVisibility());
		// A zero comment count and no supporters hide the count, the support line and the flower
		// count.
		assertEquals(View.GONE, row.findViewById(R.id.comment_count).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.time_line_support_layout).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.flower_count).getVisibility());

		row = row(1);
		assertEquals(View.GONE, row.findViewById(R.id.top_flag).getVisibility());
		assertEquals("5", text(row, R.id.comment_count));
		assertEquals(View.VISIBLE, row.findViewById(R.id.comment_count).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.time_line_support_layout).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.flower_count).getVisibility());
		// "$var" in the support text becomes lastSupportCount, 12.
		assertEquals(activity.getString(R.string.support_flower).replace("$var", "12"), text(row, R.id.recent_flower_count));

		row.findViewById(R.id.recent_flower).performClick();
		Intent intent = next();
		assertEquals(StubActivity.class.getName(), intent.getComponent().getClassName());
		// Building the started StubActivity shows the supporter's id reaching HomepageFragment as
		// argument "guid".
		StubActivity stub = Robolectric.buildActivity(StubActivity.class, intent).setup().get();
		HomepageFragment fragment = (HomepageFragment) stub.getFragmentManager().findFragmentById(android.R.id.content);
		assertEquals("u7", fragment.getArguments().getString("guid"));
	}

	@Test
	public void singlePictureIsFittedAndLoaded() throws Exception {
		final List<String> urls = new ArrayList<String>();
		// Puts a Picasso instance into the private static singleton, so Picasso.with returns it.
		// Its transformer then records every request address before any load.
		Field singleton = Picasso.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		singleton.set(null, new Picasso.Builder(RuntimeEnvironment.getApplication()).requestTransformer(new Picasso.RequestTransformer() {
			@Override
			public Request transformRequest(Request request) {
				urls.add(request.uri.toString());
				return request;
			}
		}).build());
		StarPoint point = story(2, "p");
		point.getPhotos().add(photo("42", 600, 400));
		start(point);

		View image = row(0).findViewById(R.id.timeline_single_pic);
		// The box is the screen width over 3.8, and the height keeps the 600 by 400 ratio: a box
		// of 284 gives 400 / (600 / 284) = 189.3, so 189.
		int box = (int) (SolraLixDragonApp.screenwidth / 3.8);
		int height = (int) (400 / (600f / box));
		assertEquals(box, image.getLayoutParams().width);
		assertEquals(height, image.getLayoutParams().height);
		// The string mid "42" appears as the number 42 in the address.
		assertTrue(urls.contains(MiLaUtil.getPictureUrl(42, box, height, 2, 80, "jpg")));

		image.performClick();
		Intent intent = next();
		assertEquals(PictureBrowseActivity.class.getName(), intent.getComponent().getClassName());
		// The picture tap passes the story's photos, the tapped index 0 and the story itself.
		assertEquals(point.getPhotos(), intent.getSerializableExtra("files"));
		assertEquals(0, intent.getIntExtra("index", -1));
		assertEquals("p", ((StarPoint) intent.getSerializableExtra("starpoint")).getTitle());
	}

	@Test
	public void recommendCardsSendHandlerMessages() {
		start(story(4, "follow"), story(5, "apply"));
		View row = row(0);
		// The follow card fills "$var" with the star's name.
		assertEquals(activity.getString(R.string.news_follow_tip).replace("$var", Constants.STARNAME), text(row, R.id.action_text));
		row.findViewById(R.id.action_btn).performClick();
		// Card buttons post message 6 for follow and 7 for apply on the activity's handler.
		assertTrue(activity.handler.hasMessages(6));

		row = row(1);
		assertEquals(activity.getString(R.string.apply_text), text(row, R.id.action_btn));
		row.findViewById(R.id.action_btn).performClick();
		assertTrue(activity.handler.hasMessages(7));
		// The card row has no click of its own, so performClick returns false.
		assertFalse(row.performClick());
	}

	@Test
	public void adRowHoldsTheAdView() {
		startTitles(11, 1);
		// 11 stories and one feed put an ad at row 9, holding one view.
		ViewGroup ad = (ViewGroup) row(9).findViewById(R.id.popularize_view);
		assertEquals(1, ad.getChildCount());
	}

	@Test
	public void tapsOpenContentAndPictures() {
		StarPoint video = story(1, "v");
		MediaEntity media = new MediaEntity();
		media.getMediaDetails().add(photo("9", 300, 150));
		video.getVideos().add(media);
		StarPoint strip = story(3, "strip");
		strip.getPhotos().add(photo("1", 10, 10));
		strip.getPhotos().add(photo("2", 10, 10));
		// Rows 0 to 4 are plain stories, row 5 is the video and row 6 is the photo strip.
		start(story(0, "s0"), story(0, "s1"), story(0, "s2"), story(0, "s3"), story(0, "s4"), video, strip);

		row(4).performClick();
		Intent intent = next();
		assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("s4", ((StarPoint) intent.getSerializableExtra("slm")).getTitle());
		// Row 4 sends index 3 and row 2 sends index 2, so the index is not always the row.
		assertEquals(3, intent.getIntExtra("index", -1));
		row(2).performClick();
		assertEquals(2, next().getIntExtra("index", -1));

		// Tapping a video's picture opens the story, not the picture browser.
		row(5).findViewById(R.id.timeline_single_pic).performClick();
		intent = next();
		assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("v", ((StarPoint) intent.getSerializableExtra("slm")).getTitle());

		ViewGroup hlist = (ViewGroup) row(6).findViewById(R.id.hlistview);
		// The strip's first child is its LinearLayout row, with one picture per photo.
		ViewGroup pictures = (ViewGroup) hlist.getChildAt(0);
		assertEquals(2, pictures.getChildCount());
		pictures.getChildAt(1).performClick();
		intent = next();
		assertEquals(PictureBrowseActivity.class.getName(), intent.getComponent().getClassName());
		// A picture in the strip sends its own position as the index.
		assertEquals(1, intent.getIntExtra("index", -1));
		// A tap on the strip view itself opens the story.
		hlist.performClick();
		assertEquals("strip", ((StarPoint) next().getSerializableExtra("slm")).getTitle());
	}
}
