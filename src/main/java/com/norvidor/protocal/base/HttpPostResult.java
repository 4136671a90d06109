/*
 * Decodes the common response envelope: a top-level key; a header with an optional token_id and a
 * ret_result holding ret_code and ret_msg; and a body that subclasses read in parseBody.
 */
package com.norvidor.protocal.base;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpPostResult extends BaseHttpResult {

    public String key;
    public String ret_msg;
    /**
     * Stays -10000 when the header or ret_result cannot be read, so callers see a failure code
     * instead of 0.
     */
    public int ret_code = -10000;
    public String token_id;

    private void parseHeader(JSONObject root) {
        try {
            if (root.has("token_id")) {
                token_id = root.getString("token_id");
            }

            JSONObject jRetResult = root.getJSONObject("ret_result");
            ret_code = jRetResult.getInt("ret_code");
            ret_msg = jRetResult.getString("ret_msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract void parseBody(JSONObject root);

    private void paserKey(JSONObject root) {
        try {
            key = root.getString("key");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "key= " + key + ", ret_code= " + ret_code + ", ret_msg= "
                + ret_msg + ", token_id= " + token_id;
    }

    @Override
    public HttpPostResult parse(String result) {

        super.parse(result);

        try {
            // null text means there was no response; only the message and code are set and nothing
            // is parsed.
            if (result == null) {
                ret_msg = "访问服务器出错";
                ret_code = -10000;
                return this;
            } else if (interceptedResult(result)) {
                this.ret_code = 0;
                return this;
            }

            JSONObject root = new JSONObject(result);
            paserKey(root);
            JSONObject jHeader = root.getJSONObject("header");
            parseHeader(jHeader);

            // The body is read only for these two codes. For any other code, or when an earlier
            // step threw, parseBody is skipped.
            if (ret_code == 0 || ret_code == 364547) {
                JSONObject jBody = root.getJSONObject("body");
                parseBody(jBody);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    public boolean interceptedResult(String result) {
        return false;
    }

}
