/*
 * Starts files through the system DownloadManager into the app's external Download folder and
 * reports progress, failure and completion to one DownloadListener. The constructor registers a
 * content observer on the downloads provider and a receiver for the download-complete broadcast.
 * Both hold the helper weakly and call back into it, and destroy must be called to unregister
 * them. mCurUrl and mDownloadId name the single tracked download; startDownload or
 * changeDownloadUrl sets them, and the observer reports status for mDownloadId. Completion is
 * reported only once the file is on disk and its size matches DownloadManager's total, using an id
 * looked up by URL in DownloadDbManager.
 */
package com.norvidor.zheb.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norvidor.base_utils.utils.IoUtils;
import com.norvidor.zheb.provider.DownloadDbManager;
import com.norvidor.zheb.utils.LOG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class DownloadHelper {
    private Context mContext;
    /**
     * Id of the tracked download; 0 until startDownload or changeDownloadUrl sets it.
     */
    private long mDownloadId;
    private String mCurUrl;
    DownloadListener mDownloadListener;
    DownloadManager mDownloadManager;
    DownloadChangeObserver mDownloadChangeObserver;
    DownloadCompleteReceiver mDownloadCompleteReceiver;
    public static final Uri CONTENT_URI =Uri.parse("content://downloads/my_downloads");

    public static void notifyDownloadStatusChanged(DownloadHelper downloadHelper) {
        downloadHelper.changeDownloadStatus();
    }

    private void changeDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mDownloadId);
        Cursor cursor = mDownloadManager.query(query);
        try {
            // moveToFirst is false when DownloadManager does not know the id, and then nothing is
            // reported.
            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int total = cursor.getInt(totalColumn);
                int current = cursor.getInt(currentColumn);
                // Only the running and failed states reach the listener. Pending, paused and
                // successful changes are ignored here, because completion is handled by the
                // broadcast receiver.
                switch (status) {
                    case DownloadManager.STATUS_RUNNING:
                        if (mDownloadListener != null) {
                            mDownloadListener.onDownloading(mCurUrl, current, total);
                        }
                        break;

                    case DownloadManager.STATUS_FAILED:
                        // The failed entry is removed from DownloadManager before the listener
                        // hears of it.
                        mDownloadManager.remove(mDownloadId);
                        if (mDownloadListener != null) {
                            mDownloadListener.onDownloadFailed();
                        }
                        break;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public DownloadHelper(Context context) {
        mContext = context;
        init(context);
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        mDownloadListener = downloadListener;
    }


    private void init(Context context) {
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The handler on the main looper makes onChange run on the main thread.
        mDownloadChangeObserver = new DownloadChangeObserver(new Handler(context.getMainLooper()), this);
        mDownloadCompleteReceiver = new DownloadCompleteReceiver(this);

        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13 on, a dynamically registered receiver must declare whether it is
        // exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mDownloadCompleteReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mDownloadCompleteReceiver, intentFilter);
        }
        // Descendants are included, so changes on each download's own URI below my_downloads also
        // trigger the observer.
        context.getContentResolver().registerContentObserver(CONTENT_URI, true, mDownloadChangeObserver);
    }

    public static void notifyDownloadCompleted(DownloadHelper downloadHelper) {
        downloadHelper.onCompleteListener();
    }

    public static class DownloadChangeObserver extends ContentObserver {
        /**
         * A weak reference, so the registration alone does not keep the helper and its context
         * alive; callbacks after the helper is collected do nothing.
         */
        private WeakReference<DownloadHelper> reference;

        public DownloadChangeObserver(Handler handler, DownloadHelper downloadHelper) {
            super(handler);
            reference = new WeakReference<>(downloadHelper);
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadHelper downloadHelper = reference.get();
            if (downloadHelper != null) {
                notifyDownloadStatusChanged(downloadHelper);
            }
        }

    }

    public static class DownloadCompleteReceiver extends BroadcastReceiver {
        private WeakReference<DownloadHelper> reference;

        public DownloadCompleteReceiver(DownloadHelper downloadHelper) {
            reference = new WeakReference<>(downloadHelper);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The intent's download id is not read, so any completion broadcast received triggers
            // a check of the current URL's file.
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                DownloadHelper downloadHelper = reference.get();
                if (downloadHelper != null) {
                    notifyDownloadCompleted(downloadHelper);
                }
            }
        }
    }


    private void onCompleteListener() {
        if (mDownloadListener != null) {
            // The id comes from the stored URL record, not from mDownloadId, and the listener is
            // called only when the file passes the size check.
            long downloadId = queryDownloadId(mCurUrl);
            if(isFileExits(mCurUrl, downloadId)) {
                mDownloadListener.onDownloadComplete(mCurUrl);
            }
        }
    }

    private int queryFileSize(long downloadId) {
        // Stays 0 when DownloadManager has no row for the id.
        int fileSize = 0;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = mDownloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            fileSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            cursor.close();
        } else if(cursor != null) {
            cursor.close();
        }
        return fileSize;
    }

    public void changeDownloadUrl(String downloadUrl,long downloadId) {
        // Points the observer and the completion check at another download without enqueuing
        // anything.
        mCurUrl = downloadUrl;
        mDownloadId = downloadId;
    }

    public void destroy() {
        if (mDownloadChangeObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mDownloadChangeObserver);
        }

        if (mDownloadCompleteReceiver != null) {
            mContext.unregisterReceiver(mDownloadCompleteReceiver);
        }
    }

    public void exitDownload(String url) {
        long downloadId = queryDownloadId(url);
        // -1 is treated as no stored record. Only a running download is removed, so pending or
        // paused ones stay queued.
        if (downloadId !=-1 && isDownloading(downloadId)) {
            mDownloadManager.remove(downloadId);
        }
    }

    public String getDownLoadPath() {
        // The same directory startDownload passes to setDestinationInExternalFilesDir, with a
        // trailing separator.
        return mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+ File.separator;
    }

    public boolean isDownloading(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = mDownloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            cursor.close();
            // True only for STATUS_RUNNING; an unknown id also gives false.
            return DownloadManager.STATUS_RUNNING == status;
        } else if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * 判断文件是否存在
     * @return true 文件存在 , false 文件不存在
     */
    public boolean isFileExits(String curUrl, long downloadId) {
        String fileName = getFileName(curUrl);
        final  File file = new File(getDownLoadPath(),fileName);
        if(file.exists() && file.isFile()) {
            int fileSize = queryFileSize(downloadId);
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // The file counts as complete only when its size equals DownloadManager's total.
                // For example, 1048576 reported against 524288 on disk fails, and the partial file
                // is deleted on a background thread. An id with no row gives 0 and fails for any
                // non-empty file.
                if(fileSize == fis.getChannel().size()) {
                    return true;
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            if (!file.delete()) {
                                LOG.d("Test", "delete failed");
                            }
                        }
                    }.start();
                }
            } catch (FileNotFoundException e) {
                return false;
            } catch (IOException e) {
                return false;
            } catch (Exception ex) {
                return false;
            } finally {
                IoUtils.closeSilently(fis);
            }
        }

        return false;
    }

    public long queryDownloadId(String url) {
        return DownloadDbManager.findDownloadId(mContext, url);
    }

    public void startDownload(String downloadUrl) {
        // Without mounted external storage the user sees a toast, no download is enqueued, and the
        // listener is not called.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "无法操作SD卡", Toast.LENGTH_LONG).show();
            return;
        }
        mCurUrl = downloadUrl;
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The MIME type comes from the URL's extension and is null when the extension is unknown.
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(downloadUrl)));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // Hidden so that no system notification appears; progress reaches the app only through the
        // listener.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        String fileName = getFileName(downloadUrl);
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName);

        mDownloadId = mDownloadManager.enqueue(request);
        // Records the URL with its id so that queryDownloadId, exitDownload and the completion
        // check can find it later.
        DownloadDbManager.insertData(mContext, downloadUrl, mDownloadId);

    }

}
