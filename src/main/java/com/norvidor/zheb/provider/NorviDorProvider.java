/*
 * Configures the app's content provider: the authority, a database named "cache" at version 8, and
 * which table each URI path reaches. The static UriMatcher turns a path such as "file" into an
 * integer code, and getDBAdapters maps that same code to the adapter owning the table, so both
 * must use the same constants. The four overrides hand the name, version, matcher and adapters to
 * BaseContentProvider.
 */
package com.norvidor.zheb.provider;

import android.content.UriMatcher;
import android.database.sqlite.SQLiteDatabase;

import com.norvidor.zheb.provider.base.BaseContentProvider;
import com.norvidor.zheb.provider.base.BaseContentProviderAdapter;

import java.util.HashMap;

public class NorviDorProvider extends BaseContentProvider {

	public static final String AUTHORITY = "com.norvidor.doctor.provider";

	private static final String DB_NAME = "cache";
	/**
	 * The adapters' onUpgrade methods compare old and new versions against fixed thresholds: 2 for
	 * user, 4 for the two pregnancy tables and 7 for file. A new table that must be created on
	 * upgrade therefore goes with raising this value.
	 */
	private static final int DB_VERSION = 8;

	protected static final UriMatcher sUriMatcher;

	/**
	 * These codes are both the UriMatcher results and the keys of mMapDBAdapters, so each value
	 * must stay distinct.
	 */
	protected static final int CHAT = 1; // 用户历史聊天记录表
	protected static final int USER = 2; // 用户信息表
	protected static final int DOWNLOAD = 3; // 文件下载表
	protected static final int PREGNANCY = 4;
	protected static final int PREGNANCY_AUDIO = 5;
	protected static final int HEALTH_IFNO_STATUS = 6;
	protected static final int HEALD_IFNO_STATUS = 7;
	protected static final int FILE = 8; // 本地文件表


	/**
	 * Built on the first call and reused afterwards, so later calls ignore their db argument and
	 * keep the adapters bound to the first database.
	 */
	private HashMap<Integer, BaseContentProviderAdapter> mMapDBAdapters = null;

	@Override
	public HashMap<Integer, BaseContentProviderAdapter> getDBAdapters(SQLiteDatabase db) {

		if (mMapDBAdapters == null) {
			mMapDBAdapters = new HashMap<Integer, BaseContentProviderAdapter>();
			mMapDBAdapters.put(USER, new UserDBAdapter(db));
			mMapDBAdapters.put(DOWNLOAD, new DownloadDBAdapter(db));
			// Building this adapter also hands db to PregnancyDbManager, which cannot run
			// insertData until then.
			mMapDBAdapters.put(PREGNANCY, new PregnancyDBAdapter(db));
			mMapDBAdapters.put(PREGNANCY_AUDIO, new PregnancyAudioDbAdapter(db));
			mMapDBAdapters.put(HEALTH_IFNO_STATUS, new HealthInfoDbAdapter(db));
			mMapDBAdapters.put(HEALD_IFNO_STATUS, new HeadlineHotDbAdapter(db));
			mMapDBAdapters.put(FILE, new LocalFileDBAdapter(db));

		}

		return mMapDBAdapters;
	}

	@Override
	public String getDBName() {

		return DB_NAME;
	}

	@Override
	public UriMatcher getUriMatcher() {

		return sUriMatcher;
	}

	@Override
	public int getDBVersion() {

		return DB_VERSION;
	}

	static {
		// NO_MATCH is the code returned for any URI not added below. Some paths are literals and
		// some come from TABLE_NAME; each must equal the path segment in the matching adapter's
		// CONTENT_URI, as "user" does for UserDBAdapter.
		sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		sUriMatcher.addURI(AUTHORITY, "user", USER);
		sUriMatcher.addURI(AUTHORITY, "download", DOWNLOAD);
		sUriMatcher.addURI(AUTHORITY, PregnancyDBAdapter.TABLE_NAME,
				PREGNANCY);
		sUriMatcher.addURI(AUTHORITY, PregnancyAudioDbAdapter.TABLE_NAME,
				PREGNANCY_AUDIO);
		sUriMatcher.addURI(AUTHORITY, "t_healthinfo_readed",
				HEALTH_IFNO_STATUS);
		sUriMatcher.addURI(AUTHORITY, "t_headline_hot_readed",
				HEALD_IFNO_STATUS);
		sUriMatcher.addURI(AUTHORITY, LocalFileDBAdapter.TABLE_NAME, FILE);
	}


}
