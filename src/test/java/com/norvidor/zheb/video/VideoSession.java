package com.norvidor.zheb.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.base_utils.data.HeaderCreator;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.StandInServer;
import server.Store;

/** The area's tests: a user logged in on the stand-in, the family-doctor page and its bridge calls, the waits. */
final class VideoSession {

    /** The insured person of stubs/server/seed.json. */
    static final String PHONE = "13800138000";

    private VideoSession() {
    }

    /** Logs the phone's user in on the stand-in, kept as the login screens keep it; returns the token. */
    static String logIn(StandInServer server) {
        server.login(PHONE);
        String token = server.login(PHONE);
        JsonObject record = server.store().find("users", "mobile_no", PHONE);
        User user = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(Store.out(record), User.class);
        user.setCard_count(server.store().find("cards", "_owner", user.getUser_id()) == null ? 0 : 1);
        ActivityUtils.saveLoginResult(RuntimeEnvironment.getApplication(), user, PHONE, token);
        HeaderCreator.getInstance().setUserId(user.getUser_id()).setTokenId(token);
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
    static void pageCalls(Activity page, String handler, JsonObject data) throws Exception {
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
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T found = value.call();
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the stand-in has answered (or refused) the request. */
    static void answered(StandInServer server, String request) throws Exception {
        waitFor(() -> server.log().stream().anyMatch(line -> line.equals("answered " + request)
                || line.startsWith("refused " + request + ":")));
        waitFor(() -> true);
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

    /** Clicks the visible text: the view itself or its nearest clickable parent. */
    static void click(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on the screen");
        }
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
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
}
