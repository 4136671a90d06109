/*
 * Tests BaseHttpRequest through JbuGetMsgTypeListRequest. The signature is compared with an MD5
 * built here over key=value pairs in a fixed order plus a salt. buildSignHeader must sign with the
 * same timestamp and nonce it puts in its own map. parseHttpResult gets raw JSON strings: header
 * fields are copied for both ret_code 0 and 5, but the body list is filled for 0 and left null for
 * 5. A null response gives a generic HttpPostResult with ret_code -10000.
 */
package com.norvidor.protocal.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.norvidor.base_utils.config.BaseAppInit;
import com.norvidor.protocal.model.MsgTypeBox;
import com.norvidor.protocal.user.request.JbuGetMsgTypeListRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/** Request signature and the parsing of the {"key","header":{"ret_result"},"body"} result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseHttpRequestTest {

    @Before
    public void setUp() {
        BaseAppInit.setMApplication(RuntimeEnvironment.getApplication());
    }

    /**
     * Hashes the UTF-8 bytes and prints them as 32 lowercase hex digits. %032x restores the
     * leading zeros that BigInteger drops, so a digest that starts with byte 0x0a still gives 32
     * characters.
     */
    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void signatureIsMd5OfSortedParamsWithSalt() throws Exception {
        JbuGetMsgTypeListRequest request = new JbuGetMsgTypeListRequest();
        String sign = request.getSign("{\"a\":1}", "1700000000", "abc");
        // The expected text lists nonce, requestJson, salt and timestamp in alphabetical key
        // order, joined by &. getSign must build exactly this text; any change in order, separator
        // or encoding changes the hash.
        assertEquals(md5("nonce=abc&requestJson={\"a\":1}&salt=YOUR_SIGN_SALT&timestamp=1700000000"), sign);
        // One changed character in the JSON must change the signature, which shows that the body
        // itself is part of the signed text.
        assertNotEquals(sign, request.getSign("{\"a\":2}", "1700000000", "abc"));
    }

    @Test
    public void signHeaderMatchesItsOwnTimestampAndNonce() throws Exception {
        JbuGetMsgTypeListRequest request = new JbuGetMsgTypeListRequest();
        JSONObject params = new JSONObject().put("page_no", 1);
        // buildSignHeader picks its own timestamp and nonce, so the test reads them back from the
        // map instead of predicting them.
        Map<String, String> headers = request.buildSignHeader(params);

        String ts = headers.get("timeStamp");
        String nonce = headers.get("nonce");
        // Recomputing the signature from the map's own timestamp and nonce shows that the three
        // values belong to one signing.
        assertEquals(request.getSign(params.toString(), ts, nonce), headers.get("signature"));
        assertEquals(32, nonce.length());
        assertEquals("ANDROID", headers.get("dev_plat"));
    }

    @Test
    public void successfulResultParsesHeaderAndBody() {
        JbuGetMsgTypeListRequest request = new JbuGetMsgTypeListRequest();
        request.setTag("tag");
        String json = "{\"key\":\"JbuGetMsgTypeList\",\"header\":{\"token_id\":\"t1\","
                + "\"ret_result\":{\"ret_code\":0,\"ret_msg\":\"ok\"}},"
                + "\"body\":{\"msg_type_list\":[{\"type_name\":\"系统消息\"},{\"type_name\":\"活动\"}]}}";

        // parseHttpResult returns the base type; the cast relies on this request producing its own
        // Result subclass.
        JbuGetMsgTypeListRequest.Result result = (JbuGetMsgTypeListRequest.Result) request.parseHttpResult(json);

        assertEquals("JbuGetMsgTypeList", result.key);
        assertEquals(0, result.ret_code);
        assertEquals("ok", result.ret_msg);
        assertEquals("t1", result.token_id);
        // The tag set on the request before parsing is carried over to the result.
        assertEquals("tag", result.getTag());
        assertEquals(2, result.mMsgTypeList.size());
        MsgTypeBox first = result.mMsgTypeList.get(0);
        assertEquals("系统消息", first.getType_name());
    }

    @Test
    public void failedOrMissingResultSkipsTheBody() {
        // ret_code 5 with a non-empty msg_type_list: the list staying null shows that the body is
        // skipped when the result is not a success.
        JbuGetMsgTypeListRequest.Result failed = (JbuGetMsgTypeListRequest.Result) new JbuGetMsgTypeListRequest()
                .parseHttpResult("{\"key\":\"k\",\"header\":{\"ret_result\":{\"ret_code\":5,\"ret_msg\":\"登录过期\"}},"
                        + "\"body\":{\"msg_type_list\":[{}]}}");
        assertEquals(5, failed.ret_code);
        assertEquals("登录过期", failed.ret_msg);
        assertNull(failed.mMsgTypeList);

        // A null response still produces a result object rather than an exception, with the fixed
        // code -10000 and its message.
        HttpPostResult none = (HttpPostResult) new JbuGetMsgTypeListRequest().parseHttpResult(null);
        assertEquals(-10000, none.ret_code);
        assertEquals("访问服务器出错", none.ret_msg);
        // parse(null) hands back the same instance, so the result is neither replaced nor cleared.
        assertSame(none, none.parse(null));
    }
}
