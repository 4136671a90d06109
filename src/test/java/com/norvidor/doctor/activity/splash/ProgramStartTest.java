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
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvidor.doctor.ZhebApplication;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.GuideSettingActivity;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.QuickLoginActivity;
import com.norvidor.zheb.activity.SetLoginPasswordActivity;
import com.norvidor.zheb.activity.WelcomeActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.LoginActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The program's start, as a device runs it: the manifest's application, then its launcher activity, and the screens
 * it routes to, with the stand-in for the app's servers (stubs/server) beside it. Each screen reached is printed
 * (title and visible texts). This is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    /** The insured person of stubs/server/seed.json. */
    private static final String PHONE = "13800138000";

    private StandInServer server;

    /** The screens opened, closed again after the test as the app's logout closes them. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    /**
     * The application starts Koin once per process; each test here creates it anew. The login lives in the app's
     * singletons too, so it is undone as the app's logout does, and the screens that watch those singletons close.
     */
    @After
    public void stopKoin() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        ActivityUtils.clearAll();
        GlobalContext.INSTANCE.stopKoin();
        server.shutdown();
    }

    @Test
    public void newUserLogsInWithAnSmsCodeReachesTheMainScreenAndStartsThereNextTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ZhebApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        assertEquals(NewSplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = open(NewSplashActivity.class, launch);
        printScreen(splash);

        // A new user is first asked to accept the privacy terms; accepting starts the launch.
        View agree = splash.getWindow().getDecorView().findViewById(R.id.btn_agree);
        assertNotNull("the privacy dialog is shown", agree);
        agree.performClick();

        Intent next = nextStartedActivity(app);
        assertNotNull("the splash routes on", next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        Activity welcome = open(WelcomeActivity.class, next);
        printScreen(welcome);

        // Past the welcome pages, to login, and from there to the SMS login.
        welcome.findViewById(R.id.view_skip).performClick();
        startedScreen(app, LoginActivity.class).findViewById(R.id.login_register).performClick();
        Activity quick = startedScreen(app, QuickLoginActivity.class);
        ((TextView) quick.findViewById(R.id.edit_login_name)).setText(PHONE);
        String captcha = waitFor(() -> server.imageCode(PHONE));
        ((CheckBox) quick.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        ((TextView) quick.findViewById(R.id.login_verify_code)).setText(captcha);
        quick.findViewById(R.id.register_code_get).performClick();
        String code = waitFor(() -> server.smsCode(PHONE));

        // A wrong code is refused on the login screen with the server's message.
        ((TextView) quick.findViewById(R.id.register_code)).setText(code.equals("123456") ? "654321" : "123456");
        quick.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "验证码错误，请重新输入".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) ? "" : null);
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());

        // The right code logs the new user in: the first login's screens, then the main screen.
        ((TextView) quick.findViewById(R.id.register_code)).setText(code);
        quick.findViewById(R.id.btn_login).performClick();
        Activity password = startedScreen(app, SetLoginPasswordActivity.class);
        ((TextView) password.findViewById(R.id.edit_password)).setText("abc12345");
        ((CheckBox) password.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        password.findViewById(R.id.btn_finish).performClick();
        startedScreen(app, GuideSettingActivity.class).findViewById(R.id.sure).performClick();
        Activity main = startedScreen(app, MainActivity.class);

        // The insurance tab shows the seeded card from the stand-in.
        tap(main, "我的保障");
        waitFor(() -> viewWithText(main.getWindow().getDecorView(), "8800 1002 0030 0401") != null ? "" : null);
        printScreen(main);
        // The other tabs load from the stand-in too: every request of the start and the tabs has its row.
        for (String tab : new String[]{"家庭圈", "专属服务", "我的", "首页"}) {
            tap(main, tab);
            settle();
        }
        printScreen(main);
        assertEquals("requests without a row", "[]", String.valueOf(
                server.log().stream().filter(line -> line.startsWith("UNKNOWN")).collect(Collectors.toList())));

        // A second start of the same user (the login kept) goes straight to the main screen.
        open(NewSplashActivity.class, launch);
        startedScreen(app, MainActivity.class);
    }

    /** Waits (running the main looper) until the app starts the given screen, then creates and prints it. */
    private Activity startedScreen(Application app, Class<? extends Activity> screen) throws Exception {
        for (int i = 0; i < 10; i++) {
            Intent next = nextStartedActivity(app);
            assertNotNull("the app goes on to " + screen.getSimpleName(), next);
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                Activity activity = open(screen, next);
                printScreen(activity);
                return activity;
            }
            System.out.println("   (also started: " + next + ")");
        }
        throw new AssertionError(screen.getSimpleName() + " is not started");
    }

    private Activity open(Class<? extends Activity> screen, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Taps the view showing the text (its nearest clickable parent), as a user does. */
    private static void tap(Activity activity, String text) {
        View view = viewWithText(activity.getWindow().getDecorView(), text);
        assertNotNull("a view shows " + text, view);
        com.norvidor.zheb.account.StandInSession.tap(view);
    }

    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the value is there (the app's requests and the stand-in run on other threads). */
    private static String waitFor(Callable<String> value) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String found = value.call();
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper until the stand-in has had no request for a second. */
    private void settle() throws Exception {
        for (int i = 0, quiet = 0; i < 400 && quiet < 20; i++) {
            int before = server.log().size();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            quiet = server.log().size() == before ? quiet + 1 : 0;
        }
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
