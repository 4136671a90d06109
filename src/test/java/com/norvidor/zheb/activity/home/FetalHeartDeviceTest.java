package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.account.StandInSession;
import com.norvidor.zheb.activity.dialog.FetalHeartGuideDialog;
import com.norvidor.zheb.bluetooth.PlayedDevice;
import com.norvidor.zheb.bluetooth.device.FetalHeartDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.LocalDate;

import server.StandInServer;
import server.Store;

/**
 * From the home grid's 胎心监测 through the device guide, with the user's pregnancy set, a fetal
 * heart monitor is recognised by its listed name on the monitor screen (which then shows only the
 * found state's button), the monitoring screen connects it and the heart rate it sends (decoded by
 * the fetal-heart decoder) is shown; a recording is saved (JbAddMonitorRecords) with its sound file, which the
 * record's result screen plays; one that the monitor's drop interrupts is ended.
 */
@RunWith(RobolectricTestRunner.class)
public class FetalHeartDeviceTest {

    private StandInServer server;

    @After
    public void stop() throws Exception {
        StandInSession.tearDown(server);
    }

    @Test
    public void heartRateIsShownAndRecorded() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        JsonObject pregnancy = new JsonObject(); // as the due-date screen leaves it
        String user = Store.text(server.store().find("users", "mobile_no", "13800138000"), "user_id");
        pregnancy.addProperty("jbu_user_id", user);
        pregnancy.addProperty("pregnancy_state", 0);
        pregnancy.addProperty("due_date", LocalDate.now().plusDays(140).toString());
        server.store().add("pregnancy", pregnancy, "pregnancy_id", user);
        PlayedDevice.fromHomeGrid("胎心监测", BTDeviceGuideActivity.class).findViewById(R.id.view_start_measure).performClick();
        FetalHeartMonitorActivity search = PlayedDevice.opened(FetalHeartMonitorActivity.class);
        PlayedDevice.closeGuide(FetalHeartGuideDialog.class);
        PlayedDevice.advertise("FetalHeart-01", new byte[0]);
        assertTrue(ReflectionHelpers.<Object>getField(search, "mBluetoothDevice") instanceof FetalHeartDevice);
        // found: only the found panel's button shows, not the other states' retry buttons
        assertTrue(search.findViewById(R.id.btn_start_measure).isShown());
        assertFalse(search.findViewById(R.id.btn_research).isShown() || search.findViewById(R.id.tv_reconn_bluetooth).isShown()
                || search.findViewById(R.id.tv_open_bluetooth).isShown());
        search.findViewById(R.id.btn_start_measure).performClick();

        FetalHeartBeingMonitoredActivity screen = PlayedDevice.opened(FetalHeartBeingMonitoredActivity.class);
        PlayedDevice monitor = new PlayedDevice(0xFFF0, 0xFFF1);
        BluetoothGatt gatt = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mLink"), "mGatt");
        monitor.connected(gatt);
        TextView rate = screen.findViewById(R.id.tv_fetal_heart_rate_value);
        beats(monitor, rate, 142);
        assertEquals("142", rate.getText().toString());
        // connected: the drop alert's words and arrow are hidden; the chart lies below the header, above 录制
        assertFalse(screen.findViewById(R.id.text_alert).isShown() || screen.findViewById(R.id.image_alert_click).isShown());
        View chart = screen.findViewById(R.id.lien_char_view);
        assertTrue(chart.getTop() >= screen.findViewById(R.id.layout_fetal).getBottom()
                && chart.getBottom() <= screen.findViewById(R.id.btn_record).getTop());

        screen.findViewById(R.id.btn_record).performClick();
        String sound = ReflectionHelpers.getField(screen, "mRecordFileName");
        beats(monitor, rate, 138);
        screen.findViewById(R.id.btn_record).performClick();
        JsonObject kept = PlayedDevice.saved(server, "monitor_records");
        assertEquals("138", kept.get("heart_rate_avg").getAsString());
        // the recording's file (the mp3) is ended and kept, and its size is sent
        long bytes = new File(sound).length();
        assertTrue(bytes > 0);
        assertEquals(bytes / 1024.0, kept.get("file_size").getAsDouble(), 0.005);

        // the monitor drops during a recording: the screen ends it, so Back leaves without asking to discard it
        screen.findViewById(R.id.btn_record).performClick();
        shadowOf(gatt).notifyDisconnection(PlayedDevice.ADDRESS);
        PlayedDevice.idle();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // 胎心记录 -> the week -> the record: 播放 plays the kept recording's local file
        search.findViewById(R.id.tv_history).performClick();
        ListView weeks = PlayedDevice.opened(MyFetalHeartRecordActivity.class).findViewById(R.id.lv_my_fetal_heart_record);
        StandInSession.answered(server, "JbGetMonitorWeekList");
        weeks.performItemClick(null, 0, 0);
        ListView records = PlayedDevice.opened(MyFetalHeartWeekRecordActivity.class).findViewById(R.id.lv_fetal_heart_week_record);
        StandInSession.answered(server, "JbGetMonitorRecordsList");
        records.performItemClick(null, 1, 0); // below the list's header
        FetalHeartMonitoredResultActivity result = PlayedDevice.opened(FetalHeartMonitoredResultActivity.class);
        StandInSession.answered(server, "JbGetMonitorRecordsDetail");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        TextView play = result.findViewById(R.id.btn_record);
        play.performClick();
        StandInSession.waitFor(() -> "暂停".equals(play.getText().toString()));
    }

    /** A screen paused (not stopped) while recording keeps counting the recording's time once resumed. */
    @Test
    public void recordingTimeRunsOnAfterPauseAndResume() throws Exception {
        server = PlayedDevice.signedIn();
        PlayedDevice.phoneReady();
        FetalHeartDevice device = new FetalHeartDevice();
        device.address = PlayedDevice.ADDRESS;
        ActivityController<FetalHeartBeingMonitoredActivity> controller = Robolectric.buildActivity(FetalHeartBeingMonitoredActivity.class,
                FetalHeartBeingMonitoredActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), null, null, device)).setup();
        FetalHeartBeingMonitoredActivity screen = controller.get();
        new PlayedDevice(0xFFF0, 0xFFF1).connected(ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mLink"), "mGatt"));
        screen.findViewById(R.id.btn_record).performClick();
        controller.pause();
        PlayedDevice.idle();
        TextView time = screen.findViewById(R.id.tv_record_time);
        String paused = time.getText().toString();
        controller.resume();
        StandInSession.waitFor(() -> !paused.equals(time.getText().toString()));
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
