package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothGatt;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.dialog.MeasurePressureGuideDialg;
import com.norvidor.zheb.bluetooth.PlayedDevice;
import com.norvidor.zheb.bluetooth.data.BloodPressureData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * From the home grid's 血压管理, once its guide video is closed, a blood pressure monitor of the SIG
 * profile is found by its advertised service, connected, and its measurement (kPa, with pulse rate)
 * opens the result screen in mmHg, which shows and saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureDeviceTest {

    private StandInServer server;

    @After
    public void stop() throws Exception {
        com.norvidor.zheb.account.StandInSession.tearDown(server);
    }

    @Test
    public void measurementIsShownAndSaved() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        MainBloodPressureActivity screen = PlayedDevice.fromHomeGrid("血压管理", MainBloodPressureActivity.class);
        PlayedDevice.closeGuide(MeasurePressureGuideDialg.class);
        // flags 0x05 (kPa, pulse rate), systolic 16.0 kPa, diastolic 10.7 kPa, mean 12.5 kPa, pulse 72
        PlayedDevice.advertise("BPM", new byte[]{3, 0x03, 0x10, 0x18});
        PlayedDevice monitor = new PlayedDevice(0x1810, 0x2A35);
        Object link = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mBTControlManager"), "mLink");
        monitor.connected((BluetoothGatt) ReflectionHelpers.getField(link, "mGatt"));
        monitor.send((byte) 0x05, (byte) 0xA0, (byte) 0xF0, (byte) 0x6B, (byte) 0xF0, (byte) 0x7D, (byte) 0xF0,
                (byte) 72, (byte) 0);

        MeasureBloodPressureV2Activity shown = PlayedDevice.opened(MeasureBloodPressureV2Activity.class);
        BloodPressureData data = (BloodPressureData) shown.getIntent().getSerializableExtra("data");
        assertEquals(120, data.systolicPressure);
        assertEquals(80, data.diastolicPressure);
        assertEquals(72, data.heartRate);
        assertEquals("120", ((TextView) shown.findViewById(R.id.text_systolic_pressure)).getText().toString());
        JsonObject kept = PlayedDevice.saved(server, "blood_pressure");
        assertEquals("120", kept.get("systolic_pressure").getAsString());
        assertEquals("0", kept.get("input_type").getAsString());
    }
}
