/*
 * Builds the rows of a scrolling list of stories, each a StarPoint, with an ad row from the Feed
 * list placed as every tenth row once there are more than ten stories. getCount decides how many
 * ad rows fit. getItemViewType places them and maps every other row back to its story. getView
 * inflates or reuses a layout for each row type and fills it. Row types come from a story's show
 * type: plain text, one picture or video, a horizontal strip of pictures, or an action card; taps
 * start other activities, except action-card buttons, which post a message to the handler passed
 * in.
 */
package com.solralix.x548.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solralix.mila.ui.MiLaUtil;
import com.solralix.widget.HorizontalListView;
import com.solralix.x548.ContentActivity;
import com.solralix.x548.SolraLixDragonApp;
import com.solralix.x548.PictureBrowseActivity;
import com.solralix.x548.R;
import com.solralix.x548.StubActivity;
import com.solralix.x548.emoji.ParseMsgUtil;
import com.solralix.x548.entity.MediaEntity;
import com.solralix.x548.entity.RPicture;
import com.solralix.x548.entity.StarPoint;
import com.solralix.x548.entity.XFile;
import com.solralix.x548.fragments.HomepageFragment;
import com.solralix.x548.http.Constants;
import com.solralix.x548.utils.SolralixBitmapDisplayer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.taobao.newxp.controller.ExchangeDataService;
import com.taobao.newxp.view.feed.Feed;
import com.taobao.newxp.view.feed.FeedViewFactory;

import java.util.ArrayList;
import java.util.List;

public class TimeLineAdapter extends BaseAdapter {
	/**
	 * Row view types. They must stay within 0 to getViewTypeCount() - 1, since the list keeps one
	 * pool of reusable views per type and getView casts a reused view's tag according to its type.
	 */
	private final static int TYPE_DEFAULT = 0;
	private final static int TYPE_SINGLEPIC = 1;
	private final static int TYPE_MULTPIC = 2;
	private final static int TYPE_NEWSRECOMMEND = 3;
	private final static int TYPE_ADDAD = 4;

	/**
	 * Spacing of ad rows: one ad per INDEX list rows. Ads appear only when there are more than
	 * INDEX stories.
	 */
	private final static int INDEX = 10;
	
	/**
	 * The constructor replaces both lists with the caller's own lists, so the adapter reads them
	 * directly and later changes show after notifyDataSetChanged. starPoints must not be null,
	 * since getCount reads its size unchecked; a null or empty mFeedList just turns ads off.
	 */
	private ArrayList<StarPoint>starPoints = new ArrayList<StarPoint>();
	private ArrayList<Feed>mFeedList = new ArrayList<Feed>();
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Receives the empty messages sent by the action-card buttons in getView.
	 */
	private Handler handler;
	
	/**
	 * Used to build ad views and to get the application context for them; mContext is used for
	 * inflating rows and starting activities.
	 */
	private Activity mActivity;
	
	/**
	 * Passed on as the "verify" extra only when the picture of a video story is tapped.
	 */
	private boolean verify;

	public TimeLineAdapter(ArrayList<StarPoint> starPoints,Context mContext, boolean verify,Handler handler,ArrayList<Feed>mFeedList,Activity activity) {
		this.starPoints = starPoints;
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		this.verify = verify;
		this.handler = handler;
		this.mFeedList = mFeedList;
		mActivity = activity;
	}

