/*
 * Builds timestamped image and video file names and publishes media to the shared MediaStore. Each
 * save first inserts a MediaStore row described from a File (its name and MIME type, plus on API
 * 29+ a capture time and a zhihuiebao folder under Pictures or Movies). It then writes bytes into
 * the returned content Uri: saveBitmap compresses a Bitmap into it, and saveFile copies either a
 * supplied stream or the File's own contents. Failures are logged and returned as null or false,
 * never thrown.
 */
package com.norvidor.zheb.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.zheb.ModuleZhebAppInit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class StoreUtils {

    /**
     * Throws even when reached through reflection, so the class only ever serves as a holder of
     * static helpers.
     */
    private StoreUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * Copies in 4096-byte chunks until end of stream and flushes once; saveFile, not this method,
     * closes the streams.
     */
    private static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        int BUFF_SIZE = 4096;
        byte[] buffer = new byte[BUFF_SIZE];
        int len;
        while ((len = inputStream.read(buffer)) != -1)
            outputStream.write(buffer, 0, len);
        outputStream.flush();
    }

    /**
     * Only builds a path inside the app-specific external Pictures directory; neither the file nor
     * the extra API 29+ folder is created here.
     */
    public static File getFile(boolean isPicture) {
        File file;
        if (Build.VERSION.SDK_INT >= 29) {
            file = new File(ModuleZhebAppInit.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "zhihuiebao" + File.separator + getFileName(isPicture));
        } else {
            file = new File(ModuleZhebAppInit.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + getFileName(isPicture));
        }
        return file;
    }

    public static String getFileName(boolean isPicture) {
        // The date string is followed by the current millis, so names differ within the same day.
        String time = TimeUtil.getDateYmd(System.currentTimeMillis());
        return isPicture ? "IMG_" + time + "_" + System.currentTimeMillis() + ".jpg" : "Video_" + time + "_" + System.currentTimeMillis() + ".mp4";
    }

    private static Uri insertFileIntoMediaStore(Context context, File f, boolean isImage) {
        // 数据库要插入的内容
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, isImage ? "image/jpeg" : "video/mp4");
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            // A file that does not exist reports lastModified 0, so a fresh path from getFile
            // takes the current time instead.
            values.put(MediaStore.MediaColumns.DATE_TAKEN, f.lastModified() > 0 ? f.lastModified() : System.currentTimeMillis());
            if (isImage) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "zhihuiebao");
            } else {
                // 视频保存到 Movies/zhihuiebao
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + "zhihuiebao");
            }
        }

        Uri uri = null;
        try {
            // Yields null both when insert returns null and when it throws, so callers need only a
            // null check.
            uri = context.getContentResolver().insert(isImage ?
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;

    }

    public static String saveBitmap(Context context, Bitmap b) {
        if (b == null) {
            Timber.e("bitmap is null");
            return null;
        }
        // The File supplies only the display name; the JPEG bytes go to the MediaStore Uri, while
        // the returned path is this File's.
        File file = getFile(true);
        Uri uri = insertFileIntoMediaStore(context, file, true);
        if (uri == null) {
            Timber.e("uri is null");
            return null;
        }
        Timber.i("saveFile: " + file.getName());
        ContentResolver resolver = context.getContentResolver();
        OutputStream stream = null;
        try {
            stream = resolver.openOutputStream(uri);
            if (stream != null) {
                // JPEG at quality 90; if openOutputStream returns null, nothing is written but the
                // path is still returned.
                b.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.flush();
            }
            return file.getPath();
        } catch (IOException e) {
            Timber.e("fail: " + e.getCause());
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Timber.e("fail in close: " + e.getCause());
                }
            }
        }
    }


    /**
     * 将文件内容写入 MediaStore 中的目标 uri
     */
    private static boolean saveFile(Context context, File myFile, InputStream input, Uri uri) {
        // A null Uri means the MediaStore insert failed, so no descriptor is opened.
        if (uri == null) {
            Timber.e("url is null");
            return false;
        }
        Timber.i("saveFile: " + myFile.getName());
        ContentResolver contentResolver = context.getContentResolver();
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "w");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (parcelFileDescriptor == null) {
            Timber.e("parcelFileDescriptor is null");
            return false;
        }
        FileOutputStream output = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
        // With no supplied stream the File itself is read; if it cannot be opened, the output is
        // closed before false is returned.
        if (input == null) {
            try {
                input = new FileInputStream(myFile);
            } catch (FileNotFoundException e) {
                Timber.e(e.toString());
                try {
                    output.close();
                } catch (IOException e1) {
                    Timber.e(e1.toString());
                }
                return false;
            }
        }
        try {
            copy(input, output);
        } catch (IOException e) {
            Timber.e(e.toString());
            return false;
        } finally {
            // Both streams, including a caller-supplied input, are closed whether or not the copy
            // succeeded.
            try {
                output.close();
            } catch (IOException e) {
                Timber.e(e.toString());
            }

            try {
                input.close();
            } catch (IOException e) {
                Timber.e(e.toString());
            }
        }
        return true;
    }

    public static boolean savePictureFile(Context context, File f) {
        return savePictureFile(context, f, null);
    }

    public static boolean saveVideoFile(Context context, File f) {
        return saveVideoFile(context, f, null);
    }

    /**
     * A null File returns false before any MediaStore row is inserted.
     */
    public static boolean savePictureFile(Context context, File f, InputStream inputStream) {
        if (f == null) {
            return false;
        }
        Uri uri = insertFileIntoMediaStore(context, f, true);
        return saveFile(context, f, inputStream, uri);
    }

    public static boolean saveVideoFile(Context context, File f, InputStream inputStream) {
        if (f == null) {
            return false;
        }
        Uri uri = insertFileIntoMediaStore(context, f, false);
        return saveFile(context, f, inputStream, uri);
    }
}
