package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.GuideSettingActivity;
import com.norvidor.zheb.activity.ecard.BindNewAccountActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The password login with a card number that no user has bound yet: a phone and its SMS code bind it and log in. */
@RunWith(RobolectricTestRunner.class)
public class CardNumberLoginTest {

    /** The seed's card that no user has bound (password 654321). */
    private static final String CARD = "8800100200300402";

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
    public void anUnboundCardLogsInAfterBindingThePhoneBySms() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edt_login_username)).setText(CARD);
        ((TextView) login.findViewById(R.id.edt_login_password)).setText("654321");
        ((CheckBox) login.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        login.findViewById(R.id.btn_login_text).performClick();
        LoginTest.solveSlider(server, CARD);

        // no phone bound to the card: the app asks for one
        BindNewAccountActivity bind = started(BindNewAccountActivity.class);
        ((TextView) bind.findViewById(R.id.verify_phone_number)).setText(PHONE);
        bind.findViewById(R.id.verify_obtain_verifycode).performClick();
        ((TextView) bind.findViewById(R.id.auth_code)).setText(waitFor(() -> server.smsCode(PHONE)));
        bind.findViewById(R.id.register_agree_checkbox_layout).performClick();
        bind.findViewById(R.id.submitbtn).performClick();
        answered(server, "JbuNewBindEbCard");

        started(GuideSettingActivity.class);
        assertTrue(UserStateHelper.getInstance().hasLogin());
        assertEquals(CARD, UserStateHelper.getInstance().getUsername());
        String userId = server.store().find("users", "mobile_no", PHONE).get("user_id").getAsString();
        assertEquals(userId, server.store().find("cards", "mcNO", CARD).get("_owner").getAsString());
    }
}
