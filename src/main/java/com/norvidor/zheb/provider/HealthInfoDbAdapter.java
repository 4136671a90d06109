/*
 * Describes the table of health-info articles a user has read: user id, article id and article
 * type, all stored as INTEGER. The base adapter receives the table name and the content URI.
 */
package com.norvidor.zheb.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norvidor.zheb.provider.base.BaseContentProviderAdapter;

/**
 * 健康资讯文章阅读情况记录
 */
public class HealthInfoDbAdapter extends BaseContentProviderAdapter {

    public static final String TABLE_NAME = "t_healthinfo_readed";
    public static final String KEY_ROWID = "_id";
    public static final String KEY_USER_ID = "user_id";// 用户ID
    public static final String KEY_HEALTHINFO_TYPE = "healthinfo_type";// 资讯类型
    public static final String KEY_HEALTHINFO_ID = "healthinfo_id";// 资讯ID（用于资讯阅读查询）

    /**
     * Same provider authority as the other tables, with the table name as the path.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.norvidor.doctor.provider/" + TABLE_NAME);

    public HealthInfoDbAdapter(SQLiteDatabase sqliteDatabase) {
        super(sqliteDatabase, TABLE_NAME, CONTENT_URI);
    }

    @Override
    public String[] getColumn() {
        return new String[]{KEY_ROWID, KEY_USER_ID, KEY_HEALTHINFO_ID, KEY_HEALTHINFO_TYPE};
    }

    @Override
    public String[][] getColumnAndType() {
        return new String[][]{{KEY_ROWID, "INTEGER PRIMARY KEY"}, {KEY_USER_ID, "INTEGER"}, {KEY_HEALTHINFO_ID, "INTEGER"}, {KEY_HEALTHINFO_TYPE, "INTEGER"}};
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newVersion) {
        // The table is created when upgrading from version 5 or below to a version above 5.
        if (oldversion <= 5 && newVersion > 5) {
            createTable();
        }
    }

}
