/*
 * Maps exceptions to user messages with getErrorMessageByIOException: HTTP failures by status
 * code, network and TLS failures by exception type, and anything else by its own message.
 */
package com.norvidor.base_utils.usecase;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

/** The message an upload failure shows, by kind of failure. */
public class UseCaseUtilsTest {

    private static HttpException http(int code) {
        // Retrofit's Response.error requires a code of 400 or more and a body; an empty body with
        // no media type is enough.
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    @Test
    public void clientErrorsMeanExpiredLoginOthersFailTheUpload() {
        // Both 401 and 403 map to the expired-login constant.
        assertEquals(UseCaseUtilsKt.EXPIRED_LOGIN_INFORMATION, UseCaseUtilsKt.getErrorMessageByIOException(http(401)));
        assertEquals(UseCaseUtilsKt.EXPIRED_LOGIN_INFORMATION, UseCaseUtilsKt.getErrorMessageByIOException(http(403)));
        // Other HTTP codes, such as 500, give the upload-failed text.
        assertEquals("上传失败", UseCaseUtilsKt.getErrorMessageByIOException(http(500)));
    }

    @Test
    public void networkAndCertificateFailuresHaveTheirOwnText() {
        assertEquals("连接服务器失败，请确保网络连接顺畅，请稍后再试",
                UseCaseUtilsKt.getErrorMessageByIOException(new ConnectException()));
        assertEquals("证书验证失败", UseCaseUtilsKt.getErrorMessageByIOException(new SSLHandshakeException("x")));
        // An exception of no known kind falls through to its own message.
        assertEquals("boom", UseCaseUtilsKt.getErrorMessageByIOException(new IllegalStateException("boom")));
    }
}
