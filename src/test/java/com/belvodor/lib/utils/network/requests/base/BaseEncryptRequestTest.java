/*
 * Checks generateSignHeader on a small BaseEncryptRequest subclass. The request's fixed headers,
 * user id and token id are passed through, and a fresh nonce and a timestamp in seconds are added.
 * The signature is an MD5 over nonce, request JSON, salt and timestamp, which the test recomputes
 * itself.
 */
package com.belvodor.lib.utils.network.requests.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.belvodor.lib.utils.GsonHelper;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;

/** The signed headers of a request: the signature covers nonce, request body, salt and timestamp. */
public class BaseEncryptRequestTest {

    /**
     * The subclass supplies the salt and identity values, and its cardNo field becomes part of the
     * signed request JSON.
     */
    static class CardRequest extends BaseEncryptRequest {
        String cardNo = "6222000011112222";

        @Override
        public String getSalt() {
            return "s@lt";
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.singletonMap("app_version", "7.1.0");
        }

        @Override
        public String getUserId() {
            return "u-42";
        }

        @Override
        public String getTokenId() {
            return "t-99";
        }
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex digits. %032x keeps leading zeros that BigInteger
     * would otherwise drop.
     */
    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void signatureCoversSortedFieldsAndHeadersCarryTheSignedValues() throws Exception {
        CardRequest request = new CardRequest();
        Map<String, String> headers = request.generateSignHeader();

        assertEquals("7.1.0", headers.get("app_version"));
        assertEquals("u-42", headers.get("user_id"));
        assertEquals("t-99", headers.get("token_id"));
        String nonce = headers.get("nonce");
        String timestamp = headers.get("timestamp");
        assertEquals(32, nonce.length());
        // The timestamp is seconds since the epoch, allowed up to 5 s away from the test clock.
        assertTrue(Math.abs(Long.parseLong(timestamp) - System.currentTimeMillis() / 1000) < 5);

        // The request object itself, serialized by the same GsonHelper, is the body that the
        // signature covers.
        String json = GsonHelper.INSTANCE.beanToString(request);
        assertTrue(json.contains("6222000011112222"));
        // Parts in alphabetical key order, joined with &. For example
        // nonce=abc&requestJson={...}&salt=s@lt&timestamp=1700000000.
        String signed = "nonce=" + nonce + "&requestJson=" + json + "&salt=s@lt&timestamp=" + timestamp;
        assertEquals(md5(signed), headers.get("signature"));

        // A changed field gives another signature.
        request.cardNo = "6222000011113333";
        // Each call draws a new nonce, so the signature and the nonce both change.
        Map<String, String> again = request.generateSignHeader();
        assertNotEquals(md5(signed), again.get("signature"));
        assertNotEquals(nonce, again.get("nonce"));
    }
}
