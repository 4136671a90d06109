/*
 * Uploads a push-notification registration. It carries a push id, an app number, a device token
 * and a push type. It posts under "JbuUploadPushId" to the shared endpoint and is signed. The
 * Result reads nothing from the reply.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * <p>Description: 上传推送id </p>
 *
 */
public class JbuUploadPushIdRequest extends HttpPostRequest {

    public String push_id;
    /**
     * app_no and push_type are ints that default to 0 when not set. push_id and device_token
     * default to null.
     */
    public int app_no;
    public String device_token;
    public int push_type;

    /**
     * Returns a new Result, which holds no fields.
     */
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public int getApp_no() {
        return app_no;
    }

    public String getDevice_token() {
        return device_token;
    }

    /**
     * The key picks the push-registration action on the shared endpoint.
     */
    @Override
    public String getKey() {
        return "JbuUploadPushId";
    }

    public String getPush_id() {
        return push_id;
    }

    public int getPush_type() {
        return push_type;
    }

    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    public void setApp_no(int app_no) {
        this.app_no = app_no;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    /**
     * True, so the upload is signed like every other request here.
     */
    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult {

        /**
         * Empty: the reply carries nothing this request keeps.
         */
        @Override
        public void parseBody(JSONObject json) {

        }

    }
}
