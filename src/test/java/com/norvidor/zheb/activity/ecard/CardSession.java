package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.norvidor.base_utils.data.entity.MenuItem;
import com.norvidor.zheb.R;
import com.norvidor.zheb.account.StandInSession;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.page.adapter.InsuranceMenuAdapter;
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem;
import com.norvidor.zheb.newarch.mvp.ui.activity.PhotoClaimActivity;


import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.Store;

/**
 * The card, claim and pay tests' start: the seed's insured person logged in on the stand-in, and the waits (those of
 * account's StandInSession, the looper's clock running 50 ms a turn).
 */
final class CardSession {

    /** The insured person of stubs/server/seed.json and their card (password 123456). */
    static final String PHONE = StandInSession.PHONE;
    static final String CARD = "8800100200300401";

    /** How far the main looper's clock runs on each turn of the waits. */
    private static final Duration STEP = Duration.ofMillis(50);

    final StandInServer server;
    final Application app = RuntimeEnvironment.getApplication();

    CardSession() throws Exception {
        server = StandInServer.start();
        server.login(PHONE);
        // a returning user (the first login's screens are behind them), with the seeded card the login's reply counts
        StandInSession.keep(server, PHONE, server.login(PHONE), true);
    }

    /** The insurer's new card (seed 5003, not activated), put on the user's account. */
    JsonObject issuedCard() {
        JsonObject issued = server.store().find("cards", "mcId", "5003");
        issued.addProperty("_owner", Store.text(server.store().find("users", "mobile_no", PHONE), "user_id"));
        return issued;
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
        seen = StandInSession.logged(STEP, server, seen, line -> StandInSession.answers(line, request));
        settle();
    }

    /** Runs the main looper a while: the app's client hands the answer on from its own threads. */
    static void settle() throws InterruptedException {
        StandInSession.settle(STEP, 30);
    }

    /** Waits for this toast. */
    static void toast(String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Waits until the app starts the screen (skipping others it starts on the way), then creates it. */
    <T extends Activity> T started(Class<T> screen) throws Exception {
        return StandInSession.started(STEP, screen);
    }

    /** Runs the main looper until the value is there (the requests and the stand-in run on other threads). */
    static <T> T waitFor(Callable<T> value) throws Exception {
        return StandInSession.waitFor(STEP, value); // frames and the app's timers run too
    }

    /** Clicks as a user does, after the screens' guards against double taps (up to 1500 ms) have passed. */
    static void tap(View view) throws Exception {
        Thread.sleep(1600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        view.performClick();
        settle();
    }

    /**
     * Types as a user does on the screen's security keyboard: a finger on the field opens it, then one on each key
     * (on the digits' or the letters' page). The field, empty before, holds what was typed and shows it as dots.
     */
    static void keyIn(TextView field, String typed) throws Exception {
        touch(field, 1, 1);
        settle(); // the keyboard's window is laid out
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the security keyboard opens on the field", shown != null && shown.isShowing());
        View keys = shown.getContentView();
        KeyboardView board = keys.findViewById(com.norvidor.base_ui.R.id.keyboard_view);
        for (char c : typed.toCharArray()) {
            keys.findViewById(Character.isDigit(c) ? com.norvidor.base_ui.R.id.tv_number : com.norvidor.base_ui.R.id.tv_letter).performClick();
            Keyboard.Key key = board.getKeyboard().getKeys().stream().filter(k -> k.codes[0] == c).findFirst().get();
            touch(board, board.getPaddingLeft() + key.x + key.width / 2, board.getPaddingTop() + key.y + key.height / 2);
        }
        settle();
        assertEquals(typed, field.getText().toString());
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static View visible(View view) {
        return view != null && view.isShown() ? view : null;
    }

    /** The shown button whose label is exactly this text: the label or its nearest clickable parent. */
    static View button(View view, String text) {
        View found = StandInSession.findShowing(view, text::equals);
        return found == null ? null : StandInSession.clickable(found);
    }

    /**
     * Taps a photo slot, the picker's album button, and hands back a picked photo as the picture selector does;
     * gives the request code that the screen asked the album with.
     */
    int photo(Activity screen, View slot) throws Exception {
        tap(slot);
        tap(waitFor(() -> visible(screen.getWindow().getDecorView().findViewById(R.id.btn_album))));
        ShadowActivity.IntentForResult started = waitFor(() -> shadowOf(screen).getNextStartedActivityForResult());
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, StandInSession.albumResult("photo"));
        settle();
        return started.requestCode;
    }

    interface Choice {
        void on(Activity picker) throws Exception;
    }

    /** Does what starts a screen for a result, acts on it, and hands its result back to the caller. */
    static void choose(Activity caller, Callable<?> open, Class<? extends Activity> screen, Choice choice) throws Exception {
        open.call();
        ShadowActivity.IntentForResult started; // skipping the screens started for a result on the way here
        do {
            started = waitFor(() -> shadowOf(caller).getNextStartedActivityForResult());
        } while (started.intent.getComponent() == null || !screen.getName().equals(started.intent.getComponent().getClassName()));
        Activity picker = Robolectric.buildActivity(screen, started.intent).setup().get();
        choice.on(picker);
        waitFor(picker::isFinishing);
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** The claim form's row of this title, scrolled to. */
    static View basicRow(PhotoClaimActivity claim, String title) throws Exception {
        java.util.List<PhotoClaimItem> items = claim.mBasicInfoAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.get(i).getTitle().get())) {
                return row(claim.findViewById(R.id.rv_basic_info), i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        return waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView;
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
        StandInSession.tap(shown(root, text));
    }

    /** The visible view whose text holds this text, or null. */
    static View find(View view, String text) {
        return StandInSession.findContaining(view, text);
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

    /** The end of the test: account's StandInSession.tearDown (the logout, Koin, the stand-in). */
    void close() throws Exception {
        StandInSession.tearDown(server);
    }
}
