package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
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
        // The guide's root is clear, so the dimmed screen shows around it; its title carries the white.
        Dialog guide = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MeasurePressureGuideDialg).findFirst().get();
        assertNull(guide.findViewById(R.id.root_view).getBackground());
        assertNotNull(guide.findViewById(R.id.tv_measure_type).getBackground());
        PlayedDevice.measureBloodPressure(screen); // 16.0/10.7 kPa, pulse 72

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
