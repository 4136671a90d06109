package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.bluetooth.PlayedDevice;
import com.norvidor.zheb.bluetooth.device.YolandaFatScale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A scale advertising as "QN-HS" is taken for the fat scale by the scale SDK's name check and
 * handed to the SDK; without its key file (a vendor licence) the SDK builds no device, and the
 * screen searches again.
 */
@RunWith(RobolectricTestRunner.class)
public class FatScaleDeviceTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void scaleIsFoundAndStaysBehindTheKeyCheck() throws Exception {
        PlayedDevice.phoneReady();
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_get_weight_v3", false);
        ManagerWeightV3Activity screen = Robolectric.buildActivity(ManagerWeightV3Activity.class).setup().get();
        PlayedDevice.idle();
        // advertised name "QN-HS" (AD type 09)
        PlayedDevice.advertise("QN-HS", new byte[]{6, 0x09, 'Q', 'N', '-', 'H', 'S'});

        assertTrue(screen.getConnectDevice() instanceof YolandaFatScale);
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().size());
    }
}
