/*
 * Checks the headers built by generateSignHeader. A password request's own user and token ids
 * replace the shared ones set on HeaderCreator, with dev_plat ANDROID and a 32-character sign. A
 * no-auth code request reports MICROWEB as its platform.
 */
package com.norvidor.zheb.newarch.data.request;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.norvidor.base_utils.config.BaseAppInit;
import com.norvidor.base_utils.data.HeaderCreator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The signed headers of a request: the subclass's platform and OTP identity replace the shared ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignParamMapRequestTest {

    @Before
    public void setUp() {
        // BaseAppInit gets the application before HeaderCreator builds its shared headers, which
        // carry shared-token and user 7, values the requests must override.
        BaseAppInit.setMApplication(RuntimeEnvironment.getApplication());
        HeaderCreator.getInstance().setTokenId("shared-token").setUserId("7").initHeadersMap();
    }

    @Test
    public void otpRequestSignsWithItsOwnUserAndToken() {
        SetLoginPasswordRequest request = new SetLoginPasswordRequest("13800000000", "pw", "enc");
        request.setUserId("u-1");
        request.setTokenId("t-1");

        Map<String, String> headers = request.generateSignHeader();

        assertEquals("u-1", headers.get("user_id"));
        assertEquals("t-1", headers.get("token_id"));
        assertEquals("ANDROID", headers.get("dev_plat"));
        // Only the sign's length is checked, since its value depends on all the other headers.
        assertEquals(32, headers.get("sign").length());
    }

    @Test
    public void subclassPlatformReplacesTheSharedOne() {
        SendMessageCodeNoAuthRequest request = new SendMessageCodeNoAuthRequest();
        request.setMobileNo("13800000000");

        Map<String, String> headers = request.generateSignHeader();

        // MICROWEB rather than the ANDROID seen above shows that this subclass's platform takes
        // precedence over the shared one.
        assertEquals("MICROWEB", headers.get("dev_plat"));
    }
}
