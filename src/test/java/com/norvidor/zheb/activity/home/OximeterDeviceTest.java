package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.dialog.MeasureOximeterGuideDialog;
import com.norvidor.zheb.bluetooth.PlayedDevice;
import com.norvidor.zheb.bluetooth.data.SpO2Data;
import com.norvidor.zheb.utils.ActivityUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import server.StandInServer;

/**
 * From the home grid's 血氧监测 through the device guide, an oximeter is recognised by its listed
 * name, connected, and the parameter frame it sends is read by the oximeter SDK's parser, shown
 * while measuring, and, when the measuring ends, shown on the result screen and saved as the user's: the
 * oximeter screen, opened again (now without the guide), shows it as the last reading.
 */
@RunWith(RobolectricTestRunner.class)
public class OximeterDeviceTest {

    private StandInServer server;

    @After
    public void stop() throws Exception {
        com.norvidor.zheb.account.StandInSession.tearDown(server);
    }

    @Test
    public void progressRingIsDrawnWithItsDefaultLabels() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        PlayedDevice.fromHomeGrid("血氧监测", BTDeviceGuideActivity.class).findViewById(R.id.view_start_measure).performClick();
        View ring = PlayedDevice.opened(MeasureOximeterActivity.class).findViewById(R.id.num_porgress);
        // the layout gives the ring no start or end text: it draws "0s" and "30s"
        ring.draw(new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void readingIsShownAndSaved() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        PlayedDevice.fromHomeGrid("血氧监测", BTDeviceGuideActivity.class).findViewById(R.id.view_start_measure).performClick();
        MeasureOximeterActivity screen = PlayedDevice.opened(MeasureOximeterActivity.class);
        PlayedDevice.closeGuide(MeasureOximeterGuideDialog.class);
        PlayedDevice.advertise("Oximeter 7", new byte[0]);
        PlayedDevice oximeter = new PlayedDevice(0xFFE0, 0xFFE4);
        Object link = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mBTControlManager"), "mLink");
        oximeter.connected((BluetoothGatt) ReflectionHelpers.getField(link, "mGatt"));
        // parameter frame AA 55 0F: SpO2 98, pulse 72, amplitude 10
        byte[] frame = {(byte) 0xAA, (byte) 0x55, (byte) 0x0F, (byte) 0x08, (byte) 0x01, (byte) 98, (byte) 72, (byte) 0,
                (byte) 10, (byte) 0, (byte) 0, (byte) 0};
        oximeter.send(frame);

        TextView spo2 = screen.findViewById(R.id.tv_spo_measuring);
        long end = System.currentTimeMillis() + 15000;
        for (int i = 1; !spo2.getText().toString().startsWith("98") && System.currentTimeMillis() < end; i++) {
            Thread.sleep(20);
            PlayedDevice.idle();
            if (i % 50 == 0) {
                oximeter.send(frame); // the oximeter sends its reading again about once a second
            }
        }
        assertEquals("98%", spo2.getText().toString());

        // the measuring runs its course; other screens the app starts meanwhile are passed
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 120; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = app.peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && MeasureOximeterResultActivity.class.getName().equals(next.getComponent().getClassName())) {
                break;
            }
            app.getNextStartedActivity();
        }
        MeasureOximeterResultActivity result = PlayedDevice.opened(MeasureOximeterResultActivity.class);
        SpO2Data reading = (SpO2Data) result.getIntent().getSerializableExtra("measure_data");
        assertEquals(72, reading.getPR());
        JsonObject kept = PlayedDevice.saved(server, "oxygen");
        assertEquals("98", kept.get("spo2").getAsString());
        assertEquals("72", kept.get("pr").getAsString());
        TextView shown = result.findViewById(R.id.tv_spo2);
        for (int i = 0; i < 100 && !"98%".equals(shown.getText().toString()); i++) {
            Thread.sleep(50);
            PlayedDevice.idle();
        }
        assertEquals("98%", shown.getText().toString()); // the record as the server keeps it

        TextView last = PlayedDevice.fromHomeGrid("血氧监测", MeasureOximeterActivity.class).findViewById(R.id.tv_spo_result);
        for (int i = 0; i < 100 && !"98%".equals(last.getText().toString()); i++) {
            Thread.sleep(50);
            PlayedDevice.idle();
        }
        assertEquals("98%", last.getText().toString());
    }

    /** A page's app link to 血氧监测 opens the oximeter's device guide, as the home grid's tile does. */
    @Test
    public void appLinkOpensTheOximeterGuide() throws Exception {
        server = PlayedDevice.signedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityUtils.startLocalActivity(main, ActivityUtils.LOCAL_LINK_SCHEME + "/xueyangjc");
        assertEquals(6, PlayedDevice.opened(BTDeviceGuideActivity.class).getIntent().getIntExtra("show_type", 0));
    }
}
