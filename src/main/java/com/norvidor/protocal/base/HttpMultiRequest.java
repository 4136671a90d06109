/*
 * Runs a multi-step task on its own thread. A subclass implements doBackGround, which may chain
 * blocking calls through addRequestSync, and run posts its return value to the response listener
 * through the Handler. HttpConnector.addMultiRequest sets the Handler and both listeners before
 * start. The listeners are read only when the posted Runnable runs, not when it is posted.
 */
package com.norvidor.protocal.base;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvidor.protocal.HttpConnector;

import org.json.JSONObject;

// 处理涉及多个 request 之间联动的task；
public abstract class HttpMultiRequest extends Thread {

    private Handler mHandler;
    private Response.ErrorListener mErrorListener;
    private Response.Listener<BaseHttpResult> mResponseListener;

    /**
     * Initialized at construction with a null context, so HttpConnector.getInstance must already
     * have been called with a real context before any subclass is created.
     */
    private HttpConnector mHttpConnector = HttpConnector.getInstance(null);

    private void deliveryError(final int errorCode) {
        // Without a Handler nothing is delivered. The code becomes the VolleyError message as
        // text; for example, 7 becomes "7".
        if(mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (null != HttpMultiRequest.getErrorListener(HttpMultiRequest.this)) {
                        HttpMultiRequest.getErrorListener(HttpMultiRequest.this).onErrorResponse(new VolleyError(errorCode + ""));
                    }

                }
            });
        }
    }

    private void deliveryResult(final BaseHttpResult result) {
        if(mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != HttpMultiRequest.getResponseListener(HttpMultiRequest.this)) {
                        HttpMultiRequest.getResponseListener(HttpMultiRequest.this).onResponse(result);
                    }
                }
            });
        }
    }

    public static Response.ErrorListener getErrorListener(HttpMultiRequest request) {
        return request.mErrorListener;
    }

    public static Response.Listener getResponseListener(HttpMultiRequest request) {
        return request.mResponseListener;
    }

    public abstract HttpMultiResult doBackGround();


    public BaseHttpResult addRequestSync(BaseHttpRequest request,
                                                    JSONObject postData) {
        return mHttpConnector.addRequestSync(request, postData);
    }

    @Override
    public void run() {
        // Thread.run with no Runnable target does nothing, so the work is doBackGround alone; its
        // result, even null, goes to the response listener.
        super.run();
        deliveryResult(doBackGround());
    }

    public void setErrorListener(Response.ErrorListener errorListener) {
        this.mErrorListener = errorListener;
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    public void setResponseListener(Response.Listener<BaseHttpResult> responseListener) {
        this.mResponseListener = responseListener;
    }
}
