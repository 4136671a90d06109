/*
 * Keeps a download id for each URL in the download table through the content resolver. Every
 * method matches rows on download_url. insertData calls findDownloadId first, and updates the
 * existing rows if that lookup finds one, otherwise inserts a new row.
 */
package com.norvidor.zheb.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * 下载记录管理
 */
public class DownloadDbManager {

    /**
     * 插入一条下载信息，已存在时更新
     */
    public static void insertData(Context context,String url, long downloadId) {
        // -1 means no row exists for this URL.
        long id = findDownloadId(context,url);

        ContentValues values = new ContentValues();
        values.put(DownloadDBAdapter.KEY_DOWNLOAD_URL, url);
        values.put(DownloadDBAdapter.KEY_DOWNLOAD_ID, downloadId);
        if(id!=-1){
        //更新
            String selectString = "download_url=?";
            // Every row with this URL is rewritten with the new id. A null url is matched as the
            // text "null", because of String.valueOf.
            context.getContentResolver().update(DownloadDBAdapter.CONTENT_URI,values,selectString,new String[]{String.valueOf(url)});
        }else{
        //插入
            context.getContentResolver().insert(DownloadDBAdapter.CONTENT_URI, values);
    }
    }

    /**
     * 查询downloadId
     * @return 未找到时返回-1
     */
    public static long findDownloadId(Context context,String url) {
        String selectString = "download_url=?";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor localCursor = contentResolver.query(DownloadDBAdapter.CONTENT_URI, null, selectString, new String[]{String.valueOf(url)}, null);
        // Stays -1 when the cursor is null or empty.
        long id = -1;
        if (localCursor != null && localCursor.moveToFirst()) {
            // Only the first row the provider returns is read. If several rows share the URL, that
            // row's id is used.
            id = localCursor.getLong(localCursor.getColumnIndex(DownloadDBAdapter.KEY_DOWNLOAD_ID));
            localCursor.close();
        } else {
            if (localCursor != null){
        localCursor.close();
        }
    }
        return id;
    }

    public static void deleteUrl(Context context,String url){
        String selectString = "download_url=?";
        // Removes all rows for this URL.
        context.getContentResolver().delete(DownloadDBAdapter.CONTENT_URI,selectString,new String[]{String.valueOf(url)});
    }
}
