/*
 * Adapts a BaseHttpRequest to Volley's JsonRequest. The public constructor picks GET for a null
 * body and POST otherwise, and builds the URL from the request's base URL plus its key when
 * signing is on. getHeaders computes the headers once and caches them: a Referer, the
 * isNeedEncrypt flag for listed keys, the request's signature headers and an MD5 sign over the
 * body. Responses are decoded as UTF-8 and passed to the request's parseHttpResult.
 */
package com.norvidor.protocal.base;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.belvodor.lib.utils.MD5;
import com.orhanobut.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyRequest extends JsonRequest<BaseHttpResult> {
    // 将所有公共的 request 流程通过此方式封装

    private BaseHttpRequest mRequest;
    /**
     * Cached after the first getHeaders call, so retries send the same timestamp, nonce and
     * signature.
     */
    private Map<String, String> headerMap;

    private VolleyRequest(int method, String url, JSONObject requestBody,
                          Response.Listener<BaseHttpResult> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, requestBody == null ? null : requestBody.toString(),
                listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        // Any content type other than CONTENT_TYPE_JSON is declared as form-encoded.
        if (mRequest.getPostContentType() == BaseHttpRequest.CONTENT_TYPE_JSON) {
            return String.format("application/json; charset=%s", PROTOCOL_CHARSET);
        } else {
            return String.format("application/x-www-form-urlencoded; charset=" + PROTOCOL_CHARSET);
        }
    }

    @Override
    public String getCacheKey() {
        return mRequest.getCacheKey();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (headerMap != null) {
            return headerMap;
        }
        headerMap = new HashMap<String, String>();
        headerMap.put("Referer", "https://android.service.example");

        if (mRequest == null) {
            return headerMap;
        }
        if (mRequest instanceof HttpPostRequest) {
            HttpPostRequest request = (HttpPostRequest) mRequest;
            // Compares the action key by exact string match against HttpConstant's list.
            if (HttpConstant.needEncryptKeyList.contains(request.getKey())) {
                headerMap.put("isNeedEncrypt", "1");
            }
        }
        // For a GET with no body this string is null, so only the Referer and encrypt headers
        // are sent.
        String body = getRequestBody();
        if (body == null) {
            return headerMap;
        }

        try {
            JSONObject jObject = new JSONObject(body);
            // Without braces, only putAll depends on isNeedSign; the sign header below is added in
            // both cases.
            if (mRequest.isNeedSign())
                headerMap.putAll(mRequest.buildSignHeader(jObject));
            // A String stored at tag index -1000 replaces the identify code as the hash suffix;
            // for example, body {} with suffix x hashes "{}x".
            Object signSuffix = mRequest.getTag(-1000);
            if (signSuffix instanceof String) {
                headerMap.put("sign", MD5.md5(jObject.toString() + (String) signSuffix));
            } else {
                String signSource = jObject + HttpConstant.JBT_IDENDIFY_CODE;
                Logger.d(jObject.toString());
                headerMap.put("sign", MD5.md5(signSource));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return headerMap;
    }

    /** The JSON body as sent, or null when there is none (GET). */
    private String getRequestBody() {
        byte[] body = getBody();
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    public BaseHttpRequest getHttpRequest() {
        return mRequest;
    }

    @Override
    public Response<BaseHttpResult> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data,
                    StandardCharsets.UTF_8);
            return Response.success(mRequest.parseHttpResult(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            // Any failure while decoding or parsing becomes a ParseError for the error listener.
            return Response.error(new ParseError(je));
        }
    }

    public VolleyRequest(BaseHttpRequest request, JSONObject postData,
                         Response.Listener<BaseHttpResult> listener,
                         Response.ErrorListener errorListener) {

        // With signing on, base URL B and key K give B followed by K; with isNeedSign false, the
        // key is left out. mRequest is set only after this call returns.
        this(postData == null ? Method.GET : Method.POST,
                request.isNeedSign() ? request.getRequestURL() + request.getKey() : request.getRequestURL(),
                postData, listener, errorListener);
        this.mRequest = request;
    }
}
