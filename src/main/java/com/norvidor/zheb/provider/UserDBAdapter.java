/*
 * Declares the "user" table for the shared provider, with a row id, user id, account, password,
 * thumbnail, login time and a spare text column. The constructor hands the database, table name
 * and URI to the base adapter. getColumn and getColumnAndType list the same seven columns in the
 * same order. onUpgrade creates the table for databases at version 2 or older.
 */
package com.norvidor.zheb.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norvidor.zheb.provider.base.BaseContentProviderAdapter;

public class UserDBAdapter extends BaseContentProviderAdapter {

    public UserDBAdapter(SQLiteDatabase mDb) {

        super(mDb, TABLE_NAME, CONTENT_URI);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade from 2 to 8 creates the table, while one from 3 to 8 does nothing. A later
        // column change here therefore needs its own version check.
        if (oldVersion <= 2 && newVersion > 2) {
            createTable();
        }

    }

    @Override
    public String[] getColumn() {

        return new String[]{
                KEY_ROWID,
                KEY_USER_ID,
                KEY_USER_ACCOUNT,
                KEY_USER_PASSWORD,
                KEY_HEAD_THUMB,
                KEY_LOGIN_TIME,
                KEY_RESERVE,
        };
    }

    @Override
    public String[][] getColumnAndType() {

        return new String[][]{{KEY_ROWID, "INTEGER PRIMARY KEY"},
                {KEY_USER_ID, "INTEGER"},
                {KEY_USER_ACCOUNT, "TEXT"},
                {KEY_USER_PASSWORD, "TEXT"},
                {KEY_HEAD_THUMB, "TEXT"},
                {KEY_LOGIN_TIME, "INTEGER"},
                {KEY_RESERVE, "TEXT"},
        };
    }

    public static final String TABLE_NAME = "user";

    /**
     * The "user" path matches the literal NorviDorProvider registers in its UriMatcher, so
     * TABLE_NAME cannot be renamed without changing that registration too.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + NorviDorProvider.AUTHORITY + "/" + TABLE_NAME);

    // 自动生成的rowID
    public static final String KEY_ROWID = "_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_ACCOUNT = "user_account"; // 用户帐号
    public static final String KEY_USER_PASSWORD = "user_password"; // 用户密码
    public static final String KEY_HEAD_THUMB = "user_thumb";
    /**
     * Stored with INTEGER type, per getColumnAndType.
     */
    public static final String KEY_LOGIN_TIME = "login_time";
    public static final String KEY_RESERVE = "reserve";  // 保留字段

}
