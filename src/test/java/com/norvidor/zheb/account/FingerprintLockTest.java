/*
 * Tests the fingerprint unlock setting and the unlock screen under Robolectric, with a fresh
 * StandInServer and PlayedKeyStore in place for each test. openTheLockSetting gives the shadow
 * FingerprintManager a sensor and one finger, logs in and opens the setting screen. Each test then
 * passes a check, either a succeeding finger on the prompt or a confirmed device credential, and
 * asserts the per-user "finger_print_is_lock_" preference is true. The first test also runs the
 * process lifecycle through start, stop and start, which brings up AuthFingerPrintActivity, and
 * unlocks it with another succeeding finger.
 */
package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.click;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.belvodor.lib.fingerprint.FingerprintDialogFragment;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.ecard.PlayedKeyStore;
import com.norvidor.zheb.newarch.mvvm.ui.fingerprintlocksetting.FingerPrintLockSettingActivity;
import com.norvidor.zheb.newarch.mvvm.ui.fingerprintunlock.AuthFingerPrintActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The fingerprint lock (我的 → 解锁设置) and the unlock screen, on a phone with a sensor and one enrolled finger
 * (Robolectric's fingerprint manager). Robolectric has no Android key store; {@link PlayedKeyStore} holds the
 * phone's keys in memory for the test.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLockTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // The key store is installed after the server starts and removed before it is torn down,
        // the reverse order.
        PlayedKeyStore.install();
    }

    @After
    public void stop() throws Exception {
        PlayedKeyStore.remove();
        StandInSession.tearDown(server);
    }

    @Test
    public void theLockIsTurnedOnWithAFingerAndTheReturnToTheAppAsksForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow lets the test set the sensor's state and make a scan succeed on demand.
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(FingerprintManager.class));
        FingerPrintLockSettingActivity setting = openTheLockSetting(app, finger);

        // waitFor returns the switch once the screen shows it; clicking it brings up the
        // fingerprint prompt.
        waitFor(() -> find(setting.getWindow().getDecorView())).performClick();
        prompted(setting);
        // The success is given only once the prompt is resumed, so its scan is running to receive
        // it.
        finger.authenticationSucceeds();
        waitFor(() -> "指纹解锁开启成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The flag is stored per user id and read with false as its default, so only a stored true
        // passes.
        assertTrue(PreferenceUtils.getBoolean(app, "finger_print_is_lock_" + UserStateHelper.getInstance().getUserId(), false));

        // The app goes to the background and comes back: the unlock screen asks for the finger. (ARouter keeps the
        // first application of this JVM; a fresh process has it on its one application.)
        Field arouterContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        arouterContext.setAccessible(true);
        // The field is static, so it is set with a null target.
        arouterContext.set(null, app);
        ModuleZhebAppInit.setGotoSystem(false);
        // The process lifecycle is cast to LifecycleRegistry so the test can send it events
        // directly.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Start, stop, start plays the app going to the foreground, to the background, and back
        // again.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        AuthFingerPrintActivity unlock = started(AuthFingerPrintActivity.class);
        prompted(unlock);
        finger.authenticationSucceeds();
        // The screen finishes on a successful unlock; the toast checked next confirms it.
        waitFor(unlock::isFinishing);
        assertEquals("解锁成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLockSwitchedOnWithTheLockScreenPasswordAfterALockoutIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(FingerprintManager.class));
        FingerPrintLockSettingActivity setting = openTheLockSetting(app, finger);
        SwitchCompat lock = waitFor(() -> find(setting.getWindow().getDecorView()));

        // The system's lock-screen check, asked for after too many wrong fingers, is passed.
        Intent confirm = new Intent("android.app.action.CONFIRM_DEVICE_CREDENTIAL");
        // The intent is started from the setting screen so the result below is matched to request
        // code 1.
        setting.startActivityForResult(confirm, 1);
        // RESULT_OK with no data stands for the lock-screen check having been passed.
        shadowOf(setting).receiveResult(confirm, Activity.RESULT_OK, null);
        // The switch turns on from that result alone, with no finger.
        waitFor(lock::isChecked);
        assertTrue(PreferenceUtils.getBoolean(app, "finger_print_is_lock_" + UserStateHelper.getInstance().getUserId(), false));
    }

    /** Logs in on a phone with a sensor and one enrolled finger, and opens 我的 → 解锁设置. */
    private FingerPrintLockSettingActivity openTheLockSetting(Application app, ShadowFingerprintManager finger) throws Exception {
        // The package manager reports the feature, the hardware is detected and one finger is
        // enrolled, so the app offers the lock.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        StandInSession.logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        click(main.getWindow().getDecorView(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JSSZ));
        return started(FingerPrintLockSettingActivity.class);
    }

    /** Waits until the fingerprint prompt is up and its scan runs. */
    private static void prompted(FragmentActivity screen) throws Exception {
        waitFor(() -> {
            // The prompt fragment is looked up by the library's tag and counts only once it is
            // resumed.
            Fragment prompt = screen.getSupportFragmentManager().findFragmentByTag(FingerprintDialogFragment.TAG);
            return prompt != null && prompt.isResumed();
        });
    }

    /**
     * Depth-first through the view tree in child order, returning the first SwitchCompat found, or
     * null if there is none, so waitFor keeps polling.
     */
    private static SwitchCompat find(View view) {
        if (view instanceof SwitchCompat) {
            return (SwitchCompat) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwitchCompat found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
