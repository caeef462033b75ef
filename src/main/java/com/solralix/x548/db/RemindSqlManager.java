package com.solralix.x548.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The remind settings of each user and product, one row each. */
public class RemindSqlManager extends SQLiteOpenHelper {
	private static final String TABLE = "remind";
	private static RemindSqlManager instance;
	/**
	 * The Context it was built with, compared by identity in getInstance.
	 */
	private Context context;

	private RemindSqlManager(Context context) {
		super(context, "remind.db", null, 1);
		this.context = context;
	}

	public static synchronized RemindSqlManager getInstance(Context context) {
		// A new application (as in each test) gets its own helper.
		if (instance == null || instance.context != context) {
			if (instance != null) {
				// Closes the old helper's database before a new helper opens the same file.
				instance.close();
			}
			instance = new RemindSqlManager(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No key or unique rule: one row per user and product holds only because updateRemindTable
		// updates before it inserts.
		db.execSQL("CREATE TABLE " + TABLE + " (userid TEXT, pid TEXT, remind_type TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Writes the values into the row of userid and pid, inserting it when there is none. A list is stored as its items joined by ",". */
	public void updateRemindTable(HashMap<String, Object> values, String userid, String pid) {
		ContentValues cv = new ContentValues();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			Object v = e.getValue();
			// A list [1, 3] is stored as "1,3", an empty list as ""; a null value becomes "null".
			cv.put(e.getKey(), v instanceof List ? TextUtils.join(",", (List<?>) v) : String.valueOf(v));
		}
		SQLiteDatabase db = getWritableDatabase();
		// The keys are added only for the insert, so an update leaves them as they were.
		if (db.update(TABLE, cv, "userid=? AND pid=?", new String[] { userid, pid }) == 0) {
			cv.put("userid", userid);
			cv.put("pid", pid);
			db.insert(TABLE, null, cv);
		}
	}
}
