/*
 * Robolectric tests run the app's screens against a StandInServer that is started before each test
 * and handed to StandInSession.tearDown after it. The first test takes a new number's login token
 * and stored user record and opens the login-password screen with them. It checks the password
 * rule and its masking, then the salted hash the server keeps and the profile screen's paired
 * gender marks. The second test logs in and opens the personal-centre tab. It then adds an unread
 * message to the server's store and waits for the tab's dot to appear once the tab is left and
 * reopened.
 */
package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvodor.lib.utils.MD5;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.GuideSettingActivity;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.SetLoginPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.Store;

/** The account on the stand-in: a new user's first login password and profile marks, and the personal centre's unread-message dot. */
@RunWith(RobolectricTestRunner.class)
public class FirstPasswordAndMessageDotTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server is started before any login, so the login and store edits in each test go to
        // this instance.
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        StandInSession.tearDown(server);
    }

    @Test
    public void aNewUsersFirstPasswordIsCheckedAndKept() throws Exception {
        // A new user's SMS login: the quick login hands its user and token to the password screen, unsaved.
        String phone = "13600136000";
        // The token comes from the server's login of the number, and the user record is then read
        // back from the store's users table by mobile_no. The screen is therefore launched with
        // the same data the server holds.
        String token = server.login(phone);
        JsonObject record = server.store().find("users", "mobile_no", phone);
        // The pattern tells Gson how to read any date strings in the stored record when it maps it
        // onto User.
        User user = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(Store.out(record), User.class);
        // setup() runs the activity through create, start and resume, so its views exist before
        // findViewById.
        SetLoginPasswordActivity password = Robolectric.buildActivity(SetLoginPasswordActivity.class,
                SetLoginPasswordActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), user, token, phone, null))
                .setup().get();
        CheckBox agree = password.findViewById(R.id.register_agree_checkbox), eye = password.findViewById(R.id.login_password_checkbox);
        assertEquals("请阅读并同意", agree.getText().toString()); // the agreement box and the eye each say what they do
        assertEquals("显示密码", eye.getText().toString());
        agree.setChecked(true);
        TextView typed = password.findViewById(R.id.edit_password);
        assertTrue(typed.getTransformationMethod() instanceof PasswordTransformationMethod); // masked until the eye is checked
        eye.setChecked(true);
        assertFalse(typed.getTransformationMethod() instanceof PasswordTransformationMethod);
        typed.setText("abc12");
        password.findViewById(R.id.btn_finish).performClick();
        // "abc12" has five characters, below the eight the rule asks for, so finishing shows the
        // length toast instead of moving on.
        assertEquals("请输入8-16位密码，不能为中文、空格", String.valueOf(ShadowToast.getTextOfLatestToast()));

        ((TextView) password.findViewById(R.id.edit_password)).setText("abc12345");
        password.findViewById(R.id.btn_finish).performClick();
        // The eight-character password is accepted and the profile screen follows; only after this
        // is the stored hash compared.
        GuideSettingActivity profile = started(GuideSettingActivity.class);
        // The expected value is rebuilt as MD5 of the typed password followed by MD5.PWD_SALT, the
        // same form the server's pass_word must have.
        assertEquals(MD5.md5("abc12345" + MD5.PWD_SALT), Store.text(record, "pass_word"));
        assertTrue(UserStateHelper.getInstance().hasLogin());

        // The profile's check marks pair as their words do: a tap on 女's mark leaves 男 unchecked.
        profile.findViewById(R.id.sex_men).performClick();
        // The men row is tapped first, so the later tap on the women mark has to clear the men box
        // for both assertions to hold.
        profile.findViewById(R.id.sex_women_checkbox).performClick();
        assertFalse(((CheckBox) profile.findViewById(R.id.sex_men_checkbox)).isChecked());
        assertTrue(((CheckBox) profile.findViewById(R.id.sex_women_checkbox)).isChecked());
    }

    @Test
    public void theMessageDotFollowsTheUnreadMessages() throws Exception {
        User user = StandInSession.logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        // Opening 我的 asks the server for the message count; with no message stored yet, the dot
        // stays GONE.
        answered(server, "JbuGetMsgCount");
        View dot = main.findViewById(R.id.home_message_num);
        assertEquals(View.GONE, dot.getVisibility());

        // The insurer's system sends the user a message; back on 我的, the dot shows it.
        JsonObject message = new JsonObject();
        message.addProperty("msg_type_id", 3);
        message.addProperty("msg_type", "保单消息");
        message.addProperty("msg_subject", "保单已生效");
        message.addProperty("is_read", 0);
        // is_read 0 makes the message unread, and it is stored in messages together with the
        // logged-in user's id.
        server.store().add("messages", message, "msg_id", String.valueOf(user.getUser_id()));
        // Leaving 我的 for the first tab and coming back makes the tab ask for the count again;
        // waitFor polls because the answer arrives asynchronously.
        main.findViewById(R.id.main_tabview_first).performClick();
        main.findViewById(R.id.main_tabview_five).performClick();
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }
}
