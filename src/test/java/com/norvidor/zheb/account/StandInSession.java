package com.norvidor.zheb.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.norvidor.base_utils.data.HeaderCreator;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.data.AddressListHelper;
import com.norvidor.zheb.data.FamilyCircleBeInvitedListHelper;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.data.HealthDataHelper;
import com.norvidor.zheb.data.HealthEvaluationHelper;
import com.norvidor.zheb.data.LinkedMemberListHelper;
import com.norvidor.zheb.data.MessageListHelper;
import com.norvidor.zheb.utils.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;
import server.Store;

/**
 * The tests' stand-in session (this area's; the other areas' sessions hand on to it): a user logged in on the stand-in
 * as a login leaves them, the waits for screens and replies, and the end of a test.
 */
public final class StandInSession {

    /** The insured person of stubs/server/seed.json. */
    public static final String PHONE = "13800138000";

    /** How far the main looper's clock runs on each turn of this area's waits. */
    private static final Duration STEP = Duration.ofMillis(20);

    private StandInSession() {
    }

    /** A returning user: logs the phone's user in on the stand-in a second time and keeps the result as login does. */
    public static User logIn(StandInServer server, String phone) {
        server.login(phone);
        return firstLogIn(server, phone);
    }

    /** Logs the phone's user in on the stand-in and keeps the result as the login screens do; returns the user. */
    public static User firstLogIn(StandInServer server, String phone) {
        return keep(server, phone, server.login(phone), false);
    }

    /**
     * Keeps the stand-in's login (its token) of the phone's user as the login screens do; with cards, the user has
     * the card count of the quick login's reply. Returns the user.
     */
    public static User keep(StandInServer server, String phone, String token, boolean cards) {
        JsonObject record = server.store().find("users", "mobile_no", phone);
        User user = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(Store.out(record), User.class);
        if (cards) {
            user.setCard_count(server.store().find("cards", "_owner", user.getUser_id()) == null ? 0 : 1);
        }
        ActivityUtils.clearAll(); // the login screen's start: no cache of the user logged in before
        ActivityUtils.saveLoginResult(RuntimeEnvironment.getApplication(), user, phone, token);
        HeaderCreator.getInstance().setUserId(user.getUser_id()).setTokenId(token);
        newProcess();
        return user;
    }

    /** The application that the process-wide state below was last set fresh for. */
    private static Application freshFor;

    /**
     * Once per test's application, the app's process-wide state as a new process has it: the album's double-tap
     * guard at 0, not at an earlier test's clock; no LocalBroadcastManager yet (the one made first holds the
     * receivers of earlier tests' screens and services, which would all reload at this test's broadcasts); no linked
     * members kept (the app's logout leaves them); the data
     * caches with no observers (earlier tests' screens, never destroyed, would reload at each of this test's changes).
     */
    private static void newProcess() {
        Application app = RuntimeEnvironment.getApplication();
        if (app == freshFor) {
            return;
        }
        freshFor = app;
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        LinkedMemberListHelper.getInstance().getLinkedMemberList().clear();
        dropObservers();
    }

    /** The data caches' observers: screens that a test leaves open (a user closes them before logging out). */
    private static void dropObservers() {
        for (Observable cache : new Observable[] {UserStateHelper.getInstance(), EcardListHelper.getInstance(),
                FamilyListHelper.getInstance(), FcFamilyListHelper.getInstance(), HealthDataHelper.getInstance(),
                MessageListHelper.getInstance(), FamilyCircleBeInvitedListHelper.getInstance(),
                HealthEvaluationHelper.getInstance(), AddressListHelper.getInstance()}) {
            cache.deleteObservers();
        }
    }

    /** The end of a test on the stand-in: the app's logout (its static singletons outlive the test), Koin, the stand-in. */
    public static void tearDown(StandInServer server) throws Exception {
        try {
            dropObservers();
            ActivityUtils.clearAll();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
            server.shutdown();
        }
    }

