/*
 * Singleton that fills and reads the per-day pregnancy table. init must receive the database,
 * which PregnancyDBAdapter's constructor does, before insertData or initData can write. Reads go
 * through the ContentResolver and the provider URI instead. initData checks whether the table
 * already reaches day MAX. If it does not, initData reads asset txjc.sql line by line and runs
 * every line as one SQL statement inside a single transaction. findPregnancyStateInfo clamps a day
 * into 1..MAX and returns that day's row.
 */
package com.norvidor.zheb.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvidor.base_utils.utils.IoUtils;
import com.norvidor.protocal.foreground.model.PregnancyStateInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PregnancyDbManager {

	private SQLiteDatabase mSQLiteDatabase;

	/**
	 * The highest day looked up. Lookups are clamped to it, and initData treats a last row at this
	 * day as a filled table.
	 */
	public static final int MAX = 280;

	/**
	 * volatile together with the double-checked lock in getInstance means only one instance is
	 * created and no thread sees it half built.
	 */
	private static volatile PregnancyDbManager mInstatnce;

	private PregnancyDbManager() {
	}

	public static PregnancyDbManager getInstance() {
		if (mInstatnce == null) {
			synchronized (PregnancyDbManager.class) {
				if (mInstatnce == null) {
					mInstatnce = new PregnancyDbManager();
				}
			}
		}
		return mInstatnce;
	}

	/**
	 * Copies the cursor's current row. getColumnIndex returns -1 for a missing column, so both
	 * callers here query all columns with a null projection.
	 */
	private PregnancyStateInfo getPregnancyStateInfo(Cursor cursor) {

		PregnancyStateInfo pregnancyStateInfo = new PregnancyStateInfo();
		pregnancyStateInfo.setFetuses_desc(cursor.getString(cursor
				.getColumnIndex(PregnancyDBAdapter.KEY_FETUSES_DESC)));
		pregnancyStateInfo.setHeight(cursor.getString(cursor
				.getColumnIndex(PregnancyDBAdapter.KEY_HEIGHT)));
		pregnancyStateInfo.setWeight(cursor.getString(cursor
				.getColumnIndex(PregnancyDBAdapter.KEY_WEIGHT)));
		pregnancyStateInfo.setMum_desc(cursor.getString(cursor
				.getColumnIndex(PregnancyDBAdapter.KEY_MUM_DESC)));
		pregnancyStateInfo.setPregnancy_days(cursor.getInt(cursor
				.getColumnIndex(PregnancyDBAdapter.KEY_PREGNANCY_DAYS)));
		pregnancyStateInfo.setRemark(cursor.getString(cursor
				.getColumnIndex(PregnancyDBAdapter.KEY_REMAKR)));

		return pregnancyStateInfo;

	}

	/**
	 * Looks only at the last row the unsorted query returns and reports true when its day is MAX
	 * or more. A last day of 280 gives true, 279 gives false, and an empty table or null cursor
	 * gives false.
	 */
	public boolean findLastPregnancyStateInfo(Context context) {

		boolean result = false;
		ContentResolver contentResolver = context.getContentResolver();
		Cursor cursor = contentResolver.query(PregnancyDBAdapter.CONTENT_URI,
				new String[] { PregnancyDBAdapter.KEY_PREGNANCY_DAYS }, null,
				null, null);
		if (cursor != null) {
			if (cursor.moveToLast()) {
				int days = cursor.getInt(cursor
						.getColumnIndex(PregnancyDBAdapter.KEY_PREGNANCY_DAYS));
				if (days >= MAX) {
					result = true;
				}
			}
			cursor.close();
		}

		return result;

	}

	public PregnancyStateInfo findPregnancyStateInfo(Context mContext, int pregnancy_days) {

		PregnancyStateInfo pregnancyStateInfo = null;
		// For example, 0 or -5 become 1 and 300 becomes 280, so the lookup always asks for a day
		// within the table's range.
		if (pregnancy_days <= 0) {
			pregnancy_days = 1;
		} else if (pregnancy_days > MAX) {
			pregnancy_days = MAX;
		}

		String where = String.format("pregnancy_days=%d", pregnancy_days);
		Cursor cursor = mContext.getContentResolver().query(PregnancyDBAdapter.CONTENT_URI, null, where, null, null);

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				pregnancyStateInfo = getPregnancyStateInfo(cursor);
			}
			cursor.close();
		}
		return pregnancyStateInfo;
	}

	/**
	 * Returns early when the table already reaches MAX. Otherwise the whole asset is read before
	 * any statement runs, so an IOException while reading leaves the table untouched and is only
	 * printed.
	 */
	public void initData(Context context) {

		if (findLastPregnancyStateInfo(context)) {
			return;
		}

		AssetManager mAssetManager = context.getAssets();
		List<String> sqls = new ArrayList<String>();
		InputStream inputStream = null;
		BufferedReader bufferedReader = null;
		try {
			inputStream = mAssetManager.open("txjc.sql");
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));

			String line;

			while ((line = bufferedReader.readLine()) != null) {
				sqls.add(line);
			}
			insertData(sqls);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeSilently(inputStream);
			IoUtils.closeSilently(bufferedReader);
		}
	}

	/**
	 * All statements share one transaction. setTransactionSuccessful is reached only if every line
	 * succeeds, so one failing line makes endTransaction roll back them all, and the failure is
	 * only printed.
	 */
	public void insertData(List<String> list) {
		mSQLiteDatabase.beginTransaction();
		try {
			for (String string : list) {
				mSQLiteDatabase.execSQL(string);
			}
			mSQLiteDatabase.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mSQLiteDatabase.endTransaction();
		}
	}

	/**
	 * Returns every row in cursor order, or an empty list when the table is empty or the cursor is
	 * null.
	 */
	public List<PregnancyStateInfo> findPregnancyStateInfoList(Context mContext) {

		List<PregnancyStateInfo> pregnancyStateInfos = new ArrayList<PregnancyStateInfo>();
		Cursor cursor = mContext.getContentResolver().query(PregnancyDBAdapter.CONTENT_URI, null, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				pregnancyStateInfos.add(getPregnancyStateInfo(cursor));

			}
			cursor.close();
		}
		return pregnancyStateInfos;
	}

	/**
	 * Stores the database that insertData writes to, and a later call replaces it.
	 */
	public void init(SQLiteDatabase sqLiteDatabase) {

		mSQLiteDatabase = sqLiteDatabase;

	}

}
