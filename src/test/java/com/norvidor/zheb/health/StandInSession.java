package com.norvidor.zheb.health;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.logic.HomeGridManager;
import com.norvidor.zheb.utils.ActivityUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * The health tests' start: the stand-in with the seed's insured person logged in (as the login screens leave it),
 * the main screen's grid, and waits on the app's request threads (those of account's StandInSession, the looper
 * running only what is due: its clock stands still).
 */
final class StandInSession {

    static final String PHONE = com.norvidor.zheb.account.StandInSession.PHONE;

    final StandInServer server;
    final Application app = RuntimeEnvironment.getApplication();
    final User user;

    StandInSession() throws Exception {
        server = StandInServer.start();
        // the quick login's reply counts the user's cards; the stored user record does not carry it
        user = com.norvidor.zheb.account.StandInSession.keep(server, PHONE, server.login(PHONE), true);
    }

    /** The main screen, then its grid's tile of this function (the home grid's own router for the others). */
    void openFromHomeGrid(String function) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        GridView grid = main.findViewById(R.id.grid_group_mine);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (function.equals(((HomeGridManager.ItemInfo) grid.getAdapter().getItem(i)).actionName)) {
                grid.getAdapter().getView(i, null, grid).performClick();
                return;
            }
        }
        ActivityUtils.goToActivity(function, main);
    }

    /** Waits until the app starts this screen (skipping others it starts on the way), then creates it. */
    <T extends Activity> T started(Class<T> screen) throws Exception {
        return com.norvidor.zheb.account.StandInSession.started(Duration.ZERO, screen);
    }

    /** Runs the main looper until the value is there (the requests and the stand-in run on other threads). */
    static <T> T waitFor(Callable<T> value) throws Exception {
        return com.norvidor.zheb.account.StandInSession.waitFor(Duration.ZERO, value);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int seen;

    /** Waits until the stand-in has answered this action again (and the app has run its answer). */
    void answered(String key) throws Exception {
        seen = com.norvidor.zheb.account.StandInSession.logged(Duration.ZERO, server, seen, ("answered " + key)::equals);
        for (int i = 0; i < 10; i++) {
            // the reply still travels to the app's client and back to the main thread
            Thread.sleep(50);
            idle();
        }
    }

    /** The phone's step counter, as the app finds it. */
    Sensor stepCounter() {
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(counter);
        return counter;
    }

    /** A reading of the step counter (steps since the phone started), once the app listens to it. */
    void step(Sensor counter, float reading) throws Exception {
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        waitFor(() -> !sensors.getListeners().isEmpty());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{reading})
                .setTimestamp(System.nanoTime()).build());
        idle();
    }

    /** The end of the test: account's StandInSession.tearDown (the logout, Koin, the stand-in). */
    void close() throws Exception {
        com.norvidor.zheb.account.StandInSession.tearDown(server);
    }

    static View view(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }
}