	@Override
	public int getCount() {
		// Adds one ad row per INDEX stories, capped at the number of feeds. With 25 stories and 3
		// feeds, 25/10 = 2 ≤ 3, giving 27 rows. With 25 stories and 1 feed, 2 > 1, giving 26. With
		// 10 or fewer stories, or no feeds, the count is just the story count.
		return (mFeedList != null && mFeedList.size()>0 && starPoints.size() > INDEX) ? (starPoints.size()/INDEX <=mFeedList.size() ? starPoints.size()+starPoints.size()/INDEX : starPoints.size()+mFeedList.size()) : starPoints.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows expose no item object, so this returns null for every position, story rows
		// included.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		int type;
		// Ad rows sit where (position+1) is a multiple of INDEX, so at positions 9, 19, 29 and so
		// on, and only while the ad count stays within the ad rows that getCount adds. Position 0
		// never becomes an ad.
		if (mFeedList != null && mFeedList.size()>0 && position != 0 && (position+1)%INDEX==0 && (position+1)/INDEX <=getCount()-starPoints.size())
			type = TYPE_ADDAD;
		else {
			int btype;
			// Maps a list row back to a story index by dropping the ad rows before it, no more than
			// getCount adds. With 2 ad rows, position 12 maps to story 12 - 1 = 11 and position 20
			// to story 20 - 2 = 18; with none, every position is its story.
			if(position>=INDEX )
				btype = starPoints.get(position-Math.min((position+1)/INDEX, getCount()-starPoints.size())).getShowType();
			else	
				btype = starPoints.get(position).getShowType();
			// Show types 1 and 2 share the single-picture layout, and 3 uses the picture strip.
			// Types 4 and 5 use the action card; any other value falls back to the plain text row.
			switch (btype) {
			case 1:
			case 2:
				type = TYPE_SINGLEPIC;
				break;
			case 3:
				type = TYPE_MULTPIC;
				break;
			case 4:
			case 5:
				type = TYPE_NEWSRECOMMEND;
				break;
			default:
				type = TYPE_DEFAULT;
			}
		}
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the five TYPE_ constants, so each type gets its own pool of recycled views.
		return 5;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DefaultHolder defaultHolder = null;
		SinglePicHolder singlePicHolder = null;
		MultiPicHolder multiPicHolder = null;
		NewsRecommendHolder newsHolder = null;
		final int type = getItemViewType(position);
		// A new row is inflated and its child views are cached in a holder set as its tag. A
		// reused view only arrives for the same type, so the tag cast in the else branch always
		// matches.
		if (convertView == null) {
			switch (type) {
			case TYPE_DEFAULT:
				defaultHolder = new DefaultHolder();
				convertView = mInflater.inflate(R.layout.timeline_item_default, null);
				defaultHolder.titleView = (TextView) convertView.findViewById(R.id.timeline_item_title);
				defaultHolder.topFlag =  (ImageView)convertView.findViewById(R.id.top_flag);
				convertView.setTag(defaultHolder);
				break;
			case TYPE_SINGLEPIC:
				singlePicHolder = new SinglePicHolder();
				convertView = mInflater.inflate(R.layout.timeline_item_singlepic_style, null);
				singlePicHolder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
				singlePicHolder.flowerCount = (TextView) convertView.findViewById(R.id.flower_count);
				singlePicHolder.recentUserFlowerCount = (TextView) convertView.findViewById(R.id.recent_flower_count);
				singlePicHolder.titleView = (TextView) convertView.findViewById(R.id.timeline_item_title);
				singlePicHolder.imageView = (ImageView) convertView.findViewById(R.id.timeline_single_pic);
				singlePicHolder.videoIcon = (ImageView) convertView.findViewById(R.id.video_icon);
				singlePicHolder.picLayout =  convertView.findViewById(R.id.pic_layout);
				singlePicHolder.supportLayout = convertView.findViewById(R.id.time_line_support_layout);
				singlePicHolder.recentUserHeadface=(ImageView)convertView.findViewById(R.id.recent_flower);
				singlePicHolder.topFlag = (ImageView)convertView.findViewById(R.id.top_flag);
				convertView.setTag(singlePicHolder);
				break;
			case TYPE_MULTPIC:
				multiPicHolder = new MultiPicHolder();
				convertView = mInflater.inflate(R.layout.timeline_item_mutipic_style, null);
				multiPicHolder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
				multiPicHolder.flowerCount = (TextView) convertView.findViewById(R.id.flower_count);
				multiPicHolder.recentUserFlowerCount = (TextView) convertView.findViewById(R.id.recent_flower_count);
				multiPicHolder.titleView = (TextView) convertView.findViewById(R.id.timeline_item_title);
				multiPicHolder.hListView = (HorizontalListView) convertView.findViewById(R.id.hlistview);
				multiPicHolder.recentUserHeadface=(ImageView)convertView.findViewById(R.id.recent_flower);
				multiPicHolder.supportLayout=convertView.findViewById(R.id.time_line_support_layout);
				multiPicHolder.topFlag = (ImageView)convertView.findViewById(R.id.top_flag);
				convertView.setTag(multiPicHolder);
				break;
			case TYPE_NEWSRECOMMEND:
				newsHolder = new NewsRecommendHolder();
				convertView = mInflater.inflate(R.layout.timeline_recommend_item, null);
				newsHolder.actionView = (TextView) convertView.findViewById(R.id.action_btn);
				newsHolder.actionText = (TextView) convertView.findViewById(R.id.action_text);
				convertView.setTag(newsHolder);
				break;
			case TYPE_ADDAD:
				// The ad view is built only when the row is first inflated. A reused ad row keeps
				// the feed view added then, and every ad row shows the first feed in mFeedList.
				// The context and the click-error listener are set on the FeedViewFactory class
				// rather than on this row.
				convertView = mInflater.inflate(R.layout.popularize_layout, null);
				LinearLayout mPopularizeLayout = (LinearLayout)convertView.findViewById(R.id.popularize_view);
				FeedViewFactory.context = mActivity.getApplicationContext();
				FeedViewFactory.setmClickErrorListener(new ExchangeDataService.ClickErrorListener() {

					@Override
					public void onClickPromoterError() {
						// Shows a short toast asking the user to check the network when an ad tap
						// fails.
						Toast.makeText(mContext, "网络失败，请检查网络", Toast.LENGTH_SHORT).show();
					}
				});
				View view = FeedViewFactory.getFeedView(mActivity, mFeedList.get(0));
				mPopularizeLayout.addView(view);
				break;
			}
		}else {
			switch (type) {
			case TYPE_DEFAULT:
				defaultHolder = (DefaultHolder) convertView.getTag();
				break;
			case TYPE_SINGLEPIC:
				singlePicHolder = (SinglePicHolder) convertView.getTag();
				break;
			case TYPE_MULTPIC:
				multiPicHolder = (MultiPicHolder) convertView.getTag();
				break;
			case TYPE_NEWSRECOMMEND:
				newsHolder = (NewsRecommendHolder) convertView.getTag();
				break;
			case TYPE_ADDAD:
				break;
			}
		}

		final StarPoint starPoint;
		// Uses the same story mapping as getItemViewType. For an ad row past the first, this
		// resolves to the story just before the ad (the first ad row, 9, resolves to story 9).
		// That story is only passed to the row click listener.
		if(position>=INDEX )
			starPoint = starPoints.get(position-Math.min((position+1)/INDEX, getCount()-starPoints.size()));
		else
			starPoint = starPoints.get(position);
		switch (type) {
		case TYPE_DEFAULT:
			SpannableStringBuilder contentStr = ParseMsgUtil.convetToHtml(starPoint.getTitle(),SolraLixDragonApp.app);
			defaultHolder.titleView.setText(contentStr, TextView.BufferType.SPANNABLE);
			// The story date is read as epoch milliseconds, and a date still in the future shows
			// the top flag. A non-numeric date throws NumberFormatException out of getView.
			long time = Long.parseLong(starPoint.getSpDate());
			if (time>System.currentTimeMillis()) {
				defaultHolder.topFlag.setVisibility(View.VISIBLE);
			}else {
				defaultHolder.topFlag.setVisibility(View.GONE);
			}
			break;
		case TYPE_SINGLEPIC:
			contentStr = ParseMsgUtil.convetToHtml(starPoint.getTitle(), SolraLixDragonApp.app);
			singlePicHolder.titleView.setText(contentStr, TextView.BufferType.SPANNABLE);
			singlePicHolder.commentCount.setText(String.valueOf(starPoint.getCommentCount()));
			singlePicHolder.flowerCount.setText(String.valueOf(starPoint.getUpCount()));
			// The picture frame is a square with side screenwidth/3.6. It is slightly larger than
			// the screenwidth/3.8 box the picture itself is fitted into below.
			singlePicHolder.picLayout.getLayoutParams().width=(int) (SolraLixDragonApp.screenwidth/3.6);
			singlePicHolder.picLayout.getLayoutParams().height=(int) (SolraLixDragonApp.screenwidth/3.6);
			if (starPoint.getCommentCount()>0) {
				singlePicHolder.commentCount.setVisibility(View.VISIBLE);
			}else {
				singlePicHolder.commentCount.setVisibility(View.GONE);
			}
			// Any failure while picking or loading the picture is ignored, such as a story with no
			// photos or a non-numeric mid. The row's previous image is cleared first, so it then
			// shows none.
			Picasso.with(SolraLixDragonApp.app).cancelRequest(singlePicHolder.imageView);
			singlePicHolder.imageView.setImageDrawable(null);
			try {
				String mid = "0";
				RPicture picture  = null;
				// Show type 1 marks a video: the icon is shown and a tap opens the story in
				// ContentActivity. Otherwise a tap opens the story's photos in
				// PictureBrowseActivity at the first one. The listener is set on every bind, so a
				// reused row does not keep the previous story's action.
				if (starPoint.getShowType() == 1) {
					singlePicHolder.videoIcon.setVisibility(View.VISIBLE);
					singlePicHolder.imageView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(mContext, ContentActivity.class);
							intent.putExtra("slm", starPoint);
							intent.putExtra("verify", verify);
							// Rows 0 to 3 pass their own position as the index and later rows pass
							// one less, so row 5 passes 4. The strip tap and whole-row tap
							// listeners below use the same rule.
							if(position>3)
								intent.putExtra("index", position-1);
							else
								intent.putExtra("index", position);
							mContext.startActivity(intent);
						}
					});
				}else {
					singlePicHolder.videoIcon.setVisibility(View.GONE);
					singlePicHolder.imageView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(mContext, PictureBrowseActivity.class);
							intent.putExtra("files", starPoint.getPhotos());
							intent.putExtra("index", 0);	
							intent.putExtra("starpoint", starPoint);
							mContext.startActivity(intent);
						}
					});				
				}
				// The picture comes from the first video's first media file when the story has
				// videos, otherwise from the first photo, using the "300-150" entry in both cases.
				// mid stays "0" if the video has no media files.
				if (starPoint.getVideos().size() > 0) {
					MediaEntity me = starPoint.getVideos().get(0);
					if (me != null) {
						List<XFile> vFiles = me.getMediaDetails();
						if (vFiles != null && vFiles.size()>0) {
							picture = vFiles.get(0).getMediaInfoHashMap().get("300-150");
							mid = vFiles.get(0).getMid();
						}
					}
				}else {
					picture = starPoint.getPhotos().get(0).getRPicture("300-150");
					mid = starPoint.getPhotos().get(0).getMid();
				}
				// Fits the picture inside a square box of side screenwidth/3.8, keeping its aspect
				// ratio. The longer side gets the box side, and the shorter side is scaled by the
				// same factor. With a box of 200, a picture 400 wide and 100 high gives postScale
				// 2.0 and a 200 by 50 view; a square picture fills the box.
				if (picture != null) {
					int pHeight = picture.getHeight();
					int pWidth = picture.getWidth();
					int vHeight = (int) (SolraLixDragonApp.screenwidth/3.8) ;
					int vWidth = (int) (SolraLixDragonApp.screenwidth/3.8) ;
					if (pHeight>pWidth) {
						float postScale = pHeight *1.0f /vHeight;
						vWidth = (int) (pWidth/postScale);
					}else if (pHeight<pWidth) {
						float postScale = pWidth *1.0f /vWidth;
						vHeight = (int) (pHeight/postScale);
					}else {
						vHeight = (int) (SolraLixDragonApp.screenwidth/3.8) ;
						vWidth = (int) (SolraLixDragonApp.screenwidth/3.8) ;
					}
					singlePicHolder.imageView.getLayoutParams().width=vWidth;
					singlePicHolder.imageView.getLayoutParams().height=vHeight;
					// The URL asks for the picture at the view size just computed.
					Picasso.with(SolraLixDragonApp.app)
					.load(MiLaUtil.getPictureUrl(Long.parseLong(mid), vWidth, vHeight, 2, 80, "jpg"))
					.into(singlePicHolder.imageView);

				}
			} catch (Exception e) {
			}
			// With no recent supporters, the supporter area and flower count are hidden. Otherwise
			// the text puts the supporter count in place of $var, and the first supporter's head
			// image is loaded.
			if ( starPoint.getLastSupportUsers().size()<1) {
				singlePicHolder.supportLayout.setVisibility(View.GONE);
				singlePicHolder.flowerCount.setVisibility(View.GONE);
			}else {
				singlePicHolder.flowerCount.setVisibility(View.VISIBLE);
				singlePicHolder.supportLayout.setVisibility(View.VISIBLE);
				singlePicHolder.recentUserFlowerCount.setText(SolraLixDragonApp.app.getString(R.string.support_flower).replace("$var", String.valueOf(starPoint.getLastSupportCount())));
				Picasso.with(SolraLixDragonApp.app).load(starPoint.getLastSupportUsers().get(0).getHeadimage())
				.transform(new Transformation() {

					@Override
					public String key() {

						return "circle";
					}

					@Override
					public Bitmap transform(Bitmap source) {
						Bitmap bmp = SolralixBitmapDisplayer.getRoundedCornerBitmap(source);
						if (source != null) {
							source.recycle();
						}
						return bmp;
					}
				}).into(singlePicHolder.recentUserHeadface);
				
				// Tapping the head image opens the first supporter's home page through
				// startHomepage.
				singlePicHolder.recentUserHeadface.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						//do go to page
						startHomepage(starPoint.getLastSupportUsers().get(0).getId());
						
					}
				});
			}
			//show the top flag of the story or not!
			time = Long.parseLong(starPoint.getSpDate());
			if (time>System.currentTimeMillis()) {
				singlePicHolder.topFlag.setVisibility(View.VISIBLE);
			}else {
				singlePicHolder.topFlag.setVisibility(View.GONE);
			}
			break;
		case TYPE_MULTPIC:
			contentStr = ParseMsgUtil.convetToHtml(starPoint.getTitle(), SolraLixDragonApp.app);
			multiPicHolder.titleView.setText(contentStr, TextView.BufferType.SPANNABLE);
			multiPicHolder.commentCount.setText(String.valueOf(starPoint.getCommentCount()));
			multiPicHolder.flowerCount.setText(String.valueOf(starPoint.getUpCount()));
			if (starPoint.getCommentCount()>0) {
				multiPicHolder.commentCount.setVisibility(View.VISIBLE);
			}else {
				multiPicHolder.commentCount.setVisibility(View.GONE);
			}
			// The strip height is screenwidth/3.5, and a new HListAdapter over the story's photos
			// is set on each bind.
			multiPicHolder.hListView.getLayoutParams().height=(int) (SolraLixDragonApp.screenwidth/3.5);
			multiPicHolder.hListView.setAdapter(new HListAdapter(starPoint.getPhotos(),4f));
			// Inside this listener, position is the tapped photo's index in the strip and shadows
			// the row position, so the picture viewer opens at that photo.
			multiPicHolder.hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(mContext, PictureBrowseActivity.class);
					intent.putExtra("files", starPoint.getPhotos());
					intent.putExtra("index", position);	
					intent.putExtra("starpoint", starPoint);
					mContext.startActivity(intent);
				}
			});
			// This listener uses the row position and sends only the story and the index, with no
			// verify extra.
			multiPicHolder.hListView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mContext, ContentActivity.class);
					intent.putExtra("slm", starPoint);
					if(position>3)
					intent.putExtra("index", position-1);
					else
						intent.putExtra("index", position);
					mContext.startActivity(intent);					
				}
			});
			
			if ( starPoint.getLastSupportUsers().size()<1) {
				multiPicHolder.supportLayout.setVisibility(View.GONE);
				multiPicHolder.flowerCount.setVisibility(View.GONE);
			}else {
				multiPicHolder.supportLayout.setVisibility(View.VISIBLE);
				multiPicHolder.flowerCount.setVisibility(View.VISIBLE);
				multiPicHolder.recentUserFlowerCount.setText(SolraLixDragonApp.app.getString(R.string.support_flower).replace("$var", String.valueOf(starPoint.getLastSupportCount())));
				// Same supporter head-image load and rounding as in the single-picture row.
				Picasso.with(SolraLixDragonApp.app).load(starPoint.getLastSupportUsers().get(0).getHeadimage())
				.transform(new Transformation() {

					@Override
					public String key() {

						return "circle";
					}

					@Override
					public Bitmap transform(Bitmap source) {

						Bitmap bmp = SolralixBitmapDisplayer.getRoundedCornerBitmap(source);
						if (source != null) {
							source.recycle();
						}
						return bmp;
					}
				}).into(multiPicHolder.recentUserHeadface);
				multiPicHolder.recentUserHeadface.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						//do go to page
						startHomepage(starPoint.getLastSupportUsers().get(0).getId());					
					}
				});
			}
			//show the top flag of the story or not!
			time = Long.parseLong(starPoint.getSpDate());
			if (time>System.currentTimeMillis()) {
				multiPicHolder.topFlag.setVisibility(View.VISIBLE);
			}else {
				multiPicHolder.topFlag.setVisibility(View.GONE);
			}
			break;
		case TYPE_NEWSRECOMMEND:
			// Only show types 4 and 5 reach this row type, so one branch always runs and the
			// reused button always gets a fresh listener. Type 5 sends message 7 and type 4 sends
			// message 6 to the handler. The follow tip puts Constants.STARNAME in place of $var.
			if (starPoint.getShowType() == 5) {
				newsHolder.actionView.setText(R.string.apply_text);
				newsHolder.actionText.setText(R.string.news_apply_tip);
				newsHolder.actionView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						handler.sendEmptyMessage(7);
					}
				});
			}else if (starPoint.getShowType() == 4) {
				newsHolder.actionView.setText(R.string.concern);
				String string = SolraLixDragonApp.app.getString(R.string.news_follow_tip);
				newsHolder.actionText.setText(string.replace("$var", Constants.STARNAME));
				newsHolder.actionView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						handler.sendEmptyMessage(6);
					}
				});
			}
			break;
		case TYPE_ADDAD:
			break;
		}
		// Every other row type, ad rows included, opens its resolved story in ContentActivity when
		// tapped. Action-card rows clear the listener so a reused view does not keep one from an
		// earlier row.
		if (type!=TYPE_NEWSRECOMMEND) {
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mContext, ContentActivity.class);
					intent.putExtra("slm", starPoint);
					if(position>3)
					intent.putExtra("index", position-1);
					else
						intent.putExtra("index", position);
					mContext.startActivity(intent);
				}
			});
		}else {
			convertView.setOnClickListener(null);
		}
		return convertView;
	}
	/**
	 * Opens a home page by starting StubActivity with the HomepageFragment class as an extra and
	 * the user id stored under "guid" in a nested bundle.
	 */
	private void startHomepage(String uid) {
		Intent intent =new Intent(mContext, StubActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("guid", uid);
		intent.putExtra("bundle", bundle);
		intent.putExtra("fragmentclass",HomepageFragment.class);
		mContext.startActivity(intent);
	}
	/**
	 * Holders cache a row's child views so that a reused row skips findViewById. Each layout type
	 * has its own holder class, and the ad row keeps none.
	 */
	class DefaultHolder {
		TextView titleView;
		ImageView topFlag;
	}
	class SinglePicHolder {
		TextView titleView;
		ImageView imageView;
		TextView flowerCount;
		TextView commentCount;
		ImageView videoIcon;
		View picLayout;
		TextView recentUserFlowerCount;
		ImageView recentUserHeadface;
		View supportLayout;
		ImageView topFlag;
	}
	class MultiPicHolder {
		TextView titleView;
		HorizontalListView hListView;
		TextView flowerCount;
		TextView commentCount;
		TextView recentUserFlowerCount;
		ImageView recentUserHeadface;
		View supportLayout;
		ImageView topFlag;
	}
	class NewsRecommendHolder {
		TextView actionView;
		TextView actionText;
	}

}
