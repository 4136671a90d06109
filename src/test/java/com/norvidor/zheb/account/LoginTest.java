package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodor.lib.utils.MD5;
import com.google.gson.JsonObject;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.ForgetActivity;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.QuickLoginActivity;
import com.norvidor.zheb.activity.ScanLoginActivity;
import com.norvidor.zheb.activity.personal.SettingActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.LoginActivity;
import com.norvidor.zheb.old.zxing.activity.CaptureActivity;
import com.norvidor.zheb.old.zxing.activity.CaptureActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Logins on the stand-in: the logout, then the SMS login's agreement word, the forgotten password and the password login behind its slider; scan login from the home page. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // blankj's utils keep the first application of this JVM (and its screens); a fresh process has only this one
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        StandInSession.tearDown(server);
    }

    @Test
    public void logsOutThenResetsTheForgottenPasswordBySmsAndLogsInWithTheSlider() throws Exception {
        StandInSession.firstLogIn(server, PHONE); // one login: the logout ends the token that the app keeps sending
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Logout from the settings of the personal centre.
        main.findViewById(R.id.main_tabview_five).performClick();
        main.findViewById(R.id.tv_setting).performClick();
        SettingActivity settings = started(SettingActivity.class);
        settings.findViewById(R.id.setting_loginout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_button_ok).performClick();
        answered(server, "JbuUserLogout");
        LoginActivity login = started(LoginActivity.class);
        assertFalse(UserStateHelper.getInstance().hasLogin());
        login.findViewById(R.id.login_register).performClick(); // the SMS login's agreement box reads before a tap
        QuickLoginActivity quick = started(QuickLoginActivity.class);
        assertEquals("请阅读并同意", ((CheckBox) quick.findViewById(R.id.register_agree_checkbox)).getText().toString());
        // its phone number and code come before 登录 and say what goes in them, as the login's two fields do
        TextView phone = quick.findViewById(R.id.edit_login_name), smsCode = quick.findViewById(R.id.register_code);
        assertTrue(phone.getBottom() <= smsCode.getTop() && smsCode.getBottom() <= quick.findViewById(R.id.btn_login).getTop());
        assertEquals("请输入手机号", String.valueOf(phone.getHint()));
        assertEquals("请输入短信验证码", String.valueOf(smsCode.getHint()));
        phone.setText(PHONE); // the captcha row opens: its picture stands beside the field it is read into
        View captcha = quick.findViewById(R.id.login_verify_code), picture = quick.findViewById(R.id.iv_verify_code);
        int[] field = new int[2], image = new int[2];
        waitFor(() -> picture.isShown() && ((ImageView) picture).getDrawable() != null); // the stand-in's picture loaded
        captcha.getLocationInWindow(field);
        picture.getLocationInWindow(image);
        assertTrue(image[0] >= field[0] + captcha.getWidth() && image[1] < field[1] + captcha.getHeight());
        // 换一张 stands whole on the screen, within a finger's reach, and a finger on it asks for another picture
        View refresh = quick.findViewById(R.id.btn_refresh_verify_code);
        refresh.getLocationInWindow(image);
        float dp = quick.getResources().getDisplayMetrics().density;
        assertTrue(refresh.getWidth() >= 48 * dp && refresh.getHeight() >= 48 * dp
                && image[0] + refresh.getWidth() <= refresh.getRootView().getWidth());
        answered(server, "GET /verify_code/get_image_code");
        StandInSession.fingerOn(refresh);
        answered(server, "GET /verify_code/get_image_code");
        assertEquals("请输入手机号/卡号", String.valueOf(((TextView) login.findViewById(R.id.edt_login_username)).getHint()));
        TextView loginPassword = login.findViewById(R.id.edt_login_password);
        assertEquals("请输入账户密码", String.valueOf(loginPassword.getHint()));
        assertTrue(loginPassword.getTransformationMethod() instanceof PasswordTransformationMethod); // masked from the start
        CheckBox showPassword = login.findViewById(R.id.cb_login_password_visibility); // its box reads, with room for its word
        assertEquals("显示密码", showPassword.getText().toString());
        assertTrue(showPassword.getWidth() - showPassword.getCompoundPaddingLeft() - showPassword.getCompoundPaddingRight()
                >= showPassword.getPaint().measureText("显示密码"));

        // Forgotten password, in the same process: an SMS code to the phone, then the new password twice.
        login.findViewById(R.id.login_forget).performClick();
        ForgetActivity forget = started(ForgetActivity.class);
        ((TextView) forget.findViewById(R.id.forget_mobileno)).setText(PHONE);
        forget.findViewById(R.id.forget_code_get).performClick();
        String code = waitFor(() -> server.smsCode(PHONE));
        ((TextView) forget.findViewById(R.id.forget_code)).setText(code);
        ((TextView) forget.findViewById(R.id.edt_new_password)).setText("newpass123");
        ((TextView) forget.findViewById(R.id.edt_repeat_password)).setText("newpass124");
        // both passwords start masked; each box says it shows its password, and shows it when checked
        for (int[] pair : new int[][] {{R.id.edt_new_password, R.id.cb_new_password}, {R.id.edt_repeat_password, R.id.cb_repeat_password}}) {
            TextView typed = forget.findViewById(pair[0]);
            CheckBox eye = forget.findViewById(pair[1]);
            assertTrue(typed.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertEquals("显示密码", eye.getText().toString());
            eye.performClick();
            assertFalse(typed.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        forget.findViewById(R.id.forget_reset_password).performClick();
        assertEquals("两次密码不一致，请重新输入", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((TextView) forget.findViewById(R.id.edt_repeat_password)).setText("newpass123");
        forget.findViewById(R.id.forget_reset_password).performClick();
        answered(server, "JbuModifyPswdByMobile");
        waitFor(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "密码重置成功")); // its success dialog
        assertEquals(MD5.md5("newpass123" + MD5.PWD_SALT),
                server.store().find("users", "mobile_no", PHONE).get("pass_word").getAsString());

        // A wrong password is refused with the server's message; the right one logs in.
        ((TextView) login.findViewById(R.id.edt_login_username)).setText(PHONE);
        ((TextView) login.findViewById(R.id.edt_login_password)).setText("wrongpass1");
        ((CheckBox) login.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        login.findViewById(R.id.btn_login_text).performClick();
        solveSlider(server, PHONE);
        answered(server, "JbuVerifyImageLogin");
        waitFor(() -> shows(login.getWindow().getDecorView(), "用户名或密码错误"));

        loginPassword.setText("newpass123");
        ((CheckBox) login.findViewById(R.id.cb_login_password_visibility)).setChecked(true);
        assertFalse(loginPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.btn_login_text).performClick();
        solveSlider(server, PHONE);
        started(MainActivity.class);
        assertTrue(UserStateHelper.getInstance().hasLogin());
    }

    @Test
    public void aWebPagesQrCodeIsScannedAndItsLoginConfirmed() throws Exception {
        StandInSession.logIn(server, PHONE);
        JsonObject page = aWebPageShowingItsLoginCode();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // The home page's scan button: the preview surface comes up, the camera opens and sees the page's code.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_right_scan).performClick();
        CaptureActivity capture = started(CaptureActivity.class);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.capture_preview))
                .getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }
        CaptureActivityTest.showToCamera(capture, "https://qr.scanapp.example/login?act=2&securityId=a1b2c3d4");
        ScanLoginActivity scan = started(ScanLoginActivity.class);
        waitFor(() -> scan.findViewById(R.id.text_ok).getVisibility() == View.VISIBLE);
        scan.findViewById(R.id.text_ok).performClick();
        answered(server, "JbuScanLogin");
        assertTrue(scan.isFinishing());
        assertEquals("2", page.get("state").getAsString());

        // The same code again (what the scanner starts for it) is refused with the server's message and offers a new scan.
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), ScanLoginActivity.class)
                .putExtra(ScanLoginActivity.EXTRA_SECURITY_ID, "a1b2c3d4");
        ScanLoginActivity again = Robolectric.buildActivity(ScanLoginActivity.class, scanned).setup().get();
        waitFor(() -> again.findViewById(R.id.text_rescan).getVisibility() == View.VISIBLE);
        assertTrue(shows(again.findViewById(R.id.scan_message), "二维码已失效"));
    }

    @Test
    public void aRefusedScanLoginConfirmLeavesTheScreenUsable() throws Exception {
        StandInSession.logIn(server, PHONE);
        JsonObject page = aWebPageShowingItsLoginCode();
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), ScanLoginActivity.class)
                .putExtra(ScanLoginActivity.EXTRA_SECURITY_ID, "a1b2c3d4");
        ScanLoginActivity scan = Robolectric.buildActivity(ScanLoginActivity.class, scanned).setup().get();
        waitFor(() -> scan.findViewById(R.id.text_ok).getVisibility() == View.VISIBLE);
        page.addProperty("state", 3); // the web page gave up its code meanwhile: the confirm is refused
        scan.findViewById(R.id.text_ok).performClick();
        answered(server, "JbuScanLogin");
        assertFalse(scan.isFinishing());
        assertEquals(View.GONE, scan.findViewById(R.id.activity_loading).getVisibility());
    }

    /** A web page's scan login on the stand-in: its code a1b2c3d4, not scanned yet (state 0). */
    private JsonObject aWebPageShowingItsLoginCode() {
        JsonObject page = new JsonObject();
        page.addProperty("securityId", "a1b2c3d4");
        page.addProperty("state", 0);
        server.store().list("scan_logins").add(page);
        return page;
    }

    /** Drags the login's slider to the gap that the stand-in's picture shows (its log tells where). */
    static void solveSlider(StandInServer server, String name) throws Exception {
        // waits by the count of answers, as the request may be answered before this starts; the newest gap is its
        answered(server, "JbuGetSlider");
        String x = null;
        for (String line : server.log()) {
            if (line.startsWith("slider for " + name + ": ")) {
                x = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        View drag = waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.dragView) != null) {
                    return dialog.findViewById(R.id.dragView);
                }
            }
            return null;
        });
        // the stand-in's picture is 300 pixels wide
        float scale = (drag.getWidth() - drag.getPaddingLeft() - drag.getPaddingRight()) / 300f;
        float left = drag.getPaddingLeft() + 1;
        float y = drag.getHeight() - 10;
        long down = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, left, y, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_MOVE,
                left + Integer.parseInt(x) * scale, y, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP,
                left + Integer.parseInt(x) * scale, y, 0));
    }
}
