/*
 * Checks the provider's local file list: a real file written under the app's files directory is
 * inserted with a MIME type, and getFileFromDB then maps its absolute path to its modification
 * time in whole seconds.
 */
package com.norvidor.zheb.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The local file list kept in the app's provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalFileManagerTest {

    @Test
    public void aFileAddedToTheListIsReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "photo.jpg");
        // Writing three bytes makes the file exist on disk, so it has a modification time to
        // record.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalFileManager files = new LocalFileManager(app);

        files.insertMediaFile(photo, "image/jpeg");

        HashMap<String, Long> listed = files.getFileFromDB(null);
        // lastModified is in milliseconds and the list holds seconds; for example, 12345678 ms is
        // expected as 12345.
        assertEquals(Long.valueOf(photo.lastModified() / 1000), listed.get(photo.getAbsolutePath()));
    }
}
