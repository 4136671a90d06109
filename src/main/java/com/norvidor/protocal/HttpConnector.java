/*
 * Routes protocol request objects onto a single Volley request queue held by a lazily created
 * singleton. Asynchronous calls wrap a BaseHttpRequest in a VolleyRequest, and Volley's callbacks
 * reach the caller's DataResponseListener through MyListener. The synchronous calls give Volley a
 * RequestFuture and block on it. Multi-step tasks are HttpMultiRequest threads that receive this
 * object's Handler and a MyListener before they start. The Handler binds to the Looper of the
 * thread that constructs the instance, so the first getInstance call decides where multi-request
 * results are delivered.
 */
package com.norvidor.protocal;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpMultiRequest;
import com.norvidor.protocal.base.VolleyRequest;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.RestfulResponse;

import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class HttpConnector {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static HttpConnector sInstance = null;

    private VolleyManager mVolleyManager;
    private Handler mHandler = new Handler();

    public interface DataResponseListener {
        void onResponse(BaseHttpResult result);

        void onError(VolleyError error);
    }

    /**
     * Adapts Volley's two callbacks to one DataResponseListener; with a null listener both
     * callbacks do nothing and the outcome is dropped.
     */
    public class MyListener implements Response.Listener<BaseHttpResult>,
            Response.ErrorListener {

        private DataResponseListener mDataResponseListener;

        public MyListener(DataResponseListener dataResponseListener) {
            mDataResponseListener = dataResponseListener;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (null != mDataResponseListener) {
                mDataResponseListener.onError(error);
            }
        }

        @Override
        public void onResponse(BaseHttpResult response) {
            if (null != mDataResponseListener) {
                mDataResponseListener.onResponse(response);
            }

        }
    }

    private HttpConnector(Context context) {
        mVolleyManager = new VolleyManager(context);
    }

    /**
     * Only the call that creates the instance uses the context; later calls ignore the argument,
     * including the null passed by HttpMultiRequest.
     */
    public static HttpConnector getInstance(Context appContext) {
        // 使用双重检查 保证单例
        if (null == sInstance) {
            synchronized (HttpConnector.class) {
                if (null == sInstance) {
                    sInstance = new HttpConnector(appContext);
                }
            }
        }
        return sInstance;
    }

    public void addMultiRequest(HttpMultiRequest request,
                                DataResponseListener dataResponseListener) {

        final MyListener listener = new MyListener(dataResponseListener);
        // A null request is ignored and the listener is never called.
        if (request != null) {
            request.setHandler(mHandler);
            request.setErrorListener(listener);
            request.setResponseListener(listener);
            request.start();
        }
    }

    public void addRequest(BaseHttpRequest request,
                           JSONObject postData, DataResponseListener dataResponseListener) {
        addRequest(request, postData, dataResponseListener, "");
    }

    /**
     * Blocks until Volley delivers, so it must be called from a background thread rather than the
     * thread Volley posts results to, which is the main thread by default. Returns null when
     * interrupted or when the request fails, because Volley errors surface as ExecutionException.
     * It passes no tag and does not copy isShouldCache.
     */
    public BaseHttpResult addRequestSync(BaseHttpRequest request, JSONObject postData) {
        RequestFuture<BaseHttpResult> future = RequestFuture.newFuture();
        VolleyRequest r = new VolleyRequest(request, postData, future, future);
        mVolleyManager.addRequest(r, null);
        try {
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Always issues a GET with the given body object under the empty-string tag; it has the same
     * blocking rule and null-on-failure result as addRequestSync.
     */
    public RestfulResponse addRestfulRequestSync(RestfulRequestBody<RestfulResponse> postData) {
        RequestFuture<RestfulResponse> future = RequestFuture.newFuture();
        RestfulRequest<RestfulResponse>
                r = new RestfulRequest<RestfulResponse>(Request.Method.GET, postData, future, future);
        addRequest(r);
        try {
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only requests queued with a non-null tag can be cancelled here; addRequestSync queues its
     * request without one.
     */
    public void cancelRequest(String tag) {
        mVolleyManager.cancelAll(tag);
    }

    public void addRequest(BaseHttpRequest request,
                           JSONObject postData, DataResponseListener dataResponseListener, String tag) {

        final MyListener listener = new MyListener(dataResponseListener);
        VolleyRequest r = new VolleyRequest(request, postData, listener,
                listener);
        // Copies the request's caching choice, false unless set, onto the Volley request;
        // otherwise Volley's own default would apply.
        r.setShouldCache(request.isShouldCache());
        mVolleyManager.addRequest(r, tag);
    }

    public void addRequest(RestfulRequest<RestfulResponse> request) {
        mVolleyManager.addRequest(request, "");
    }
}
