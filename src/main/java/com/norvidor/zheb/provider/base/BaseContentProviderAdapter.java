/*
 * Wraps one table of an open database for the content provider. It builds the CREATE TABLE
 * statement from the subclass's column and type pairs, and runs inserts, queries, updates and
 * deletes against that table.
 */
package com.norvidor.zheb.provider.base;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norvidor.zheb.utils.LOG;

public abstract class BaseContentProviderAdapter {

	public static final String SCHEME = "content://";

	public BaseContentProviderAdapter(SQLiteDatabase db, String table, Uri uri) {
		mDb = db;
		TABLE_NAME = table;
		// getColumn and getColumnAndType run inside this base constructor, before any subclass
		// field initialisers, so implementations must return values that do not read the
		// subclass's instance fields.
		TABLE_COLUMNS = getColumn();
		COLUMN_TO_TYPE = getColumnAndType();
		CONTENT_URI = uri;
	}

	public void clearTable() {
		mDb.delete(TABLE_NAME, null, null);
	}

	public void createTable() {
		LOG.d(TAG, "createTable " + TABLE_NAME);
		StringBuilder createTableSql = new StringBuilder();
		createTableSql.append("CREATE TABLE ");
		createTableSql.append(TABLE_NAME);
		createTableSql.append(" (");

		// Joins each name and type with a space and separates the pairs with commas. For example
		// {{"_id","INTEGER PRIMARY KEY"},{"name","TEXT"}} gives CREATE TABLE t (_id INTEGER
		// PRIMARY KEY,name TEXT);.
		for (int i = 0; i < COLUMN_TO_TYPE.length; i++) {
			if (i == COLUMN_TO_TYPE.length - 1) {
				createTableSql.append(COLUMN_TO_TYPE[i][0] + " "
						+ COLUMN_TO_TYPE[i][1]);
			} else {
				createTableSql.append(COLUMN_TO_TYPE[i][0] + " "
						+ COLUMN_TO_TYPE[i][1] + ",");
			}
		}

		createTableSql.append(");");
		mDb.execSQL(createTableSql.toString());
	}

	public int delete(String where, String[] whereArgs) {
		return mDb.delete(TABLE_NAME, where, whereArgs);
	}

	public void dropTable() {
		mDb.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}

	public Uri insert(ContentValues values) {
		ContentValues insertValues;
		if (values != null) {
			insertValues = new ContentValues(values);
		} else {
			insertValues = new ContentValues();
		}

		long rowID = mDb.insert(TABLE_NAME, null, insertValues);
		if (rowID > 0) {
			return ContentUris.withAppendedId(CONTENT_URI, rowID);
		}
		throw new SQLException("Failed to insert row into server db");
	}

	abstract public String[] getColumn();

	abstract public String[][] getColumnAndType();

	private final SQLiteDatabase mDb;
	private final String TABLE_NAME;
	private final String[] TABLE_COLUMNS;
	private final String[][] COLUMN_TO_TYPE;
	private final Uri CONTENT_URI;
	private static final String TAG = "DB";

	public Cursor query(String selection, String[] projection,
			String[] selectionArgs, String sortOrder) {

		String[] columns = projection;
		// A null projection selects the columns from getColumn instead of every column.
		if (columns == null) {
			columns = TABLE_COLUMNS;
		}
		return mDb.query(TABLE_NAME, columns, selection, selectionArgs, null,
				null, sortOrder);
	}

	public int update(ContentValues values, String where, String[] whereArgs) {
		return mDb.update(TABLE_NAME, values, where, whereArgs);
	}

	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion);
}
