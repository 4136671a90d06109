package app.ble.log;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The scale SDK's configuration-file store (the class is not in the first commit). A path may name
 * an app asset ("file:///android_asset/name") or a file; the downloaded copy is kept in the app's
 * private files.
 */
public class LocalFileStore {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final String LOCAL_NAME = "qn_sdk_config.qn";

    public static String getFilePath(Context context) {
        return new File(context.getFilesDir(), LOCAL_NAME).getAbsolutePath();
    }

    public static boolean hasLocalFile(Context context) {
        return new File(getFilePath(context)).isFile();
    }

    public static boolean exists(Context context, String path) {
        if (path == null) {
            return false;
        }
        if (path.startsWith(ASSET_PREFIX)) {
            try (InputStream ignored = context.getAssets().open(path.substring(ASSET_PREFIX.length()))) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new File(path).isFile();
    }

    /** The file's text, or null when it cannot be read. */
    public static String readFile(Context context, String path) {
        try (InputStream in = path.startsWith(ASSET_PREFIX)
                ? context.getAssets().open(path.substring(ASSET_PREFIX.length()))
                : new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.logError("LocalFileStore", "readFile: " + e);
            return null;
        }
    }

    /** Replaces the downloaded copy; false when it cannot be written. */
    public static boolean writeFile(Context context, String content) {
        if (content == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(getFilePath(context))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogUtils.logError("LocalFileStore", "writeFile: " + e);
            return false;
        }
    }
}
