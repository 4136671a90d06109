package com.norvidor.doctor.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.zheb.ModuleApplication;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start, as a device runs it: the manifest's application, then its launcher activity, and the screens
 * it routes to. Each screen reached is printed (title and visible texts). This is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    /** The application starts Koin once per process; each test here creates it anew. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void newUserAcceptsThePrivacyTermsAndIsRoutedToTheWelcomePages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ModuleApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        assertEquals(NewSplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(NewSplashActivity.class, launch).setup().get();
        printScreen(splash);

        // A new user is first asked to accept the privacy terms; accepting starts the launch.
        View agree = splash.getWindow().getDecorView().findViewById(R.id.btn_agree);
        assertNotNull("the privacy dialog is shown", agree);
        agree.performClick();

        Intent next = nextStartedActivity(app);
        assertNotNull("the splash routes on", next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        printScreen(Robolectric.buildActivity(WelcomeActivity.class, next).setup().get());
    }

    /** Runs the main looper until the app starts an activity (the splash's requests go through other threads). */
    private static Intent nextStartedActivity(Application app) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void printScreen(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("== screen " + activity.getClass().getSimpleName() + ": \"" + activity.getTitle() + "\"");
        System.out.print(texts);
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append("   ").append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
