package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.norvidor.protocal.foreground.model.PregnancyInfo;
import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.PlayedDevice;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.bluetooth.device.BTDevice;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.bluetooth.device.FetalHeartDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * A fetal heart monitor is recognised by its listed name, the monitoring screen connects it and
 * the heart rate it sends (decoded by the fetal-heart decoder) is shown; a recording is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class FetalHeartDeviceTest {

    private StandInServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void heartRateIsShownAndRecorded() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        BluetoothDevice found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PlayedDevice.ADDRESS);
        Shadows.shadowOf(found).setName("FetalHeart-01");
        BTDevice device = BTDeviceSupport.checkSupport(found, BTDeviceSupport.DeviceType.FETAL_HEART);
        assertTrue(device instanceof FetalHeartDevice);

        PregnancyInfo pregnancy = new PregnancyInfo(); // the user's pregnancy, as the server lists it
        pregnancy.setPregnancy_id(1);
        FetalHeartBeingMonitoredActivity screen = Robolectric.buildActivity(FetalHeartBeingMonitoredActivity.class,
                FetalHeartBeingMonitoredActivity.getLauncherIntent(
                        RuntimeEnvironment.getApplication(), pregnancy,
                        FcFamilyListHelper.getInstance().getMySelf(), device))
                .setup().get();
        PlayedDevice monitor = new PlayedDevice(0xFFF0, 0xFFF1);
        monitor.connected((BluetoothGatt) ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mLink"), "mGatt"));
        TextView rate = screen.findViewById(R.id.tv_fetal_heart_rate_value);
        beats(monitor, rate, 142);
        assertEquals("142", rate.getText().toString());

        screen.findViewById(R.id.btn_record).performClick();
        beats(monitor, rate, 138);
        screen.findViewById(R.id.btn_record).performClick();
        JsonObject kept = PlayedDevice.saved(server, "monitor_records");
        assertEquals("138", kept.get("heart_rate_avg").getAsString());
    }

    /** The monitor sends a display packet with this heart rate (padded to a full read) until it shows. */
    private static void beats(PlayedDevice monitor, TextView rate, int heartRate) throws InterruptedException {
        byte[] stream = new byte[120];
        System.arraycopy(new byte[]{0x55, (byte) 0xAA, 0x01, (byte) heartRate, 0, 25, 0, 0x02, (byte) 0x13, 0}, 0, stream, 0, 10);
        monitor.send(stream);
        for (int i = 0; i < 250 && !String.valueOf(heartRate).equals(rate.getText().toString()); i++) {
            Thread.sleep(20);
            PlayedDevice.idle();
        }
    }
}
