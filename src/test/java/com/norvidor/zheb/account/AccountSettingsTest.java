/*
 * Drives the account screens in Robolectric against a StandInServer that is started fresh for each
 * test. StandInSession logs a phone in, real activities are built and clicked through, and
 * assertions read both the server's store and UserStateHelper's user. settings() and
 * guideOfAFirstLogIn() bring a test to its starting screen. After a tap that sends a request, each
 * test calls answered with that request's name or waitFor with a condition before it checks
 * results. The @After step stops Koin and shuts the server down, so the next test starts from an
 * empty context.
 */
package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.belvodor.lib.utils.MD5;
import com.google.gson.JsonObject;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.zheb.R;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.activity.GuideSettingActivity;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.personal.BindPhoneActivity;
import com.norvidor.zheb.activity.personal.ChangeBindPhoneActivity;
import com.norvidor.zheb.activity.personal.ModifyPasswordActivity;
import com.norvidor.zheb.activity.personal.SettingActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The account on the stand-in: the first login's details, the login password and the bound phone number. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        // Koin keeps one global context per process and refuses a second start while one is
        // running, so it is stopped before the next test's application starts.
        GlobalContext.INSTANCE.stopKoin();
        server.shutdown();
    }

    /**
     * Logs in the seeded PHONE, sets up MainActivity, taps the fifth tab and then the settings
     * entry, and returns the SettingActivity that this tap started.
     */
    private SettingActivity settings() throws Exception {
        StandInSession.logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        main.findViewById(R.id.tv_setting).performClick();
        return started(SettingActivity.class);
    }

    /** The phone's first login on the stand-in goes on, as the login screens do, to the guide that asks for the user's details. */
    private GuideSettingActivity guideOfAFirstLogIn(String phone) throws Exception {
        User user = StandInSession.firstLogIn(server, phone);
        // MainActivity is only built, not set up; it serves as the context from which
        // goToNextActivity starts the next screen for the first-login user.
        ActivityUtils.goToNextActivity(Robolectric.buildActivity(MainActivity.class).get(), user, null, true);
        GuideSettingActivity guide = started(GuideSettingActivity.class);
        return guide;
    }

    @Test
    public void theFirstLoginAsksForTheRealNameAndKeepsIt() throws Exception {
        String phone = "13600136000";
        GuideSettingActivity guide = guideOfAFirstLogIn(phone);
        // Tapping sure before any name is typed must be refused with the name prompt toast.
        guide.findViewById(R.id.sure).performClick();
        assertEquals("请输入姓名", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((TextView) guide.findViewById(R.id.my_name)).setText("张伟");
        guide.findViewById(R.id.sure).performClick();
        started(MainActivity.class);
        JsonObject stored = server.store().find("users", "mobile_no", phone);
        assertEquals("张伟", stored.get("real_name").getAsString());
        // No sex was picked on the guide, so the stored user_sex is the value the guide sends by
        // default.
        assertEquals("男士", stored.get("user_sex").getAsString());
        assertEquals("张伟", UserStateHelper.getInstance().getUser().getReal_name());
    }

    @Test
    public void theFirstLoginKeepsTheMaritalStateItSends() throws Exception {
        String phone = "13600136000";
        GuideSettingActivity guide = guideOfAFirstLogIn(phone);
        ((TextView) guide.findViewById(R.id.my_name)).setText("张伟");
        guide.findViewById(R.id.bemarried).performClick();
        guide.findViewById(R.id.sure).performClick();
        // The test waits for the server to answer JbuModifyUser before reading the store, so the
        // assertion does not race the request.
        answered(server, "JbuModifyUser");
        assertEquals("已婚", server.store().find("users", "mobile_no", phone).get("marital_state").getAsString());
        assertEquals("已婚", UserStateHelper.getInstance().getUser().getMarital_state());
    }

    @Test
    public void anEmptyCacheHasNothingToClear() throws Exception {
        SettingActivity settings = settings();
        // With nothing cached, the size label reads "0.0Byte", and tapping the row only shows a
        // toast saying there is nothing to clear.
        assertEquals("0.0Byte", ((TextView) settings.findViewById(R.id.setting_cache)).getText().toString());
        settings.findViewById(R.id.setting_cache_view).performClick();
        assertEquals("暂无缓存", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLogoutAsksInWordsAndItsCancelKeepsTheLogin() throws Exception {
        settings().findViewById(R.id.setting_loginout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals("确定", ((TextView) confirm.findViewById(R.id.dialog_button_ok)).getText().toString());
        TextView cancel = confirm.findViewById(R.id.dialog_button_cancel);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        // Cancel must close the dialog and leave the user logged in; both are checked in one
        // assertion.
        assertTrue(!confirm.isShowing() && UserStateHelper.getInstance().hasLogin());
    }

    @Test
    public void theLoginPasswordIsChangedWithTheOldOne() throws Exception {
        SettingActivity settings = settings();
        JsonObject user = server.store().find("users", "mobile_no", PHONE);
        // Puts the salted MD5 of a known old password on the stored user, so the test knows the
        // current password. The same MD5.md5 plus PWD_SALT form is expected after the change.
        user.addProperty("pass_word", MD5.md5("oldpass123" + MD5.PWD_SALT));
        settings.findViewById(R.id.account_password).performClick();
        ModifyPasswordActivity password = started(ModifyPasswordActivity.class);
        // All three password fields must mask their input.
        for (int field : new int[] {R.id.password_old, R.id.password_new, R.id.password_new_again}) {
            assertTrue(((TextView) password.findViewById(field)).getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        ((TextView) password.findViewById(R.id.password_old)).setText("otherpass1");
        ((TextView) password.findViewById(R.id.password_new)).setText("newpass123");
        ((TextView) password.findViewById(R.id.password_new_again)).setText("newpass123");
        // The first attempt uses a wrong old password with a valid matching new pair, so the
        // failure toast comes from the old-password check.
        password.findViewById(R.id.password_change_sure).performClick();
        answered(server, "JbuModifyPassWord");
        assertEquals("密码修改失败", String.valueOf(ShadowToast.getTextOfLatestToast()));

        ((TextView) password.findViewById(R.id.password_old)).setText("oldpass123");
        // Only the old field is corrected; the two new fields keep the text from the first
        // attempt.
        password.findViewById(R.id.password_change_sure).performClick();
        waitFor(() -> "修改密码成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // user was fetched before the change and is read again here; this relies on find returning
        // the store's live object, which the server then updates.
        assertEquals(MD5.md5("newpass123" + MD5.PWD_SALT), user.get("pass_word").getAsString());
    }

    @Test
    public void theBoundPhoneIsChangedWithCodesToTheOldAndTheNewPhone() throws Exception {
        SettingActivity settings = settings();
        // Changing the bound phone takes two SMS rounds: a code sent to the current PHONE unlocks
        // the next screen, and a code sent to the new number confirms the change.
        settings.findViewById(R.id.account_mobileno).performClick();
        ChangeBindPhoneActivity old = started(ChangeBindPhoneActivity.class);
        old.findViewById(R.id.change_phonenumber).performClick();
        old.findViewById(R.id.code_get).performClick();
        assertEquals("请输入验证码", String.valueOf(((TextView) old.findViewById(R.id.code_text)).getHint()));
        ((TextView) old.findViewById(R.id.code_text)).setText(waitFor(() -> server.smsCode(PHONE)));
        old.findViewById(R.id.change_nextstep).performClick();

        String phone = "13900139000";
        BindPhoneActivity bind = started(BindPhoneActivity.class);
        ((TextView) bind.findViewById(R.id.mobileno_new)).setText(phone);
        bind.findViewById(R.id.code_get).performClick();
        String code = waitFor(() -> server.smsCode(phone));
        ((TextView) bind.findViewById(R.id.code_text)).setText(code.equals("123456") ? "654321" : "123456");
        bind.findViewById(R.id.bind_sure).performClick();
        answered(server, "JbuChangeUserMobileNo");
        assertEquals("修改失败", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // After the rejected code, no user holds the new number yet.
        assertNull(server.store().find("users", "mobile_no", phone));

        ((TextView) bind.findViewById(R.id.code_text)).setText(code);
        bind.findViewById(R.id.bind_sure).performClick();
        waitFor(() -> "修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The user record with user_id 1001 now holds the new number, and the app's own session
        // state agrees.
        assertEquals(phone, server.store().find("users", "user_id", "1001").get("mobile_no").getAsString());
        assertEquals(phone, UserStateHelper.getInstance().getUserMobile());
        // After a successful change the bind screen closes itself.
        assertTrue(bind.isFinishing());
    }
}
