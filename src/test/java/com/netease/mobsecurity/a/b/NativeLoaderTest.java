/*
 * Builds a package file whose native library entry cannot be read to its end, points the
 * application's sourceDir at it and calls NativeLoader.loadLibrary. The call must end in
 * UnsatisfiedLinkError. The app's private lib directory must then hold no file with the library's
 * mapped name, so a partial copy left by the failed extraction fails the test.
 */
package com.netease.mobsecurity.a.b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Loading a native library from the package when the system has none (NativeLoader). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeLoaderTest {

    @Test
    public void failedCopyLeavesNoLibraryBehind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String lib = "nativeloadertest";
        // The entry path uses the first supported ABI, falling back to CPU_ABI when the list is
        // empty.
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;

        // A package whose library entry breaks off halfway: its stated compressed size is cut in half.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("lib/" + abi + "/" + System.mapLibraryName(lib)));
            // Many distinct lines make the compressed entry long enough that halving its stated
            // size leaves it cut off partway.
            for (int i = 0; i < 20000; i++) {
                zip.write(("line " + i + "\n").getBytes("UTF-8"));
            }
            zip.closeEntry();
        }
        byte[] apk = bytes.toByteArray();
        ByteBuffer buf = ByteBuffer.wrap(apk).order(ByteOrder.LITTLE_ENDIAN);
        // The search runs backward from 22 bytes before the end, the minimum size of the ZIP
        // end-of-central-directory record, for the central directory header signature 0x02014b50.
        // Offset 20 in that header holds the compressed size.
        for (int i = apk.length - 22; i >= 0; i--) {
            if (buf.getInt(i) == 0x02014b50) {
                buf.putInt(i + 20, buf.getInt(i + 20) / 2);
                break;
            }
        }
        File apkFile = new File(context.getCacheDir(), "broken.apk");
        try (FileOutputStream out = new FileOutputStream(apkFile)) {
            out.write(apk);
        }
        // sourceDir now names the broken file, so the loader reads the library entry from it.
        context.getApplicationInfo().sourceDir = apkFile.getAbsolutePath();

        try {
            NativeLoader.loadLibrary(context, lib);
            // fail() is reached only if loading succeeds.
            fail();
        } catch (UnsatisfiedLinkError expected) {
        }

        // The file is looked for under getDir("lib") with the platform's mapped name, for example
        // libnativeloadertest.so on Android.
        assertFalse(new File(context.getDir("lib", Context.MODE_PRIVATE), System.mapLibraryName(lib)).exists());
    }
}
