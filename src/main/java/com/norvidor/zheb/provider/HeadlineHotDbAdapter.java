/*
 * Describes the table of headline articles a user has read, holding a user id and an article id
 * for each row. The base adapter receives the table name and the content URI.
 */
package com.norvidor.zheb.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norvidor.zheb.provider.base.BaseContentProviderAdapter;

public class HeadlineHotDbAdapter extends BaseContentProviderAdapter {

    public static final String TABLE_NAME = "t_headline_hot_readed";
    public static final String KEY_ROWID = "_id";
    public static final String KEY_USER_ID = "user_id";// 用户ID
    public static final String KEY_ARTICLE_ID = "article_id";// 资讯ID（用于资讯阅读查询）


    public static final Uri CONTENT_URI = Uri.parse("content://com.norvidor.doctor.provider/" + TABLE_NAME);

    public HeadlineHotDbAdapter(SQLiteDatabase sqliteDatabase) {
        super(sqliteDatabase, TABLE_NAME, CONTENT_URI);
    }

    @Override
    public String[] getColumn() {
        return new String[]{KEY_ROWID, KEY_USER_ID,KEY_ARTICLE_ID};
    }

    @Override
    public String[][] getColumnAndType() {
        // Both ids are INTEGER columns. HeadlineHotManager passes them as strings, which SQLite's
        // integer affinity stores as integers when the text is numeric.
        return new String[][]{{KEY_ROWID, "INTEGER PRIMARY KEY"}, {KEY_USER_ID, "INTEGER"},{KEY_ARTICLE_ID,"INTEGER"}};
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newVersion) {
        // The table is created when upgrading from version 6 or below to a version above 6.
        if (oldversion <= 6 && newVersion > 6) {
            createTable();
        }
    }

}
