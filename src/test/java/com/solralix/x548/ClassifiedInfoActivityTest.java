/*
 * Robolectric tests of ClassifiedInfoActivity. Its seven checkboxes mirror the type codes of the
 * RemindEntity extra. Unchecking and checking "all" hides and shows a section. Save writes the
 * checked codes for u1 and this product into the remind table.
 */
package com.solralix.x548;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;

import com.solralix.x548.db.RemindSqlManager;
import com.solralix.x548.entity.RemindEntity;
import com.solralix.x548.http.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassifiedInfoActivityTest {
	/**
	 * The index is the type code, so code 0 is the all box.
	 */
	private static final int[] BOXES = { R.id.all_settings_check, R.id.private_letter_check, R.id.attention_check,
			R.id.comment_check, R.id.news_check, R.id.group_chat_check, R.id.system_check };
	private ClassifiedInfoActivity activity;

	@After
	public void signOut() {
		SolraLixDragonApp.myuserid = null;
	}

	/**
	 * Signs in u1 and passes the entity and the user id under the keys RemindSettingActivity
	 * names.
	 */
	private void start(String... types) {
		SolraLixDragonApp.myuserid = "u1";
		RemindEntity entity = new RemindEntity();
		entity.setRemind_type(new ArrayList<String>(Arrays.asList(types)));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifiedInfoActivity.class);
		intent.putExtra(RemindSettingActivity.typeKey, entity);
		intent.putExtra(RemindSettingActivity.userID, "u1");
		activity = Robolectric.buildActivity(ClassifiedInfoActivity.class, intent).setup().get();
	}

	private CheckBox box(int code) {
		return (CheckBox) activity.findViewById(BOXES[code]);
	}

	private List<Boolean> checked() {
		List<Boolean> checked = new ArrayList<Boolean>();
		for (int code = 0; code < BOXES.length; code++) {
			checked.add(box(code).isChecked());
		}
		return checked;
	}

	/**
	 * Asserts that both views of the section share a visibility, then returns it.
	 */
	private int section() {
		int visibility = activity.findViewById(R.id.reminds_allnews).getVisibility();
		assertEquals(visibility, activity.findViewById(R.id.line_downAll).getVisibility());
		return visibility;
	}

	/** The saved rows of u1 and this product. */
	private List<String> saved() {
		// Reads the table directly; updateRemindTable updates before it inserts, so each save
		// leaves a single row.
		Cursor c = RemindSqlManager.getInstance(SolraLixDragonApp.app).getReadableDatabase().rawQuery(
				"SELECT " + RemindEntity.REMIND_TYPE + " FROM remind WHERE userid=? AND pid=?", new String[] { "u1", Constants.PID });
		List<String> rows = new ArrayList<String>();
		while (c.moveToNext()) {
			rows.add(c.getString(0));
		}
		c.close();
		return rows;
	}

	@Test
	public void showsTheTypesOfTheEntity() {
		// "9" has no box and is ignored; code 0 shows the section.
		start("0", "3", "6", "9");
		assertEquals(Arrays.asList(true, false, false, true, false, false, true), checked());
		assertEquals(View.VISIBLE, section());

		// Without code 0 the section is gone, though another box is checked.
		start("2");
		assertEquals(Arrays.asList(false, false, true, false, false, false, false), checked());
		assertEquals(View.GONE, section());

		start();
		assertEquals(Arrays.asList(false, false, false, false, false, false, false), checked());
		assertEquals(View.GONE, section());
	}

	@Test
	public void allTogglesTheSection() {
		start("0");
		// Unchecking all hides the section, and checking it again shows it.
		box(0).performClick();
		assertEquals(View.GONE, section());
		box(0).performClick();
		assertEquals(View.VISIBLE, section());
	}

	@Test
	public void saveWritesTheCheckedCodes() {
		start("3");
		box(1).performClick();
		activity.findViewById(R.id.type_save).performClick();
		// Codes 1 and 3 are saved in box order, not click order, joined by commas.
		assertEquals(Arrays.asList("1,3"), saved());
		assertEquals(activity.getString(R.string.setting_remind_savesuccess), ShadowToast.getTextOfLatestToast());

		box(1).performClick();
		box(3).performClick();
		assertFalse(box(3).isChecked());
		activity.findViewById(R.id.type_save).performClick();
		// With nothing checked, the row stays and holds the empty string.
		assertEquals(Arrays.asList(""), saved());
		box(0).performClick();
		activity.findViewById(R.id.type_save).performClick();
		// Only box 0 is checked now, so only "0" is saved.
		assertEquals(Arrays.asList("0"), saved());
	}
}
