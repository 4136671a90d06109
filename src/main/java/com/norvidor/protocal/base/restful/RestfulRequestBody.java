/*
 * Describes one request for RestfulRequest: subclasses give the URL, the request text and the
 * target class, while the base keeps a mutable header map.
 */
package com.norvidor.protocal.base.restful;

import com.norvidor.base_utils.data.HeaderCreator;

import java.util.HashMap;
import java.util.Map;

public abstract class RestfulRequestBody<T> {

    Map<String, String> headers;

    public RestfulRequestBody() {
        headers = new HashMap<>();
        // Copies the shared default headers at construction, so later changes to those defaults
        // don't reach this body; putHeader overrides any copied key.
        headers.putAll(HeaderCreator.getInstance().getHeaderMap());
    }

    public abstract String getParams();

    public abstract String getUrl();

    public abstract Class<T> getClassType();

    public Map<String, String> getHeader() {
        return headers;
    }

    public RestfulRequestBody putHeader(String key, String value){
        headers.put(key, value);
        return this;
    }

    public RestfulRequestBody putHeaders(Map<String, String> headers){
        this.headers.putAll(headers);
        return this;
    }
}
