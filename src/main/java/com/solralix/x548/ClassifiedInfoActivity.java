/*
 * Lets the user pick which kinds of reminders to receive and saves the choice to the local remind
 * table. onCreate reads a RemindEntity from the intent, initView checks one box per stored type
 * code 0 to 6, and clickView attaches a shared change listener and the save handler. The
 * checkedTypes array is the state all three share: index i holds whether type i is chosen. On
 * save, every true index becomes a string in the list written to RemindSqlManager. Box 0 ("all")
 * also controls whether the per-type section is visible.
 */
package com.solralix.x548;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solralix.x548.Analytics.AnalyticBaseActivity;
import com.solralix.x548.db.RemindSqlManager;
import com.solralix.x548.entity.RemindEntity;
import com.solralix.x548.http.Constants;

import java.util.ArrayList;
import java.util.HashMap;

//动往类型设置
public class ClassifiedInfoActivity extends AnalyticBaseActivity{

	private RemindSqlManager remManager;
	private CheckBox mAll_settings_check;//全部动往
	private CheckBox mPrivate_letter_check;//私信
	private CheckBox mAttention_check;//关注用户
	private CheckBox mComment_check;//动往评论
	private CheckBox mNews_check;//动往消息
	private CheckBox mGroup_chat_check;//群聊
	private CheckBox mSystem_check;//系统消息
	private TextView mLinedownAll;
	private TextView mTypeSave;//类型保存
	private RelativeLayout mReminds_news;//全部动往
	
