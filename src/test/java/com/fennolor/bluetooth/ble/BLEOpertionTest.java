/*
 * Checks that BLEOpertion buffers the byte arrays delivered through didPackageReceived and that
 * read returns them in arrival order, joined with no gap. Robolectric supplies the application,
 * and the BLE system feature is switched on before the object is built. The callback does nothing,
 * because only the receive buffer is under test.
 */
package com.fennolor.bluetooth.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import com.bde.parentcyTransport.ACSUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The oximeter's BLE link: packages received from the port are read back as one stream. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BLEOpertionTest {

    @Test
    public void twoQueuedPackagesAreReadWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // From here on the shadow package manager reports BLE as present. This happens before
        // BLEOpertion is constructed.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BLEOpertion ble = new BLEOpertion(app, new IBLECallBack() {
            public void onReadyForUse() {}
            public void onFindDevice(ACSUtility.blePort ble) {}
            public void onDiscoveryCompleted(List<ACSUtility.blePort> bluetoothList) {}
            public void onConnected(ACSUtility.blePort port) {}
            public void onDisConnect(ACSUtility.blePort port) {}
            public void onConnectFail() {}
            public void onSended(boolean flag) {}
        });
        // The port argument is null; only the bytes are checked.
        ble.didPackageReceived(null, new byte[]{1, 2, 3});
        ble.didPackageReceived(null, new byte[]{4, 5, 6, 7, 8});
        byte[] buffer = new byte[16];
        // The buffer holds 16 bytes, more than the 3+5 queued, so read returns the count it copied
        // (8), not the buffer length.
        assertEquals(8, ble.read(buffer));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, Arrays.copyOf(buffer, 8));
    }
}
