/*
 * Sends a Volley JSON request described by a RestfulRequestBody and converts the reply to that
 * body's target class with Gson. The constructors pass the body's URL and request text to
 * JsonRequest and keep the body for headers and parsing. Only status 200 is parsed, and every
 * failure reaches the error listener as a ParseError.
 */
package com.norvidor.protocal.base.restful;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class RestfulRequest<T> extends JsonRequest<T> {
    private RestfulRequestBody<T> mGsonRequestBody;

    public RestfulRequest(RestfulRequestBody<T> restfulRequestBody, RestfulResponseListener<T> listener) {
        this(Method.GET, restfulRequestBody, listener);
    }

    public RestfulRequest(int method, RestfulRequestBody<T> restfulRequestBody, RestfulResponseListener<T> listener) {
        // One listener serves both callbacks, since RestfulResponseListener extends both Volley
        // interfaces.
        this(method, restfulRequestBody, listener, listener);
    }

    public RestfulRequest(int method, RestfulRequestBody<T> restfulRequestBody, Response.Listener<T> listener,Response.ErrorListener errorListener) {
        super(method, restfulRequestBody.getUrl(), restfulRequestBody.getParams(), listener, errorListener);
        mGsonRequestBody = restfulRequestBody;
        // Responses are never stored in or served from Volley's cache.
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mGsonRequestBody.getHeader();
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any other status, even another 2xx code, becomes a ParseError.
            if(response.statusCode == 200){
                String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                // The checks use the raw first and last characters, so whitespace around an object
                // sends it to the last branch, which parses it the same way.
                if (jsonString.startsWith("{") && jsonString.endsWith("}")) {
                    return Response.success(new Gson().fromJson(jsonString, mGsonRequestBody.getClassType()), HttpHeaderParser.parseCacheHeaders(response));
                } else if (jsonString.startsWith("[") && jsonString.endsWith("]")) {
                    // wrap a bare JSON array so it maps onto a "data" field
                    jsonString = "{\"data\":" + jsonString + "}";
                    // For example, [1,2] becomes {"data":[1,2]}, so the target class needs a data
                    // field.
                    return Response.success(new Gson().fromJson(jsonString, mGsonRequestBody.getClassType()), HttpHeaderParser.parseCacheHeaders(response));
                } else if (jsonString.contains("<div")) {
                    return Response.error(new com.android.volley.ParseError(response));
                } else {
                    return Response.success(new Gson().fromJson(jsonString, mGsonRequestBody.getClassType()), HttpHeaderParser.parseCacheHeaders(response));
                }
            }else {
                return Response.error(new com.android.volley.ParseError(response));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new com.android.volley.ParseError(e));
        } catch (Exception ex) {
            return Response.error(new com.android.volley.ParseError(ex));
        }
    }

}
