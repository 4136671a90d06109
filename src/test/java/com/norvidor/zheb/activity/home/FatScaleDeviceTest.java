package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.norvidor.zheb.activity.family.dialog.MeasurePressureGuideDialg;
import com.norvidor.zheb.bluetooth.PlayedDevice;
import com.norvidor.zheb.bluetooth.device.YolandaFatScale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * From the home grid's 体重管理, once its guide video is closed, a scale advertising as "QN-HS" is
 * taken for the fat scale by the scale SDK's name check and handed to the SDK; without its key file
 * (a vendor licence) the SDK builds no device, and the screen searches again.
 */
@RunWith(RobolectricTestRunner.class)
public class FatScaleDeviceTest {

    private StandInServer server;

    @After
    public void stop() throws Exception {
        com.norvidor.zheb.account.StandInSession.tearDown(server);
    }

    @Test
    public void scaleIsFoundAndStaysBehindTheKeyCheck() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        MainWeightActivity screen = PlayedDevice.fromHomeGrid("体重管理", MainWeightActivity.class);
        PlayedDevice.closeGuide(MeasurePressureGuideDialg.class);
        // advertised name "QN-HS" (AD type 09)
        PlayedDevice.advertise("QN-HS", new byte[]{6, 0x09, 'Q', 'N', '-', 'H', 'S'});

        assertTrue(screen.getConnectDevice() instanceof YolandaFatScale);
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().size());
        assertTrue(server.store().list("weight").isEmpty());
    }
}
