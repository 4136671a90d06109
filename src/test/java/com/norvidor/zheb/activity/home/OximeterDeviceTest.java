package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.PlayedDevice;
import com.norvidor.zheb.bluetooth.data.SpO2Data;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * An oximeter is recognised by its listed name, connected, and the parameter frame it sends is
 * read by the oximeter SDK's parser, shown while measuring, and handed to the result screen when the
 * measuring ends.
 */
@RunWith(RobolectricTestRunner.class)
public class OximeterDeviceTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void readingIsShownAndHandedOn() throws Exception {
        PlayedDevice.phoneReady();
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "oxygen_guide", true);
        MeasureOximeterActivity screen = Robolectric.buildActivity(MeasureOximeterActivity.class).setup().get();
        PlayedDevice.idle();
        PlayedDevice.advertise("Oximeter 7", new byte[0]);
        PlayedDevice oximeter = new PlayedDevice(0xFFE0, 0xFFE4);
        Object link = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mBTControlManager"), "mLink");
        oximeter.connected((BluetoothGatt) ReflectionHelpers.getField(link, "mGatt"));
        // parameter frame AA 55 0F: SpO2 98, pulse 72, amplitude 10
        oximeter.send((byte) 0xAA, (byte) 0x55, (byte) 0x0F, (byte) 0x08, (byte) 0x01, (byte) 98, (byte) 72, (byte) 0,
                (byte) 10, (byte) 0, (byte) 0, (byte) 0);

        TextView spo2 = screen.findViewById(R.id.tv_spo_measuring);
        long end = System.currentTimeMillis() + 5000;
        while (!spo2.getText().toString().startsWith("98") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            PlayedDevice.idle();
        }
        assertEquals("98%", spo2.getText().toString());

        Intent result = null;
        for (int i = 0; i < 120 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            result = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(MeasureOximeterResultActivity.class.getName(), result.getComponent().getClassName());
        SpO2Data reading = (SpO2Data) result.getSerializableExtra("measure_data");
        assertEquals(98, reading.getSpO2());
        assertEquals(72, reading.getPR());
    }
}
