/*
 * Checks how BaseRemoteWrapper.handleHttpOk turns the two server answer shapes into a
 * ResponseStatus. One is the BaseResponse envelope, with a header return code, a message and a
 * token. The other is the flat BaseResult with rc, code, message and msg. The envelopes are parsed
 * from JSON with GsonHelper, as a real answer would be.
 */
package com.belvodor.lib.utils.network.wrapper.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvodor.lib.utils.GsonHelper;
import com.belvodor.lib.utils.network.entity.ResponseStatus;
import com.belvodor.lib.utils.network.entity.base.BaseResponse;
import com.belvodor.lib.utils.network.entity.base.BaseResult;

import org.junit.Test;

/** How a parsed answer of the server becomes the status the screens read. */
public class BaseRemoteWrapperTest {

    private final BaseRemoteWrapper wrapper = new BaseRemoteWrapper();

    @SuppressWarnings("unchecked")
    private static BaseResponse<String> response(int code, String msg, String body) {
        String json = "{\"header\":{\"ret_result\":{\"ret_code\":" + code + ",\"ret_msg\":\"" + msg
                + "\"},\"token_id\":\"tok\"}" + (body == null ? "" : ",\"body\":\"" + body + "\"") + "}";
        return GsonHelper.INSTANCE.stringToBean(json, BaseResponse.class);
    }

    @Test
    public void successCarriesDataAndToken() {
        // ret_code 0 is success, and the body and the header token are carried over.
        ResponseStatus<String> status = wrapper.handleHttpOk(response(0, "ok", "payload"));
        assertTrue(status.isSuccess());
        assertEquals(0, status.getResponseCode());
        assertEquals("payload", status.getData());
        assertEquals("tok", status.getTokenId());
    }

    @Test
    public void businessFailureKeepsCodeMessageAndOnlyPresentData() {
        // A non-zero code is a failure, but its code, message, body and token still reach the
        // status.
        ResponseStatus<String> status = wrapper.handleHttpOk(response(1003, "card locked", "detail"));
        assertFalse(status.isSuccess());
        assertEquals(1003, status.getResponseCode());
        assertEquals("card locked", status.getResponseMessage());
        assertEquals("detail", status.getData());
        assertEquals("tok", status.getTokenId());

        // Without a body, the data is null and the token is expected as an empty string, even
        // though the header carries "tok".
        ResponseStatus<String> empty = wrapper.handleHttpOk(response(1003, "card locked", null));
        assertNull(empty.getData());
        assertEquals("", empty.getTokenId());
    }

    @Test
    public void resultWithRcOrCodeZeroIsSuccess() {
        // code 0 counts as success. The empty message gives way to the msg field, so the status
        // message is "fallback".
        BaseResult<String> byCode = GsonHelper.INSTANCE.stringToBean("{\"code\":0,\"message\":\"\",\"msg\":\"fallback\",\"data\":\"d\"}", BaseResult.class);
        ResponseStatus<String> status = wrapper.handleHttpOk(byCode);
        assertTrue(status.isSuccess());
        assertEquals("d", status.getData());
        assertEquals("fallback", status.getResponseMessage());

        // When both are present, rc decides: rc 7 with code 3 gives a failure with response code
        // 7.
        BaseResult<String> failed = GsonHelper.INSTANCE.stringToBean("{\"rc\":7,\"code\":3,\"message\":\"bad\"}", BaseResult.class);
        ResponseStatus<String> failedStatus = wrapper.handleHttpOk(failed);
        assertFalse(failedStatus.isSuccess());
        assertEquals(7, failedStatus.getResponseCode());
    }
}
