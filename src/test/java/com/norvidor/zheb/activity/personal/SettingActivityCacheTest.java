package com.norvidor.zheb.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.zheb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** The settings screen shows the size of the app's image cache (the app's Glide module's cache/glide) and clears it. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityCacheTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void clearingTheCacheEmptiesWhatGlideStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File png = new File(app.getFilesDir(), "dot.png");
        Files.write(png.toPath(), Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        // an image load stores its transformed result in Glide's disk cache
        Glide.tearDown(); // Glide is one per process: the one of this test's application
        // the pages that earlier tests left observing the user load pictures through the Glide torn down here
        UserStateHelper.getInstance().deleteObservers();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread load = new Thread(() -> {
            try {
                Glide.with(app).asBitmap().load(png).centerCrop().submit(1, 1).get();
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        load.start();
        load.join(20_000);
        assertEquals(null, failure.get());

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.setting_cache);
        assertNotEquals("0.0Byte", size.getText().toString());
        activity.findViewById(R.id.setting_cache_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (!"0.0Byte".contentEquals(size.getText()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0.0Byte", size.getText().toString());
    }
}