	private RemindEntity remEntity;
	private String UserID;
	/**
	 * Seven slots for type codes 0 through 6; the array index is the type code itself, and the
	 * save loop turns each true index back into a string.
	 */
	private boolean[] checkedTypes=new boolean[7];//选择状态
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, so this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_type);
		remManager=RemindSqlManager.getInstance(SolraLixDragonApp.app);
		// initView dereferences remEntity without a null check, so the intent must carry the
		// entity under this key.
		remEntity=(RemindEntity) getIntent().getSerializableExtra(RemindSettingActivity.typeKey);
		UserID=getIntent().getStringExtra(RemindSettingActivity.userID);
		initView();
		clickView();
	}
    public void initView(){
    	mAll_settings_check=(CheckBox) findViewById(R.id.all_settings_check);
    	mPrivate_letter_check=(CheckBox) findViewById(R.id.private_letter_check);
    	mAttention_check=(CheckBox) findViewById(R.id.attention_check);
    	mComment_check=(CheckBox) findViewById(R.id.comment_check);
    	mNews_check=(CheckBox) findViewById(R.id.news_check);
    	mGroup_chat_check=(CheckBox) findViewById(R.id.group_chat_check);
    	mSystem_check=(CheckBox) findViewById(R.id.system_check);
    	mTypeSave=(TextView) findViewById(R.id.type_save);
    	
    	mLinedownAll=(TextView) findViewById(R.id.line_downAll);
    	mReminds_news=(RelativeLayout) findViewById(R.id.reminds_allnews);
    	
    	
		// Each entry of the remind type list is a numeric string; an empty list (all unchecked and
		// saved) checks nothing. A first type 0 ("all") also shows the per-type section.
		if (!remEntity.getRemind_type().isEmpty() && Integer.parseInt(remEntity.getRemind_type().get(0))==0) {//接收所有动往的提醒
			mAll_settings_check.setChecked(true);
			mReminds_news.setVisibility(View.VISIBLE);
			mLinedownAll.setVisibility(View.VISIBLE);
		}else {
			mReminds_news.setVisibility(View.GONE);
			mLinedownAll.setVisibility(View.GONE);
		}
		// Each code is parsed with Integer.parseInt, so a non-numeric entry throws
		// NumberFormatException. Codes outside 0 to 6 fall to default and are ignored, and a
		// repeated code just sets the same box again. Because case 0 shows the section, a list
		// like ["2","0"] ends with the section visible even though the check above hid it.
		for(int i=0;i<remEntity.getRemind_type().size();i++){
    		switch (Integer.parseInt(remEntity.getRemind_type().get(i))) {
			case 0:
				//全部动往
				mAll_settings_check.setChecked(true);
				mReminds_news.setVisibility(View.VISIBLE);
				mLinedownAll.setVisibility(View.VISIBLE);
				checkedTypes[0] = true;
				break;
			case 1:
				//私信
				mPrivate_letter_check.setChecked(true);
				checkedTypes[1] = true;
				break;
			case 2:
				//关注用户
				mAttention_check.setChecked(true);
				checkedTypes[2] = true;
				break;
			case 3:
				//动往评论
				mComment_check.setChecked(true);
				checkedTypes[3] = true;
				break;
			case 4:
				//动往被赞
				mNews_check.setChecked(true);
				checkedTypes[4] = true;
				break;
			case 5:
				//群聊
				mGroup_chat_check.setChecked(true);
				checkedTypes[5] = true;
				break;
			case 6:
				//系统消息
				mSystem_check.setChecked(true);
				checkedTypes[6] = true;
				break;

			default:
				break;
			}

    	}
    	
    }
    
    public void clickView() {
		// Listeners are attached after initView, so the initial setChecked calls there do not pass
		// through this listener. checkedTypes was already filled directly in that loop.
		mAll_settings_check.setOnCheckedChangeListener(cheChangeListener);
		mPrivate_letter_check.setOnCheckedChangeListener(cheChangeListener);
		mAttention_check.setOnCheckedChangeListener(cheChangeListener);
		mComment_check.setOnCheckedChangeListener(cheChangeListener);
		mNews_check.setOnCheckedChangeListener(cheChangeListener);
		mGroup_chat_check.setOnCheckedChangeListener(cheChangeListener);
		mSystem_check.setOnCheckedChangeListener(cheChangeListener);
		mTypeSave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ArrayList<String> type=new ArrayList<String>();
				// Example: with slots 0, 2 and 5 true the saved list is ["0","2","5"]; with no
				// slot true an empty list is saved.
				for(int i=0;i<=6;i++){
					if(checkedTypes[i]){
						type.add(Integer.toString(i));
					}
				}
				
			    HashMap<String, Object> hashmap=new HashMap<String, Object>();
			    hashmap.put(RemindEntity.REMIND_TYPE, type);
			    // The row is keyed by SolraLixDragonApp.myuserid and Constants.PID.
			    remManager.updateRemindTable(hashmap, SolraLixDragonApp.myuserid,Constants.PID);
			    // The activity stays open after saving, so further changes can be made and saved
			    // again.
			    Toast.makeText(SolraLixDragonApp.app, R.string.setting_remind_savesuccess, Toast.LENGTH_SHORT).show();
			}
		});
	}
   /**
    * One listener serves all seven boxes and tells them apart by view id.
    */
   private   CompoundButton.OnCheckedChangeListener cheChangeListener=new CompoundButton.OnCheckedChangeListener() {
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each checkbox mirrors its state into the matching checkedTypes slot. Unchecking "all"
		// also hides the per-type section.
		switch (buttonView.getId()) {
		case R.id.all_settings_check:
			
			if (isChecked) {
				checkedTypes[0] = true;
				mReminds_news.setVisibility(View.VISIBLE);
				mLinedownAll.setVisibility(View.VISIBLE);
			}else {
				// Only slot 0 is cleared here. The per-type slots keep their values while the
				// section is hidden and are still written on save.
				checkedTypes[0] = false;
				mReminds_news.setVisibility(View.GONE);
				mLinedownAll.setVisibility(View.GONE);
			}
			break;
		case R.id.private_letter_check:
			if (isChecked) {
				checkedTypes[1] = true;
			}else {
				checkedTypes[1] = false;
			}
			break;
		case R.id.attention_check:

			if (isChecked) {
				checkedTypes[2] = true;
			}else {
				checkedTypes[2] = false;
			}
			break;
		case R.id.comment_check:
			if (isChecked) {
				checkedTypes[3] = true;
			}else {
				checkedTypes[3] = false;
			}
			break;
		case R.id.news_check:
			if (isChecked) {
				checkedTypes[4] = true;
			}else {
				checkedTypes[4] = false;
			}
			break;
		case R.id.group_chat_check:
			if (isChecked) {
				checkedTypes[5] = true;
			}else {
				checkedTypes[5] = false;
			}
			break;
		case R.id.system_check:
			if (isChecked) {
				checkedTypes[6] = true;
			}else {
				checkedTypes[6] = false;
			}
			break;

		default:
			break;
		}
		
	}
};
}
