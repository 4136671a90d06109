/*
 * Declares table tnst_pregnancy_datas, one row per pregnancy day with height, weight, fetus and
 * mother descriptions and a remark, served through the shared provider. Constructing the adapter
 * also hands the database to the PregnancyDbManager singleton. That manager fills the table with
 * direct SQL and reads it back through CONTENT_URI.
 */
package com.norvidor.zheb.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norvidor.zheb.provider.base.BaseContentProviderAdapter;

public class PregnancyDBAdapter extends BaseContentProviderAdapter {

	public PregnancyDBAdapter(SQLiteDatabase mDb) {

		super(mDb, TABLE_NAME, CONTENT_URI);

		// Until this runs, PregnancyDbManager holds no database, and insertData's beginTransaction
		// would throw NullPointerException.
		PregnancyDbManager.getInstance().init(mDb);
	}

	@Override
	public String[] getColumn() {

		return new String[] {
				KEY_ROWID,
				KEY_PREGNANCY_DAYS,
				KEY_HEIGHT,
				KEY_WEIGHT,
				KEY_FETUSES_DESC,
				KEY_MUM_DESC,
				KEY_REMAKR
				};
	}

	@Override
	public String[][] getColumnAndType() {

		// pregnancy_days, not _id, is the primary key, so each day has at most one row. Day 40,
		// for example, can be stored only once, and _id is a plain integer.
		return new String[][] {
				 { KEY_ROWID,
					"INTEGER" }, 
				 {KEY_PREGNANCY_DAYS,
					"INTEGER PRIMARY KEY" }, 
				 { KEY_HEIGHT,
					"TEXT" },
				 { KEY_WEIGHT,
					"TEXT" },
				 { KEY_FETUSES_DESC,
					"TEXT" },
				 { KEY_MUM_DESC,
					"TEXT" },
				 { KEY_REMAKR,
					"TEXT"} };
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Crossing version 4 drops and recreates the table, losing the stored day rows.
		// PregnancyDbManager.initData can then refill them because the last day is no longer MAX.
		if (oldVersion <= 4 && newVersion > 4) {
			try {
				dropTable();
				createTable();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public static final String TABLE_NAME = "tnst_pregnancy_datas";
	public static final Uri CONTENT_URI = Uri.parse("content://" + NorviDorProvider.AUTHORITY
			+ "/" + TABLE_NAME);
	public static final String KEY_ROWID = "_id";
	public static final String KEY_PREGNANCY_DAYS = "pregnancy_days";
	public static final String KEY_HEIGHT = "height";
	public static final String KEY_WEIGHT = "weight";
	// 胎儿发育状况描述
	public static final String KEY_FETUSES_DESC = "fetuses_desc";
	// 母体描述
	public static final String KEY_MUM_DESC = "mum_desc";
	public static final String KEY_REMAKR = "remark";

}
