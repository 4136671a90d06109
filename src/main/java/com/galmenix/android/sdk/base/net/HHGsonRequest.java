/*
 * Sends a Volley request built from an HHRequestConfig and returns the data field of an HHModel
 * parsed from the JSON reply. The constructor takes the method and URL from the config and sets a
 * fixed retry policy. Volley then calls getHeaders and getBody, later parseNetworkResponse, and
 * finally deliverResponse or deliverError. Parsing can decrypt the text, reads the model's status,
 * and turns any status other than success into a VolleyError that carries that code. On a 401 it
 * also notifies the global observer. The config and listeners are cleared after parsing and
 * delivery, so each instance serves one round trip.
 */
package com.galmenix.android.sdk.base.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.model.HHModel;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.galmenix.android.sdk.base.net.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 继承自Volley的Request对象
 * 根据{@link HHRequestConfig}对象分别设置请求配置
 * 包括请求方式，url,数据解析类型，请求头信息，以及通过{@code request.getBody}方法来设置Body参数
 * 参数最终都是以JSON格式返回
 */
public class HHGsonRequest<T> extends Request<T> {

    private HHRequestConfig mConfig;
    private Response.Listener<T> mListener;
    private final Gson mGson = new Gson();
    private Response.ErrorListener mErrorListener;

    public HHGsonRequest(HHRequestConfig config, Response.Listener<T> listener,
                  Response.ErrorListener errorListener) {
        // Volley's own error listener is null because errors reach mErrorListener through the
        // overridden deliverError.
        super(config.requestMethod(), config.getRequestUrl(), null);
        mListener = listener;
        mErrorListener = errorListener;
        mConfig = config;
        if (mConfig.print()) {
            Logger.e("request url------->" + config.getRequestUrl());
        }
        // The socket timeout is 15000 ms, with zero retries and a backoff multiplier of 1.0, so a
        // slow server fails once after 15 s and the request is not re-sent.
        this.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                1.0F));
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        if (BaseConfig.isDebug && null != error)
            Log.e("HH", "" + error.getMessage());
        // The fields are released only when a listener exists; without one, nothing is delivered
        // and the fields are kept.
        if (null != mErrorListener) {
            mErrorListener.onErrorResponse(error);
            release();
        }
    }

    @Override
    public void deliverResponse(T response) {
        if (null != mListener) {
            mListener.onResponse(response);
            release();
        }
    }

    @Override
    public byte[] getBody() {
        try {
            // Prebuilt bytes take priority over mBody; when both are null the method returns null,
            // and Volley sends no body.
            byte[] bytes = mConfig.mBodyByte;
            if (null != bytes) return bytes;
            if (null != mConfig.mBody) {
                Gson json = new Gson();
                String string = json.toJson(mConfig.mBody);
                if (BaseConfig.isDebug && BaseConfig.canPrintLog)
                    Logger.e(string);
                // UTF-8 encoding matches the charset declared in getBodyContentType.
                return string.getBytes("UTF-8");
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }


    @Override
    public Map<String, String> getHeaders() {
        // The decrypt flag also controls header encryption, so a request with decrypted replies
        // gets the encryptString header.
        Map<String, String> headers = HHNetConstants.getRequestHeader(mConfig.decrypt());
        String host = mConfig.getOriginalHost();
        // With HTTP DNS, the URL's host is not the original one, so the config's original host
        // name is placed in the Host header.
        if (!TextUtils.isEmpty(host) && mConfig.useHttpDNS())
            headers.put("Host", host);
        return headers;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8 when none is
            // given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            if (mConfig.decrypt()) {
                String decrypt = decrypt(jsonString);
                // If decryption yields null or an empty string, the raw text is parsed instead.
                jsonString = TextUtils.isEmpty(decrypt) ? jsonString : decrypt;
            }
            if (mConfig.print() && BaseConfig.isDebug) Logger.e(jsonString);
            // The config supplies the target type, which must deserialize to an HHModel; an empty
            // or "null" body gives a null model.
            HHModel model = mGson.fromJson(jsonString, mConfig.parserJsonType());
            if (null == model) {
                return Response.error(new VolleyError("Json Parser error:model=null"));
            }
            if (model.status == HHResponseCode.SUCCESS) {
                // This is an unchecked cast, so T must match the actual type of model.data.
                return Response.success((T) model.data, HttpHeaderParser.parseCacheHeaders(response));
            }
            model.error();
            if (mConfig.print()) Logger.e(model.error_msg);
            // For example, status 401 notifies the observer with the server message, while the
            // caller gets an empty message and code 401.
            if (HHResponseCode.reLogin(model.status)) { // 401 认证错误
                HHNetApplicationConfig.notifyError(model.status, model.error_msg);
                return Response.error(new VolleyError("", model.status));
            }
            // Any other status, for example 500, passes both the server message and the code to
            // the caller, where HHNetErrorHelper.getHHCode reads the code.
            return Response.error(new VolleyError(model.error_msg, model.status));
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.toString());
            return Response.error(new VolleyError(e));
        } catch (JsonSyntaxException e) {
            Logger.e(e.toString());
            // ParseError is used so that HHNetErrorHelper.getMessage maps the error to the JSON
            // error string.
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            Logger.e(e.toString());
            return Response.error(new VolleyError(e));
        } finally {
            // The finally block runs on every path, so the config is cleared as soon as parsing
            // ends.
            mConfig = null;
        }
    }


    private String decrypt(String content) {
        return HHSecurityInfo.getInstance().decrypt(content);
    }

    private void release() {
        mListener = null;
        mErrorListener = null;
        mConfig = null;
    }
}
