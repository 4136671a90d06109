package com.norvidor.zheb.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.account.StandInSession;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * The area's tests: a user logged in on the stand-in, the family-doctor page and its bridge calls, the waits (those of
 * account's StandInSession, the looper's clock running 50 ms a turn).
 */
public final class VideoSession {

    /** The insured person of stubs/server/seed.json. */
    static final String PHONE = StandInSession.PHONE;

    private static final Duration STEP = Duration.ofMillis(50);

    private VideoSession() {
    }

    /** Logs the phone's user in on the stand-in, kept as the login screens keep it; returns the token. */
    static String logIn(StandInServer server) {
        server.login(PHONE);
        String token = server.login(PHONE);
        StandInSession.keep(server, PHONE, token, true);
        return token;
    }

    /** The user's "all files" access (MANAGE_EXTERNAL_STORAGE), which the call and capture screens ask for. */
    static void allowAllFilesAccess() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("storage");
        for (int uid : new int[]{Process.myUid(), app.getApplicationInfo().uid}) {
            shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        }
    }

    /** The family-doctor page as the app opens it (ActivityUtils.gotoHomeDoctor). */
    static CommonWebActivity familyDoctorPage() throws Exception {
        ActivityUtils.gotoHomeDoctor(RuntimeEnvironment.getApplication());
        return started(CommonWebActivity.class);
    }

    /** What the page's script does for a bridge call: signal its queue, then hand the queued message over. */
    public static void pageCalls(Activity page, String handler, JsonObject data) throws Exception {
        WebView web = page.findViewById(R.id.web_view);
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handler);
        message.addProperty("data", data.toString());
        message.addProperty("callbackId", "cb_1");
        JsonArray queue = new JsonArray();
        queue.add(message);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "yy://return/_fetchQueue/" + URLEncoder.encode(queue.toString(), "UTF-8"));
    }

    /** Runs the main looper (and its clock) until the value is there (requests and the stand-in run on other threads). */
    static <T> T waitFor(Callable<T> value) throws Exception {
        return StandInSession.waitFor(STEP, value);
    }

    /** Waits until the stand-in has answered (or refused) the request. */
    static void answered(StandInServer server, String request) throws Exception {
        waitFor(() -> server.log().stream().anyMatch(line -> StandInSession.answers(line, request)));
        waitFor(() -> true);
    }

    /** Waits until the app starts the screen (skipping others it starts on the way), then creates it. */
    static <T extends Activity> T started(Class<T> screen) throws Exception {
        return StandInSession.started(STEP, screen);
    }

    /** Clicks the visible text: the view itself or its nearest clickable parent. */
    static void click(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on the screen");
        }
        StandInSession.tap(found);
    }

    /** The first view of the kind in the tree (depth first). */
    static <T extends View> T first(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The visible text view that reads the text, or null. */
    static View find(View view, String text) {
        return StandInSession.find(view, text);
    }
}
