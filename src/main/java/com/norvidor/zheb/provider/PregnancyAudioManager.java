/*
 * Static helpers that read and write pregnancy audio rows through the provider's t_pregnancy_audio
 * URI. Each call builds a where clause with String.format from the identifying values and then
 * queries, inserts, updates or deletes. getPregnancyAudioRecord turns a cursor's current row into
 * a PregnancyAudioRecord. inter stores a row with a local path and no remote path,
 * findNoUploadRecords returns rows whose remote path is still null, and update writes the remote
 * path back, matched on user, member, pregnancy and monitor ids.
 */
package com.norvidor.zheb.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PregnancyAudioManager {

    /**
     * All four ids must match. Only the first matching row is returned, and the result is null
     * when nothing matches or the query gives no cursor.
     */
    public static PregnancyAudioRecord findRecord(Context context, int user_id, int member_user_id,
                                                  int pregnancy_id, int monitor_id) {
        PregnancyAudioRecord pregnancyAudioRecord = null;

        // A fixed locale keeps %d writing ASCII digits whatever the device locale, so 12 always
        // becomes '12'.
        String where = String.format(
                Locale.CHINA,
                "user_id='%d' and member_user_id='%d' and pregnancy_id='%d' and monitor_id='%d'",
                user_id, member_user_id, pregnancy_id, monitor_id);
        Cursor cursor = context.getContentResolver().query(
                PregnancyAudioDbAdapter.CONTENT_URI, null, where, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                pregnancyAudioRecord = getPregnancyAudioRecord(cursor);
            }
            cursor.close();
        }
        return pregnancyAudioRecord;
    }

    /**
     * Reads the cursor's current row, so the caller must already have moved onto a row.
     * getColumnIndexOrThrow throws if a column is absent, which means the query must project all
     * these columns, as a null projection does. _id is not copied, and pregnancy_id is the only id
     * read as an int.
     */
    private static PregnancyAudioRecord getPregnancyAudioRecord(Cursor cursor) {

        PregnancyAudioRecord pregnancyAudioRecord = new PregnancyAudioRecord();

        pregnancyAudioRecord.setUser_id(cursor.getString(cursor
                .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_USER_ID)));
        pregnancyAudioRecord.setMemmber_user_id(cursor.getString(cursor
                .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_MEMBER_USER_ID)));
        pregnancyAudioRecord.setPregnancy_id(cursor.getInt(cursor
                .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_PREGNANCY_ID)));
        pregnancyAudioRecord.setMonitor_id(cursor.getString(cursor
                .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_MONITOR_ID)));
        pregnancyAudioRecord.setLocal_file_path(cursor.getString(cursor
                .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_LOCAL_PATH)));
        pregnancyAudioRecord.setRemote_file_path(cursor.getString(cursor
                .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_REMOTE_PATh)));

        return pregnancyAudioRecord;
    }

    /**
     * Returns rows for one user, member and pregnancy whose remote_path is still null. The list is
     * empty when none match or the cursor is null.
     */
    public static List<PregnancyAudioRecord> findNoUploadRecords(Context context, String user_id,
                                                                 String member_user_id, int pregnancy_id) {
        List<PregnancyAudioRecord> mRecordList = new ArrayList<PregnancyAudioRecord>();

        String where = String
                .format(Locale.CHINA,
                        "user_id='%s' and member_user_id='%s' and pregnancy_id='%d' and remote_path is null",
                        user_id, member_user_id, pregnancy_id);
        Cursor cursor = context.getContentResolver().query(
                PregnancyAudioDbAdapter.CONTENT_URI, null, where, null, null);
        if (cursor != null) {
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (cursor.moveToNext()) {
                mRecordList.add(getPregnancyAudioRecord(cursor));
            }
            cursor.close();
        }

        return mRecordList;
    }

    /**
     * Does nothing for a null record. remote_path is not put, so the new row starts with it null
     * and is returned by findNoUploadRecords until update sets it.
     */
    public static void inter(final Context context, final PregnancyAudioRecord pregnancyAudioRecord) {
        if (pregnancyAudioRecord == null) {
            return;
        }
        ContentValues values = new ContentValues();

        values.put(PregnancyAudioDbAdapter.KEY_USER_ID,
                pregnancyAudioRecord.getUser_id());
        values.put(PregnancyAudioDbAdapter.KEY_MEMBER_USER_ID,
                pregnancyAudioRecord.getMemmber_user_id());
        values.put(PregnancyAudioDbAdapter.KEY_PREGNANCY_ID,
                pregnancyAudioRecord.getPregnancy_id());
        values.put(PregnancyAudioDbAdapter.KEY_MONITOR_ID,
                pregnancyAudioRecord.getMonitor_id());
        values.put(PregnancyAudioDbAdapter.KEY_LOCAL_PATH,
                pregnancyAudioRecord.getLocal_file_path());

        context.getContentResolver().insert(
                PregnancyAudioDbAdapter.CONTENT_URI, values);

    }

    /**
     * Calls the single-record update once per element in list order. A null element is skipped
     * there, and a null list throws NullPointerException.
     */
    public static void update(Context mContext, List<PregnancyAudioRecord> mRecordList) {
        for (PregnancyAudioRecord pregnancyAudioRecord : mRecordList) {
            update(mContext, pregnancyAudioRecord);
        }

    }

    /**
     * Writes only remote_path. The row is matched on all four ids, so the record must carry the
     * same ids it was inserted with, for example a record read back by findNoUploadRecords.
     */
    public static void update(Context mContext, PregnancyAudioRecord pregnancyAudioRecord) {
        if (pregnancyAudioRecord == null) {
            return;
        }

        ContentValues values = new ContentValues();

        values.put(PregnancyAudioDbAdapter.KEY_REMOTE_PATh,
                pregnancyAudioRecord.getRemote_file_path());

        String where = String.format(
                Locale.CHINA,
                "user_id='%s' and member_user_id='%s' and pregnancy_id='%d' and monitor_id='%s'",
                pregnancyAudioRecord.getUser_id(),
                pregnancyAudioRecord.getMemmber_user_id(),
                pregnancyAudioRecord.getPregnancy_id(),
                pregnancyAudioRecord.getMonitor_id());

        mContext.getContentResolver().update(
                PregnancyAudioDbAdapter.CONTENT_URI, values, where, null);

    }

    /**
     * Holds one row's values apart from _id. pregnancy_id is an int and the other ids are strings.
     */
    public static class PregnancyAudioRecord {

        private String user_id;
        private String memmber_user_id;
        private int pregnancy_id;
        private String monitor_id;
        private String local_file_path;
        private String remote_file_path;

        public String getLocal_file_path() {
            return local_file_path;
        }

        public String getMemmber_user_id() {
            return memmber_user_id;
        }

        public String getMonitor_id() {
            return monitor_id;
        }

        public int getPregnancy_id() {
            return pregnancy_id;
        }

        public String getRemote_file_path() {
            return remote_file_path;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setLocal_file_path(String local_file_path) {
            this.local_file_path = local_file_path;
        }

        public void setMemmber_user_id(String memmber_user_id) {
            this.memmber_user_id = memmber_user_id;
        }

        public void setMonitor_id(String monitor_id) {
            this.monitor_id = monitor_id;
        }

        public void setPregnancy_id(int pregnancy_id) {
            this.pregnancy_id = pregnancy_id;
        }

        public void setRemote_file_path(String remote_file_path) {
            this.remote_file_path = remote_file_path;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Matches on user, member and monitor ids without pregnancy_id. If several pregnancies share a
     * monitor id, whichever row the cursor yields first is returned.
     */
    public static PregnancyAudioRecord findRecord(Context context, String user_account,
                                                  String member_user_id, String monitor_id) {
        PregnancyAudioRecord pregnancyAudioRecord = null;

        String where = String.format(
                Locale.CHINA,
                "user_id='%s' and member_user_id='%s' and monitor_id='%s'",
                user_account, member_user_id, monitor_id);
        Cursor cursor = context.getContentResolver().query(
                PregnancyAudioDbAdapter.CONTENT_URI, null, where, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                pregnancyAudioRecord = getPregnancyAudioRecord(cursor);
            }
            cursor.close();
        }
        return pregnancyAudioRecord;

    }

    /**
     * Returns the number of rows the provider reports deleted, which is 0 when nothing matched all
     * four ids.
     */
    public static int deleteAudioRecord(final Context context, final String user_account,
                                        final String member_user_id, final int pregnancy_id, final String monitor_id) {
        String where = String.format(
                Locale.CHINA,
                "user_id='%s' and member_user_id='%s' and pregnancy_id='%d' and monitor_id='%s'",
                user_account, member_user_id, pregnancy_id, monitor_id);
        return context.getContentResolver().delete(PregnancyAudioDbAdapter.CONTENT_URI, where, null);

    }

}
