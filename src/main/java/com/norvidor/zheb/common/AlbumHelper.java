package com.norvidor.zheb.common;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Access to the device's picture albums, shared by the image pickers.
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    private Context mContext;
    private ContentResolver mContentResolver;

    private AlbumHelper() {
    }

    public static synchronized AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    /** Keeps the application context and its content resolver; later calls keep the first. */
    public void init(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
            mContentResolver = mContext.getContentResolver();
        }
    }
}
