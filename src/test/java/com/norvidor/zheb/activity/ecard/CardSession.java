package com.norvidor.zheb.activity.ecard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.norvidor.base_utils.data.HeaderCreator;
import com.norvidor.base_utils.data.entity.MenuItem;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.page.adapter.InsuranceMenuAdapter;
import com.norvidor.zheb.utils.ActivityUtils;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.Store;

/** The card, claim and pay tests' start: the seed's insured person logged in on the stand-in, and the waits. */
final class CardSession {

    /** The insured person of stubs/server/seed.json and their card (password 123456). */
    static final String PHONE = "13800138000";
    static final String CARD = "8800100200300401";

    final StandInServer server;
    final Application app = RuntimeEnvironment.getApplication();

    CardSession() throws Exception {
        server = StandInServer.start();
        server.login(PHONE);
        String token = server.login(PHONE); // a returning user: the first login's screens are behind them
        User user = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(Store.out(server.store().find("users", "mobile_no", PHONE)), User.class);
        user.setCard_count(1); // as the login's reply counts the insured person's seeded card
        ActivityUtils.saveLoginResult(app, user, PHONE, token);
        HeaderCreator.getInstance().setUserId(user.getUser_id()).setTokenId(token);
    }

    /** The main screen once the user's cards are loaded, on its "my insurance" tab. */
    MainActivity insuranceTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answered("EbGetMcartInfo");
        main.findViewById(R.id.main_tabview_second).performClick();
        waitFor(() -> true);
        return main;
    }

    private int seen;

    /** Waits until the stand-in next answers (or refuses) the request, and the app has run its answer. */
    void answered(String request) throws Exception {
        seen = waitFor(() -> {
            java.util.List<String> log = server.log();
            for (int i = seen; i < log.size(); i++) {
                if (log.get(i).equals("answered " + request) || log.get(i).startsWith("refused " + request + ":")) {
                    return i + 1;
                }
            }
            return null;
        });
        settle();
    }

    /** Runs the main looper a while: the app's client hands the answer on from its own threads. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }

    /** Waits for this toast. */
    static void toast(String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Waits until the app starts the screen (skipping others it starts on the way), then creates it. */
    <T extends Activity> T started(Class<T> screen) throws Exception {
        for (int i = 0; i < 10; i++) {
            Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, next).setup().get();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " is not started");
    }

    /** Runs the main looper until the value is there (the requests and the stand-in run on other threads). */
    static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // frames and the app's timers run too
            T found = value.call();
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Clicks the entry of the "my insurance" tab's menu that has this name (scrolled to, as a user does). */
    static void menu(MainActivity main, String name) throws Exception {
        RecyclerView grid = main.findViewById(R.id.gridview_menu);
        java.util.List<MenuItem> items = ((InsuranceMenuAdapter) grid.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).getDisplayName())) {
                int position = i;
                grid.scrollToPosition(position);
                waitFor(() -> grid.findViewHolderForAdapterPosition(position)).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    /** The visible view showing this text; fails with the texts that are shown. */
    static View shown(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on the screen: " + texts(root, new StringBuilder()));
        }
        return found;
    }

    /** Clicks the visible text: the view itself or its nearest clickable parent. */
    static void click(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on the screen: " + texts(root, new StringBuilder()));
        }
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /** The visible view whose text holds this text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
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

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    void close() throws Exception {
        server.shutdown();
    }
}
