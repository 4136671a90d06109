/*
 * Exercises HHGsonRequest directly, without a request queue. parseNetworkResponse is fed hand-made
 * NetworkResponse bodies and the Volley Response it returns is inspected. The body, content type,
 * method, retry policy and URL show how each config shapes the request. Answers carry a status
 * field: 200 hands the data object to the model. Other statuses become errors whose code
 * HHNetErrorHelper.getHHCode recovers, and 401 also goes to observers registered with
 * HHNetApplicationConfig. tearDown clears those observers so one test's observer never sees
 * another test's answers.
 */
package com.galmenix.android.sdk.base.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.galmenix.android.sdk.logger.HHStatistics;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.UserInfoConfig;
import com.galmenix.android.sdk.module.member.data.HHUpdateController;
import com.galmenix.android.sdk.module.video.data.ServerMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** The SDK's request: how it builds the request and maps the service's answer (HHGsonRequest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HHGsonRequestTest {

    @After
    public void tearDown() {
        HHNetApplicationConfig.clear();
    }

    private static NetworkResponse answer(String json) {
        // This constructor supplies no headers, so no charset is declared; the UTF-8 test relies
        // on that.
        return new NetworkResponse(json.getBytes(StandardCharsets.UTF_8));
    }

    private static HHGsonRequest<HHUserPro> userRequest() {
        // UserInfoConfig determines the URL and the model type HHUserPro. The listeners do nothing
        // because only the returned Response is checked.
        return new HHGsonRequest<>(new UserInfoConfig(), r -> { }, e -> { });
    }

    @Test
    public void successfulAnswerHandsOnItsData() {
        Response<HHUserPro> response = userRequest().parseNetworkResponse(
                answer("{\"status\":200,\"data\":{\"name\":\"Wang\",\"uuid\":12,\"cardType\":1}}"));
        assertTrue(response.isSuccess());
        assertEquals("Wang", response.result.name);
        assertEquals(12, response.result.uuid);
        // cardType 1 is the value isChinaCardId accepts here.
        assertTrue(response.result.isChinaCardId());
    }

    @Test
    public void anAnswerWithoutACharsetIsReadAsUtf8() {
        Response<HHUserPro> response = userRequest().parseNetworkResponse(
                answer("{\"status\":200,\"data\":{\"name\":\"林晓明\"}}"));
        // Volley's header parser falls back to ISO-8859-1 when no charset is given. Getting the
        // Chinese characters back intact shows the request decodes the body as UTF-8.
        assertEquals("林晓明", response.result.name);
    }

    @Test
    public void serviceErrorCarriesItsMessageAndStatus() {
        Response<HHUserPro> response = userRequest().parseNetworkResponse(
                answer("{\"status\":500,\"error_msg\":\"busy\"}"));
        assertFalse(response.isSuccess());
        assertEquals("busy", response.error.getMessage());
        // The error carries the service status 500 from the body, while the response itself has no
        // HTTP error status.
        assertEquals(500, HHNetErrorHelper.getHHCode(response.error));
    }

    @Test
    public void expiredLoginGoesToTheGlobalObserverWithAnEmptyMessage() {
        final int[] code = {0};
        final String[] message = {null};
        HHNetApplicationConfig.addObserver((c, m) -> {
            code[0] = c;
            message[0] = m;
        });
        Response<HHUserPro> response = userRequest().parseNetworkResponse(
                answer("{\"status\":401,\"error_msg\":\"login again\"}"));
        assertEquals(401, code[0]);
        assertEquals("login again", message[0]);
        // The error's own message is empty, so the text from the answer reaches only the observer.
        assertEquals("", response.error.getMessage());
        assertEquals(401, HHNetErrorHelper.getHHCode(response.error));
    }

    @Test
    public void unreadableAnswersAreParseErrors() {
        // Truncated JSON does not throw; it comes back as Volley's ParseError inside the Response.
        assertTrue(userRequest().parseNetworkResponse(answer("{\"status\":")).error instanceof ParseError);
        Response<HHUserPro> nullModel = userRequest().parseNetworkResponse(answer("null"));
        // The literal null parses into a null model, which is reported with this fixed message.
        assertEquals("Json Parser error:model=null", nullModel.error.getMessage());
    }

    @Test
    public void bodyIsThePresetBytesOrTheJsonOfTheBodyMap() throws Exception {
        HHGsonRequest<Object> message = new HHGsonRequest<>(
                new ServerMessage.SendMessageHttp(new HashMap<>(), "{\"a\":1}"), null, null);
        // A preset JSON string is sent as its UTF-8 bytes, with a JSON content type.
        assertArrayEquals("{\"a\":1}".getBytes(StandardCharsets.UTF_8), message.getBody());
        assertEquals("application/json; charset=utf-8", message.getBodyContentType());

        HashMap<String, Object> member = new HashMap<>();
        member.put("name", "Li");
        HHGsonRequest<Object> update = new HHGsonRequest<>(new HHUpdateController.UpdateConfig(member), null, null);
        // Without a preset string, the config's map is serialised to JSON as the body.
        assertEquals("{\"name\":\"Li\"}", new String(update.getBody(), StandardCharsets.UTF_8));

        // A config with no body content yields null.
        assertNull(userRequest().getBody());
    }

    @Test
    public void requestsTakeTheirConfigsMethodAndNeverRetry() {
        HHGsonRequest<Object> log = new HHGsonRequest<>(new HHStatistics.LogConfig(new HashMap<>()), null, null);
        assertEquals(Request.Method.GET, log.getMethod());
        // Only the starting retry count and the 15000 ms timeout are checked.
        assertEquals(0, userRequest().getRetryPolicy().getCurrentRetryCount());
        assertEquals(15000, userRequest().getRetryPolicy().getCurrentTimeout());
        String url = userRequest().getUrl();
        // Passing the URL as the assertion message shows the actual URL when the check fails.
        assertTrue(url, url.contains("/user/userInfo?"));
    }
}
