/*
 * Defines the download table: a URL paired with a numeric download id, plus three spare text
 * columns. The base adapter receives the table name and the content URI under which the table is
 * exposed. getColumn lists the column names, and getColumnAndType gives the same columns with
 * their SQL types.
 */
package com.norvidor.zheb.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norvidor.zheb.provider.base.BaseContentProviderAdapter;

/**
 * 下载记录
 */
public class DownloadDBAdapter extends BaseContentProviderAdapter {

    public static final String TABLE_NAME = "download";
    public static final String KEY_ROWID = "_id";
    public static final String KEY_DOWNLOAD_URL = "download_url";
    public static final String KEY_DOWNLOAD_ID = "download_id";

    public static final String KEY_RESERVE_0 = "reserve_0";// 保留字段
    public static final String KEY_RESERVE_1 = "reserve_1";// 保留字段
    public static final String KEY_RESERVE_2 = "reserve_2";// 保留字段

    /**
     * DownloadDbManager reads and writes this table through this URI.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.norvidor.doctor.provider/" + TABLE_NAME);

    public DownloadDBAdapter(SQLiteDatabase sqliteDatabase) {
        super(sqliteDatabase, TABLE_NAME, CONTENT_URI);
    }

    @Override
    public String[] getColumn() {
        // Same names and order as in getColumnAndType.
        return new String[]{KEY_ROWID, KEY_DOWNLOAD_URL, KEY_DOWNLOAD_ID, KEY_RESERVE_0, KEY_RESERVE_1, KEY_RESERVE_2};
    }

    @Override
    public String[][] getColumnAndType() {
        return new String[][]{{KEY_ROWID, "INTEGER PRIMARY KEY"}, {KEY_DOWNLOAD_URL, "TEXT"}, {KEY_DOWNLOAD_ID, "INTEGER"}, {KEY_RESERVE_0, "TEXT"}, {KEY_RESERVE_1, "TEXT"}, {KEY_RESERVE_2, "TEXT"}};
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newVersion) {
        // Upgrading from 2 to 5 creates the table. Upgrading from 4 to 5 leaves it as is.
        if (oldversion <= 3 && newVersion > 3) {
            createTable();
        }
    }

}
