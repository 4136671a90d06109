/*
 * Records files from device storage in the provider's "file" table and reads them back, always
 * through the ContentResolver with LocalFileDBAdapter's URI and column names. isIgnoreScanFolder
 * tells which directories to pass over. insertMediaFile adds one row per file, updateMediaFile
 * refreshes the row whose path matches, and deleteMediaFile removes rows by a caller-built
 * selection. getFileFromDB returns a map from path to stored timestamp. The held Context is the
 * only state.
 */
package com.norvidor.zheb.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

public class LocalFileManager {
    private static final String TAG = "LocalFileManager";

    private Context mContext;

    private Context getContext() {

        return mContext;
    }

    public LocalFileManager(Context context) {

        mContext = context;
    }

    /**
     * Returns true only for a directory whose name starts with a dot or with either of two fixed
     * folder-name prefixes, or whose absolute path lies under external storage's Android/data. For
     * example, a directory named ".thumbs" gives true, while any plain file or a null argument
     * gives false.
     */
    public static boolean isIgnoreScanFolder(File f) {

        if (f != null && f.isDirectory()) {
            String fileName = f.getName();
            if (fileName.startsWith(".")) {
                return true;
            } else if (fileName.startsWith("My SugarSync Folders")) {
                return true;
            } else if (fileName.startsWith("SkyDrive")) {
                return true;
            } else if ((f.getAbsolutePath()).startsWith(Environment.getExternalStorageDirectory() + "/Android/data")) {
                // Android/data 开头的文件夹忽略扫描
                return true;
            }
        }

        return false;
    }

    /**
     * The caller's string becomes the whole selection with no selection arguments, so any values
     * must already be written into its text.
     */
    public void deleteMediaFile(String con) {

        ContentResolver localContentResolver = getContext()
                .getContentResolver();
        localContentResolver.delete(LocalFileDBAdapter.CONTENT_URI, con, null);
    }

    /**
     * mimeType is used as the whole selection string, not as a bare type value. Rows arrive newest
     * first by date_added and are keyed by path. If one path appears in two rows, the later put
     * wins, so the map keeps the older timestamp.
     */
    public HashMap<String, Long> getFileFromDB(String mimeType) {

        HashMap<String, Long> filenameMap = new HashMap<String, Long>();

        ContentResolver resolver = getContext().getContentResolver();
        Cursor cursor = resolver.query(LocalFileDBAdapter.CONTENT_URI, null, mimeType, null, LocalFileDBAdapter.KEY_DATE_ADDED + " DESC");
        try {
            if (cursor != null) {
                // Rows are visited by index up to getCount, and the finally block closes the
                // cursor even if a column read throws.
                int count = cursor.getCount();
                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    filenameMap
                            .put(cursor.getString(
                                    cursor.getColumnIndex(LocalFileDBAdapter.KEY_DATA)),
                                    cursor.getLong(cursor
                                            .getColumnIndex(LocalFileDBAdapter.KEY_DATE_ADDED)));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return filenameMap;
    }

    public void insertMediaFile(File file, String type) {

        ContentValues values = new ContentValues();
        // The absolute path stored here is what updateMediaFile later matches on.
        values.put(LocalFileDBAdapter.KEY_DATA, file.getAbsolutePath());
        values.put(LocalFileDBAdapter.KEY_TITLE, file.getName());
        values.put(LocalFileDBAdapter.KEY_FILE_SIZE, file.length());
        // lastModified is in milliseconds and the column holds seconds, so 1,500,000,000,123 ms is
        // stored as 1,500,000,000. The local column is left unset.
        values.put(LocalFileDBAdapter.KEY_DATE_ADDED, file.lastModified() / 1000);
        values.put(LocalFileDBAdapter.KEY_MIME_TYPE, type);
        getContext().getContentResolver().insert(
                LocalFileDBAdapter.CONTENT_URI, values);
    }

    /**
     * Changes only title, size and timestamp. The row is found by _data equal to the file's
     * absolute path, the same value insertMediaFile stored, and no row is added when none matches.
     */
    public void updateMediaFile(File file) {

        ContentValues values = new ContentValues();
        values.put(LocalFileDBAdapter.KEY_TITLE, file.getName());
        values.put(LocalFileDBAdapter.KEY_FILE_SIZE, file.length());
        values.put(LocalFileDBAdapter.KEY_DATE_ADDED, file.lastModified() / 1000);
        getContext().getContentResolver().update(
                LocalFileDBAdapter.CONTENT_URI, values,
                LocalFileDBAdapter.KEY_DATA + "=\""
                        + file.getAbsolutePath() + "\"", null);
    }


    public static String getFileMimeType(String fileName) {

        return null;
    }
}
