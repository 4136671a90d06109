package com.norvidor.zheb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.norvidor.base_utils.ARouterHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.zheb.newarch.mvvm.ui.fingerprintunlock.AuthFingerPrintActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ARouter's route tables are registered by the build: a return to the locked app opens the fingerprint check. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLockRouteTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void returningToTheLockedAppOpensTheFingerprintCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter and the process observer keep the first application's state in this JVM; a fresh process has
        // ARouter on its one application and no screen on its way to the system (an earlier test's login screen is)
        Field arouterContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        arouterContext.setAccessible(true);
        arouterContext.set(null, app);
        ModuleZhebAppInit.setGotoSystem(false);
        PreferenceUtils.putBoolean(app, "finger_print_is_lock_" + UserStateHelper.getInstance().getUserId(), true);
        // the process goes to the background and comes back
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AuthFingerPrintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra(ARouterHelper.ZHEB.EXTRA_TYPE, 0));
    }
}
