package com.norvidor.zheb.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A download that the helper started is reported complete when the system's "download complete" broadcast comes
 * and the downloaded file has the size that the download manager gives.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    /** The application starts Koin once per process; each test here creates it anew. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void completeBroadcastReportsTheDownloadedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DownloadHelper helper = new DownloadHelper(app);
        List<String> completed = new ArrayList<>();
        helper.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloading(String downloadUrl, int current, int total) {
            }

            @Override
            public void onDownloadFailed() {
            }

            @Override
            public void onDownloadComplete(String downloadUrl) {
                completed.add(downloadUrl);
            }
        });
        String url = "https://files.example/coach/lesson1.mp4";
        helper.startDownload(url);

        // The system writes the file with the size that it tells: Robolectric's download cursor gives the total size
        // that the helper reads (getInt) as 0, so the file is an empty one.
        new FileOutputStream(new File(helper.getDownLoadPath(), "lesson1.mp4")).close();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(url), completed);
    }
}
