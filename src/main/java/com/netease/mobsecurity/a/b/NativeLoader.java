/*
 * Loads a native library by name, first through the normal system search path and, if that fails
 * to link, from a copy kept in the app's private lib directory. When no copy exists yet, the
 * library is unpacked from the app's APK using the entry for the first supported ABI that has one,
 * and written to that directory before System.load is called on it. Most extraction failures are
 * swallowed, so they surface as the UnsatisfiedLinkError thrown by System.load.
 */
package com.netease.mobsecurity.a.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.netease.mobsecurity.SecException;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLoader {

    /**
     * Bounds both the attempts to open the APK and the attempts to write the extracted copy.
     */
    private static final int MAX_RETRIES = 5;
    private static final int BUFFER_SIZE = 4096;
    private static final String libDirName = "lib";

    private NativeLoader() {
        super();
    }

    private static File getLibDir(Context context) {
        return context.getDir(libDirName, Context.MODE_PRIVATE);
    }

    /**
     * System.mapLibraryName gives the platform file name, so on Android a library named foo
     * becomes libfoo.so inside the private lib directory.
     */
    private static File getLibFile(Context context, String lib) {
        String fileName = System.mapLibraryName(lib);
        return new File(getLibDir(context), fileName);
    }

    /**
     * Throws SecException 101 for a null context and 102 for a null or empty name.
     */
    public static void loadLibrary(Context context, String lib)
            throws SecException {

        if (context == null) {
            throw new SecException(101);
        }

        if (TextUtils.isEmpty(lib)) {
            throw new SecException(102);
        }

        try {
            System.loadLibrary(lib);
        } catch (UnsatisfiedLinkError e) {

            // Fall back to a copy extracted from the APK into the private lib directory
            File libFile = getLibFile(context, lib);

            // An existing copy is loaded as is, without comparing it to the APK.
            if (!libFile.exists()) {
                extractLibrary(context, lib);
            }
            System.load(libFile.getAbsolutePath());
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {

            }
        }
    }

    private static void copyStream(InputStream in, OutputStream out)
            throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }

    private static void extractLibrary(Context context, String lib) {

        ZipFile zipFile = null;

        try {

            ApplicationInfo appInfo = context.getApplicationInfo();

            // Opening is retried; if all five tries fail the method returns and nothing is
            // written.
            for (int i = 0; i < MAX_RETRIES; i++) {
                try {
                    zipFile = new ZipFile(new File(appInfo.sourceDir),
                                          ZipFile.OPEN_READ);
                    break;
                } catch (IOException ex) {
                }
            }

            if (zipFile == null) {
                return;
            }

            for (int i = 0; i < MAX_RETRIES; i++) {

                ZipEntry zipEntry = null;
                String path = null;

                // SUPPORTED_ABIS is in preference order, so the first ABI with a matching entry
                // wins, for example lib/arm64-v8a/libfoo.so; the single CPU_ABI is used when the
                // list is empty.
                if (Build.SUPPORTED_ABIS.length > 0) {
                    for (String supportedAbi : Build.SUPPORTED_ABIS) {
                        path = libDirName + "/" + supportedAbi + "/" +
                                System.mapLibraryName(lib);
                        zipEntry = zipFile.getEntry(path);
                        if (zipEntry != null) {
                            break;
                        }
                    }
                } else {
                    path = libDirName + "/" + Build.CPU_ABI + "/" +
                            System.mapLibraryName(lib);
                    zipEntry = zipFile.getEntry(path);
                }

                // LibraryNotFoundException must be unchecked because this method declares no
                // exceptions, so it propagates out of loadLibrary.
                if (zipEntry == null) {
                    if (path != null) {
                        throw new LibraryNotFoundException(path);
                    } else {
                        throw new LibraryNotFoundException(lib);
                    }
                }

                File libFile = getLibFile(context, lib);

                // Any leftover file is removed so the copy starts empty; if it cannot be
                // recreated, the next attempt begins.
                libFile.delete();
                try {
                    if (!libFile.createNewFile()) {
                        continue;
                    }
                } catch (IOException ex) {
                    continue;
                }

                InputStream in = null;
                OutputStream out = null;

                try {
                    in = zipFile.getInputStream(zipEntry);
                    out = new FileOutputStream(libFile);

                    copyStream(in, out);

                } catch (FileNotFoundException ex) {
                    libFile.delete();
                    continue;
                } catch (IOException ex) {
                    libFile.delete();
                    continue;
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                }

                // Readable and executable by everyone, writable only by the owner.
                libFile.setReadable(true, false);
                libFile.setExecutable(true, false);
                libFile.setWritable(true);
                break;
            }
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ex) {

                }
            }
        }
    }

}
