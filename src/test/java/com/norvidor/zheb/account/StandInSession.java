package com.norvidor.zheb.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.norvidor.base_utils.data.HeaderCreator;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.utils.ActivityUtils;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.Store;

/** The area's tests: a user logged in on the stand-in as a login leaves them, and the wait for screens and replies. */
final class StandInSession {

    /** The insured person of stubs/server/seed.json. */
    static final String PHONE = "13800138000";

    private StandInSession() {
    }

    /** A returning user: logs the phone's user in on the stand-in a second time and keeps the result as login does. */
    static User logIn(StandInServer server, String phone) {
        server.login(phone);
        return firstLogIn(server, phone);
    }

    /** Logs the phone's user in on the stand-in and keeps the result as the login screens do; returns the user. */
    static User firstLogIn(StandInServer server, String phone) {
        String token = server.login(phone);
        JsonObject record = server.store().find("users", "mobile_no", phone);
        User user = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(Store.out(record), User.class);
        ActivityUtils.saveLoginResult(RuntimeEnvironment.getApplication(), user, phone, token);
        HeaderCreator.getInstance().setUserId(user.getUser_id()).setTokenId(token);
        return user;
    }

    /** Runs the main looper (and its frames) until the value is there: requests and the stand-in use other threads. */
    static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
    static void answered(StandInServer server, String request) throws Exception {
        Map<String, Long> seen = SEEN.computeIfAbsent(server, s -> new HashMap<>());
        long before = seen.getOrDefault(request, 0L);
        long now = waitFor(() -> {
            long count = server.log().stream().filter(line -> line.equals("answered " + request)
                    || line.startsWith("refused " + request + ":")).count();
            return count > before ? count : null;
        });
        seen.put(request, now);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
    }

    /** Waits until the app starts the screen (skipping others it starts on the way), then creates it. */
    static <T extends Activity> T started(Class<T> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 10; i++) {
            Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, next).setup().get();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " is not started");
    }

    /** Clicks the visible text (a title menu, a list row): the view itself or its nearest clickable parent. */
    static void click(View root, String text) throws Exception {
        View found = waitFor(() -> find(root, text));
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /** The visible text view that reads the text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when a visible text under the view holds the text. */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
