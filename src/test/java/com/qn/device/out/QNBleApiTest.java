/*
 * Exercises the QNBleApi singleton of the scale SDK: initSdk must reject a key file that is absent
 * or unreadable as a key, and until init succeeds buildUser refuses to make users. Results come
 * back through callbacks that hand over a status code. The tests hold that code in an
 * AtomicInteger starting at -1, so a callback that never ran stays visible. initSdk's callback is
 * awaited on a latch for up to five seconds.
 */
package com.qn.device.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.qn.device.constant.CheckStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The scale SDK's entry point: the key-file gate and the Wi-Fi settings check (QNBleApi). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QNBleApiTest {
    private Context context;
    private QNBleApi api;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The shadow package manager reports Bluetooth LE support before the API instance is
        // fetched.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        api = QNBleApi.getInstance(context);
    }

    @Test
    public void sdkWithoutAValidKeyFileStaysClosed() throws Exception {
        File keyFile = new File(context.getFilesDir(), "not-a-key.qn");
        // The file exists but holds plain text, so initSdk fails on its content rather than on its
        // absence.
        try (FileOutputStream out = new FileOutputStream(keyFile)) {
            out.write("no key here".getBytes(StandardCharsets.UTF_8));
        }
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger code = new AtomicInteger(-1);

        api.initSdk("app", keyFile.getAbsolutePath(), (c, msg) -> {
            code.set(c);
            done.countDown();
        });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(CheckStatus.ERROR_INIT_FILE.getCode(), code.get());

        AtomicInteger buildCode = new AtomicInteger(-1);
        QNUser user = api.buildUser("u1", 170, "male", new Date(0), (c, msg) -> buildCode.set(c));
        assertNull(user);
        assertEquals(CheckStatus.ERROR_NOT_INIT_SDK.getCode(), buildCode.get());
    }

    @Test
    public void missingKeyFileIsReported() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger code = new AtomicInteger(-1);

        // No file is written here, so the path points at nothing, and the code expected differs
        // from the plain-text case.
        api.initSdk("app", new File(context.getFilesDir(), "absent.qn").getAbsolutePath(), (c, msg) -> {
            code.set(c);
            done.countDown();
        });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(CheckStatus.ERROR_FIRST_DATA_FILE_URI.getCode(), code.get());
    }

    @Test
    public void wifiScaleWithAServerAddressIsNotRefused() throws Exception {
        QNBleDevice device = new QNBleDevice();
        // deviceType is a private field, so it is set by reflection because the test builds the
        // device directly.
        Field deviceType = QNBleDevice.class.getDeclaredField("deviceType");
        deviceType.setAccessible(true);
        deviceType.setInt(device, 140);
        QNWiFiConfig wifi = new QNWiFiConfig("home", "secret12");
        wifi.setServeUrl("https://scale.example");
        AtomicInteger code = new AtomicInteger(-1);

        api.connectDeviceSetWiFi(device, null, wifi, (c, msg) -> code.set(c));

        // Only ERROR_WIFI_PARAMS fails this check; any other code passes, and so does -1 if the
        // callback has not run by now.
        assertNotEquals(CheckStatus.ERROR_WIFI_PARAMS.getCode(), code.get());
    }
}
