package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.medica.xiangshui.jni.phone.PhoneAlgorithmOut;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.PlayedDevice;
import com.norvidor.zheb.bluetooth.device.nox.manager.AppManager;
import com.norvidor.zheb.bluetooth.device.nox.manager.Nox2BManager;
import com.norvidor.zheb.view.ScrollUpLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import server.StandInServer;

/**
 * From the home grid's 睡眠监测: the sleep light is found by the phone's scan on the search screen,
 * chosen, connected, kept for later, and the screen moves on to matching it; a monitored night's
 * analysis is saved (JbAddSleeps). Bluetooth switched off while searching asks for it, and switched on the
 * search starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepLightDeviceTest {

    /**
     * Set by whichever test or helper signs in; stop() hands it to the session teardown after
     * every test.
     */
    private StandInServer server;

    @After
    public void stop() throws Exception {
        com.norvidor.zheb.account.StandInSession.tearDown(server);
    }

    @Test
    public void foundLightIsConnectedAndKept() throws Exception {
        SearchSleepDeviceActivity screen = searchWithALightAround();
        ListView devices = screen.findViewById(R.id.rv_sl_device_list);
        // Exactly one row, because the helper advertises a single device at PlayedDevice.ADDRESS.
        assertEquals(1, devices.getAdapter().getCount());

        connectTheFirstLight(screen);

        // The manager is connected, the kept "nox_info" preference holds the device address, and
        // the search screen's next started screen is the match screen.
        assertTrue(Nox2BManager.getInstance(screen).isConnected());
        assertTrue(PreferenceUtils.getString(screen, "nox_info", "").contains(PlayedDevice.ADDRESS));
        assertEquals(SleepLightDeviceMatchActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void droppedLinkKeepsTheLightAndShowsTheBanner() throws Exception {
        SearchSleepDeviceActivity search = searchWithALightAround();
        BluetoothGatt gatt = connectTheFirstLight(search);
        // Built after the link is up, so this screen is on show when the link drops.
        SleepConnectedActivity screen = Robolectric.buildActivity(SleepConnectedActivity.class).setup().get();

        // The disconnection goes through the same gatt shadow that the manager's link holds, so
        // its connection callback sees the drop.
        shadowOf(gatt).notifyDisconnection(PlayedDevice.ADDRESS); // out of range, Bluetooth still on
        // Runs what the callback posted to the main looper before the screen's state is read.
        PlayedDevice.idle();
        assertFalse(screen.isFinishing());
        assertTrue(PreferenceUtils.getString(screen, "nox_info", "").contains(PlayedDevice.ADDRESS));
        assertEquals("设备连接失败", ((TextView) screen.findViewById(R.id.tv_alert_tips)).getText().toString());
    }

    @Test
    public void searchFollowsTheBluetoothSwitch() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        PlayedDevice.fromHomeGrid("睡眠监测", SleepLightActivity.class).findViewById(R.id.rl_sl_add).performClick();
        SearchSleepDeviceActivity screen = PlayedDevice.opened(SearchSleepDeviceActivity.class);
        // Sets the adapter off, broadcasts STATE_OFF and idles, so the search screen has reacted
        // before the tip text is read.
        PlayedDevice.bluetoothSwitched(false);
        assertEquals("请打开手机蓝牙", ((TextView) screen.findViewById(R.id.tv_alert_tips)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // no search while it is off
        PlayedDevice.bluetoothSwitched(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // advertise first waits for the app to register an LE scan callback, so a row appearing
        // here shows the search started again after Bluetooth came back on.
        PlayedDevice.advertise("Nox-2B", new byte[0]);
        assertEquals(1, ((ListView) screen.findViewById(R.id.rv_sl_device_list)).getAdapter().getCount());
    }

    @Test
    public void monitoredNightIsSaved() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        // Stored before SleepLightActivity is created, so the screen reads this value when it
        // opens.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_sleep_aid", false);
        SleepLightActivity screen = PlayedDevice.fromHomeGrid("睡眠监测", SleepLightActivity.class);
        screen.findViewById(R.id.btn_letme_sleep_sl).performClick();
        AppManager monitor = AppManager.getInstance(screen);
        // Polls every 20 ms until the manager reports it is collecting; the analysis below is only
        // handed over after that.
        while (!monitor.isCollecting()) {
            Thread.sleep(20);
        }
        // The four stage durations, 120 + 300 + 40 + 20, add up to the 480 monitored minutes.
        PhoneAlgorithmOut night = new PhoneAlgorithmOut();
        night.monitormins = 480;
        night.deepmins = 120;
        night.lightmins = 300;
        night.wakemins = 40;
        night.transmins = 20;
        monitor.sleepAnalysed(night);
        // the user swipes the monitoring panel away
        ScrollUpLayout panel = screen.findViewById(R.id.pl_sun);
        ((ScrollUpLayout.OnVisibilityChangeListener) ReflectionHelpers.getField(panel, "mOnVisibilityChangeListener")).onHide();

        JsonObject kept = PlayedDevice.saved(server, "sleeps");
        assertEquals("120", kept.get("deep_sleep").getAsString());
        // 360 is not the 300 light minutes passed in; it equals both 480 − 120 and 300 + 40 + 20,
        // so the app derives the saved value rather than copying lightmins.
        assertEquals("360", kept.get("light_sleep").getAsString());
        assertEquals("3", kept.get("input_type").getAsString());
    }

    /** Signed in, the home grid's 睡眠监测 → add: the search screen, once it has found the Nox-2B light. */
    private SearchSleepDeviceActivity searchWithALightAround() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        PlayedDevice.fromHomeGrid("睡眠监测", SleepLightActivity.class).findViewById(R.id.rl_sl_add).performClick();
        SearchSleepDeviceActivity search = PlayedDevice.opened(SearchSleepDeviceActivity.class);
        // The 400 ms let the search screen's delayed work run before the device advertises.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        PlayedDevice.advertise("Nox-2B", new byte[0]);
        return search;
    }

    /** Taps the first light found, and its link comes up: gives that link. */
    private static BluetoothGatt connectTheFirstLight(SearchSleepDeviceActivity search) throws Exception {
        ListView devices = search.findViewById(R.id.rv_sl_device_list);
        // Taps row 0, which makes Nox2BManager open its GATT link.
        devices.performItemClick(devices, 0, 0);
        // The manager keeps its link in a private field, so it is read by reflection.
        BluetoothGatt gatt = ReflectionHelpers.getField(Nox2BManager.getInstance(search), "mGatt");
        // Offers a single service and characteristic, built on the Bluetooth base UUID by
        // PlayedDevice.sig.
        new PlayedDevice(0x1800, 0x2A00).connected(gatt);
        return gatt;
    }
}