    /** The phone's shared storage, with "all files access" (an app op) granted to the app, as the album asks for. */
    public static void allowAllFilesAccess() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** What the album (the picture selector) hands back: these photos picked, small JPEGs in the app's cache. */
    public static Intent albumResult(String... photos) throws IOException {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String photo : photos) {
            File file = File.createTempFile(photo, ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            picked.add(LocalMedia.generateLocalMedia(file.getPath(), "image/jpeg"));
            picked.get(picked.size() - 1).setRealPath(file.getPath());
        }
        return PictureSelector.putIntentResult(picked);
    }

    /** Runs the main looper (and its frames) until the value is there: requests and the stand-in use other threads. */
    public static <T> T waitFor(Callable<T> value) throws Exception {
        return waitFor(STEP, value);
    }

    /** The same wait, the looper's clock running by the step on each turn (zero: only what is due runs). */
    public static <T> T waitFor(Duration step, Callable<T> value) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            T found = value.call();
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Replies to each request that a test has waited for already, per stand-in. */
    private static final Map<StandInServer, Map<String, Long>> SEEN = new WeakHashMap<>();

    /** Waits until the stand-in has answered (or refused) the request once more, and for the reply to arrive. */
    public static void answered(StandInServer server, String request) throws Exception {
        Map<String, Long> seen = SEEN.computeIfAbsent(server, s -> new HashMap<>());
        long before = seen.getOrDefault(request, 0L);
        long now = waitFor(() -> {
            long count = server.log().stream().filter(line -> answers(line, request)).count();
            return count > before ? count : null;
        });
        seen.put(request, now);
        settle(STEP, 50);
    }

    /** True when the stand-in's log line tells that it answered or refused the request. */
    public static boolean answers(String line, String request) {
        return line.equals("answered " + request) || line.startsWith("refused " + request + ":");
    }

    /** Waits until a line of the stand-in's log from index `from` on is such a line; returns the index after it. */
    public static int logged(Duration step, StandInServer server, int from, Predicate<String> line) throws Exception {
        return waitFor(step, () -> {
            java.util.List<String> log = server.log();
            for (int i = from; i < log.size(); i++) {
                if (line.test(log.get(i))) {
                    return i + 1;
                }
            }
            return null;
        });
    }

    /** Runs the main looper a while (ten turns of the step and a pause): the app's client hands answers on late. */
    public static void settle(Duration step, long pauseMillis) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(pauseMillis);
        }
    }

    /** Waits until the app starts the screen (skipping others it starts on the way), then creates it. */
    public static <T extends Activity> T started(Class<T> screen) throws Exception {
        return started(STEP, screen);
    }

    /** The same, the looper's clock running by the step on each turn of the wait. */
    public static <T extends Activity> T started(Duration step, Class<T> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 10; i++) {
            Intent next = waitFor(step, () -> shadowOf(app).getNextStartedActivity());
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, next).setup().get();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " is not started");
    }

    /** Clicks the visible text (a title menu, a list row): the view itself or its nearest clickable parent. */
    public static void click(View root, String text) throws Exception {
        tap(waitFor(() -> find(root, text)));
    }

    /** Clicks the view itself or its nearest clickable parent. */
    public static void tap(View found) {
        clickable(found).performClick();
    }

    /** A finger laid on the middle of the view's place in its window: whatever lies on top there takes it. */
    public static void fingerOn(View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = target.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view itself, or its nearest clickable parent when it takes no clicks. */
    public static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The visible text view that reads the text, or null. */
    public static View find(View view, String text) {
        return findShowing(view, shown -> text.equals(shown.trim()));
    }

    /** The visible text view whose text holds the text, or null. */
    public static View findContaining(View view, String text) {
        return findShowing(view, shown -> shown.contains(text));
    }

    /** The first visible text view (depth first) whose text passes the test, or null. */
    public static View findShowing(View view, Predicate<String> text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.test(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when a visible text under the view holds the text. */
    public static boolean shows(View view, String text) {
        return findContaining(view, text) != null;
    }
}
