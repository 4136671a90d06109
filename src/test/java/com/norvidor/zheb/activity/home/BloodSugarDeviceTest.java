package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGatt;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.dialog.MeasurePressureGuideDialg;
import com.norvidor.zheb.bluetooth.PlayedDevice;
import com.norvidor.zheb.bluetooth.data.BloodSugarData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * From the home grid's 血糖管理, once its guide video is closed, a glucose meter of the SIG profile
 * is found by its advertised service, asked for its last record, and the record (mol/L) opens the
 * result screen in mmol/L, which shows and saves it. Bluetooth switched off asks for it, and switched on the screen
 * searches again.
 */
@RunWith(RobolectricTestRunner.class)
public class BloodSugarDeviceTest {

    private StandInServer server;

    @After
    public void stop() throws Exception {
        com.norvidor.zheb.account.StandInSession.tearDown(server);
    }

    @Test
    public void lastRecordIsShownAndSaved() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        MainBloodSugarActivity screen = PlayedDevice.fromHomeGrid("血糖管理", MainBloodSugarActivity.class);
        PlayedDevice.closeGuide(MeasurePressureGuideDialg.class);
        PlayedDevice.advertise("Meter", new byte[]{3, 0x03, 0x08, 0x18});
        PlayedDevice meter = new PlayedDevice(0x1808, 0x2A18);
        Object link = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mBTControlManager"), "mLink");
        meter.connected((BluetoothGatt) ReflectionHelpers.getField(link, "mGatt"));
        assertArrayEquals(new byte[]{1, 6}, meter.written());
        // flags 0x06 (concentration, mol/L), record 1, 2026-12-14 07:30:00, 0.0056 mol/L, capillary blood
        meter.send((byte) 0x06, (byte) 1, (byte) 0, (byte) 0xEA, (byte) 0x07, (byte) 12, (byte) 14, (byte) 7,
                (byte) 30, (byte) 0, (byte) 0x38, (byte) 0xC0, (byte) 0x11);

        MeasureBloodSugarV2Activity shown = PlayedDevice.opened(MeasureBloodSugarV2Activity.class);
        BloodSugarData data = (BloodSugarData) shown.getIntent().getSerializableExtra("data");
        assertEquals(5.6f, data.bloodSugar, 0.001f);
        assertTrue(data.useMmolUnit);
        assertEquals(2026, data.mYear);

        assertEquals("5.6", ((TextView) shown.findViewById(R.id.text_blood_sugar)).getText().toString());
        JsonObject kept = PlayedDevice.saved(server, "blood_sugar");
        assertEquals(5.6, kept.get("record_value").getAsDouble(), 0.001);
        assertEquals("1", kept.get("sugar_unit").getAsString());
    }

    @Test
    public void bluetoothSwitchIsFollowed() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        MainBloodSugarActivity screen = PlayedDevice.fromHomeGrid("血糖管理", MainBloodSugarActivity.class);
        PlayedDevice.closeGuide(MeasurePressureGuideDialg.class);
        PlayedDevice.scanning();
        View open = screen.findViewById(R.id.tv_open_bluetooth);
        PlayedDevice.bluetoothSwitched(false);
        assertEquals(View.VISIBLE, open.getVisibility()); // "请打开手机蓝牙"
        PlayedDevice.bluetoothSwitched(true);
        assertEquals(View.GONE, open.getVisibility()); // searching again
    }
}
