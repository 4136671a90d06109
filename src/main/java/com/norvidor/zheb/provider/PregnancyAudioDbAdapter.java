/*
 * Declares table t_pregnancy_audio for the shared provider. Each row links a user id, a member
 * user id, a pregnancy id and a monitor id to a local audio path and a remote path.
 * PregnancyAudioManager reads and writes the table by these column names through CONTENT_URI, and
 * getColumn and getColumnAndType list the same seven columns in order.
 */
package com.norvidor.zheb.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norvidor.zheb.provider.base.BaseContentProviderAdapter;

public class PregnancyAudioDbAdapter extends BaseContentProviderAdapter {

    public PregnancyAudioDbAdapter(SQLiteDatabase mDb) {

        super(mDb, TABLE_NAME, CONTENT_URI);
    }

    @Override
    public String[] getColumn() {

        return new String[]{KEY_ROWID, KEY_USER_ID, KEY_MEMBER_USER_ID, KEY_PREGNANCY_ID, KEY_MONITOR_ID, KEY_LOCAL_PATH, KEY_REMOTE_PATh};
    }

    @Override
    public String[][] getColumnAndType() {

        return new String[][]{{KEY_ROWID, "INTEGER PRIMARY KEY"}, {KEY_USER_ID, "INTEGER"},
                {KEY_MEMBER_USER_ID, "INTEGER"}, {KEY_PREGNANCY_ID, "INTEGER"}, {KEY_MONITOR_ID, "INTEGER"},
                {KEY_LOCAL_PATH, "TEXT"}, {KEY_REMOTE_PATh, "TEXT"},};
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        // Crossing version 4 drops the table before creating it, so rows stored before the upgrade
        // are lost. A failure is only printed, and the upgrade carries on.
        if (oldVersion <= 4 && newVersion > 4) {
            try {
                dropTable();
                createTable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final String TABLE_NAME = "t_pregnancy_audio";

    public static final Uri CONTENT_URI = Uri.parse("content://" + NorviDorProvider.AUTHORITY + "/" + TABLE_NAME);

    public static final String KEY_ROWID = "_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_MEMBER_USER_ID = "member_user_id";
    public static final String KEY_PREGNANCY_ID = "pregnancy_id";
    public static final String KEY_MONITOR_ID = "monitor_id";
    public static final String KEY_LOCAL_PATH = "local_path";
    /**
     * A null value here marks a row not yet given a remote path. inter never sets it, and
     * findNoUploadRecords selects on it.
     */
    public static final String KEY_REMOTE_PATh = "remote_path";

}
