/*
 * Describes the provider's "file" table of local files: its column names, their SQL types, the
 * content URI that reaches it, and its upgrade step. The constructor passes the database, table
 * name and URI to the base adapter. getColumn and getColumnAndType list the same seven columns in
 * the same order, so a column added to one belongs in the other too.
 */
package com.norvidor.zheb.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norvidor.zheb.provider.base.BaseContentProviderAdapter;

public class LocalFileDBAdapter extends BaseContentProviderAdapter {

    public static final String KEY_ROWID = "_id";
    /**
     * LocalFileManager reads the map key from this column, and updateMediaFile matches its row on
     * this column.
     */
    public static final String KEY_DATA = "_data"; // from MeidaStore
    public static final String KEY_TITLE = "title";
    public static final String KEY_FILE_SIZE = "size";
    public static final String KEY_DATE_ADDED = "date_added";
    public static final String KEY_MIME_TYPE = "mime_type";
    public static final String KEY_LOCAL = "local";

    public LocalFileDBAdapter(SQLiteDatabase mDb) {

        super(mDb, TABLE_NAME, CONTENT_URI);
    }

    @Override
    public String[] getColumn() {

        return new String[]{KEY_ROWID, KEY_DATA, KEY_TITLE, KEY_FILE_SIZE, KEY_DATE_ADDED, KEY_MIME_TYPE, KEY_LOCAL};
    }

    @Override
    public String[][] getColumnAndType() {

        return new String[][]{{KEY_ROWID, "INTEGER PRIMARY KEY"}, {KEY_DATA, "TEXT"},
                {KEY_TITLE, "TEXT"}, {KEY_FILE_SIZE, "INTEGER"}, {KEY_DATE_ADDED, "INTEGER"},
                {KEY_MIME_TYPE, "TEXT"}, {KEY_LOCAL, "TEXT"},};
    }

    /**
     * Created on upgrade only when crossing version 7, for databases that existed before it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // With the provider at version 8, an upgrade from 5 creates the table. An upgrade from 8
        // to a later version does not.
        if (oldVersion <= 7 && newVersion > 7) {
            createTable();
        }
    }

    public static final Uri CONTENT_URI = Uri.parse("content://" + NorviDorProvider.AUTHORITY + "/file");

    public static final String TABLE_NAME = "file";

}
