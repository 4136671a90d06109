/*
 * Base for calls sent to the fixed action endpoint returned by getRequestURL. VolleyRequest
 * appends the key to it when signing and checks for this type before adding the encryption header.
 */
package com.norvidor.protocal.base;

public abstract class HttpPostRequest extends BaseHttpRequest {
    public static String HTTP_JBT_USER_SERVER = "https://nus.service.example/action#url_ignore";
    public static String HTTP_JBT_USER_SERVER_NEW = "https://nus.service-new.example/action#url_ignore";
    public static final boolean TEST_SERVER = false;
    public static final boolean LOG_ENABLED = false;

    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }
}
