/*
 * Serves SQLite tables through the content provider API by sending each insert, query, update and
 * delete to a table adapter chosen by matching the URI. Subclasses supply the database name and
 * version, a UriMatcher, and a map from match codes to adapters built on a given database; that
 * map is requested anew on every operation and in every schema callback. One reentrant lock
 * serialises all operations of a provider instance, and successful writes notify observers of the
 * request URI. The nested open helper creates, upgrades or rebuilds the tables by walking the same
 * adapter map.
 */
package com.norvidor.zheb.provider.base;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseContentProvider extends FileProvider {

	/**
	 * Reentrant because applyBatch holds it while the default batch logic calls back into insert,
	 * update and delete on the same thread, which lock it again; a non-reentrant lock would block
	 * there.
	 */
	private final ReentrantLock lock = new ReentrantLock();

	private BaseSQLiteOpenHelper mOpenHelper;

	@Override
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
		lock.lock();
		try {
			return applyBatchInternal(operations);
		} finally {
			lock.unlock();
		}
	}

	private ContentProviderResult[] applyBatchInternal(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
		SQLiteDatabase sqlDB = mOpenHelper.getWritableDatabase();
		// All operations of the batch share one transaction. If any of them throws,
		// setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
		sqlDB.beginTransaction();
		try {
			ContentProviderResult[] results = super.applyBatch(operations);
			sqlDB.setTransactionSuccessful();
			return results;
		} finally {
			sqlDB.endTransaction();
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		lock.lock();
		try {
			SQLiteDatabase sqlDB = getSQLiteDatabase();
			HashMap<Integer, BaseContentProviderAdapter> hashMap = getDBAdapters(sqlDB);
			// UriMatcher gives NO_MATCH (-1) for an unknown URI, so such a URI falls through to
			// IllegalArgumentException unless the subclass maps that code.
			int id = getUriMatcher().match(uri);
			if (hashMap != null && hashMap.containsKey(id)) {
				BaseContentProviderAdapter adapter = hashMap.get(id);
				int count = adapter.delete(selection, selectionArgs);
				// Observers are told only when at least one row was deleted.
				if (count > 0) {
					getContext().getContentResolver().notifyChange(uri, null);
				}
				return count;
			} else {
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
		} finally {
			lock.unlock();
		}
	}

	public abstract HashMap<Integer, BaseContentProviderAdapter> getDBAdapters(
			SQLiteDatabase db);

	public abstract String getDBName();

	public abstract int getDBVersion();

	@Override
	public String getType(Uri uri) {
		return null;
	}

	public abstract UriMatcher getUriMatcher();

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		lock.lock();
		try {
			SQLiteDatabase sqlDB = getSQLiteDatabase();
			HashMap<Integer, BaseContentProviderAdapter> hashMap = getDBAdapters(sqlDB);
			int id = getUriMatcher().match(uri);
			if (hashMap != null && hashMap.containsKey(id)) {
				BaseContentProviderAdapter adapter = hashMap.get(id);
				Uri inserted = adapter.insert(values);
				// The base adapter throws SQLException when the insert fails, so with it this
				// check passes for every inserted row.
				if (inserted != null) {
					getContext().getContentResolver().notifyChange(uri, null);
				}
				return inserted;
			} else {
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
		} finally {
			lock.unlock();
		}
	}

	private SQLiteDatabase getSQLiteDatabase() {
		// The open helper opens the database lazily, so the first operation runs
		// BaseSQLiteOpenHelper.onCreate or onUpgrade here while the lock is held.
		SQLiteDatabase sqlDB = mOpenHelper.getWritableDatabase();

		return sqlDB;
	}

	@Override
	public boolean onCreate() {
		// Only builds the helper; no database file is opened or created until an operation asks
		// for it.
		mOpenHelper = new BaseSQLiteOpenHelper(getContext(), this, getDBName(),
				getDBVersion());

		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
						String sortOrder) {
		lock.lock();
		try {
			SQLiteDatabase sqlDB = getSQLiteDatabase();
			HashMap<Integer, BaseContentProviderAdapter> hashMap = getDBAdapters(sqlDB);
			int id = getUriMatcher().match(uri);
			if (hashMap != null && hashMap.containsKey(id)) {
				BaseContentProviderAdapter adapter = hashMap.get(id);
				return adapter.query(selection, projection, selectionArgs, sortOrder);
			} else {
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
		} finally {
			lock.unlock();
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] whereArgs) {
		lock.lock();
		try {
			SQLiteDatabase sqlDB = getSQLiteDatabase();
			HashMap<Integer, BaseContentProviderAdapter> hashMap = getDBAdapters(sqlDB);
			int id = getUriMatcher().match(uri);
			if (hashMap != null && hashMap.containsKey(id)) {
				BaseContentProviderAdapter adapter = hashMap.get(id);
				int update = adapter.update(values, selection, whereArgs);
				if (update > 0) {
					getContext().getContentResolver().notifyChange(uri, null);
				}
				return update;
			} else {
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Builds the adapter map from the database handed to each callback, because calling
	 * getWritableDatabase from inside these callbacks would recurse into the helper.
	 */
	public static class BaseSQLiteOpenHelper extends SQLiteOpenHelper {

		private BaseContentProvider provider;

		public BaseSQLiteOpenHelper(Context context, BaseContentProvider provider, String name,
									int dbVersion) {
			super(context, name, null, dbVersion);

			this.provider = provider;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			HashMap<Integer, BaseContentProviderAdapter> hashMap = provider.getDBAdapters(db);
			if (hashMap != null) {
				Set<Integer> keys = hashMap.keySet();
				// HashMap key order is unspecified, so tables must not depend on being created in
				// a particular order.
				for (Integer key : keys) {
					BaseContentProviderAdapter newValue = hashMap.get(key);
					newValue.createTable();
				}
			}
		}

		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			HashMap<Integer, BaseContentProviderAdapter> hashMap = provider.getDBAdapters(db);
			if (hashMap != null) {
				Set<Integer> keys = hashMap.keySet();
				for (Integer key : keys) {
					BaseContentProviderAdapter newValue = hashMap.get(key);
					newValue.dropTable();
				}
			}
			// 重新创建
			onCreate(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Each adapter migrates its own table given the old and new versions; nothing is
			// dropped here.
			HashMap<Integer, BaseContentProviderAdapter> hashMap = provider.getDBAdapters(db);
			if (hashMap != null) {
				Set<Integer> keys = hashMap.keySet();
				for (Integer key : keys) {
					BaseContentProviderAdapter newValue = hashMap.get(key);
					newValue.onUpgrade(db, oldVersion, newVersion);
				}
			}
		}

	}

}
