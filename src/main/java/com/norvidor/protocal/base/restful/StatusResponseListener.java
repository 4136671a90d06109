/*
 * Turns a Volley error into an ErrorMessage and hands both to the subclass's two-argument
 * onErrorResponse, which each path calls exactly once. With a network response, the body is parsed
 * as an ErrorMessage. Without one, or if parsing throws, a fixed fallback with code "bad net" is
 * used.
 */
package com.norvidor.protocal.base.restful;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.belvodor.lib.utils.GsonHelper;

public abstract class StatusResponseListener<T> implements RestfulResponseListener<T> {

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        NetworkResponse networkResponse = volleyError.networkResponse;
        if(networkResponse != null){
            // Decodes the bytes with the platform default charset.
            String resultString = new String(networkResponse.data);
            ErrorMessage errorMessage = null;
            try {
               errorMessage = GsonHelper.stringToBean(resultString,ErrorMessage.class);
            }catch (Exception e){
                // This is the same fallback as the no-response branch, so subclasses see one code
                // for both failures.
                errorMessage = new ErrorMessage("bad net","网络错误，请重试");

                e.printStackTrace();
            }

            onErrorResponse(volleyError,errorMessage);
        }else{
            volleyError.printStackTrace();
            onErrorResponse(volleyError,new ErrorMessage("bad net","网络错误，请重试"));
        }
    }


    public abstract void onErrorResponse(VolleyError volleyError, ErrorMessage errorMessage);

    public static class ErrorMessage{
        private String code;
        private String message;

        public ErrorMessage(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
