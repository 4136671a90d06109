package com.norvidor.zheb.activity.base;

import com.android.volley.VolleyError;
import com.norvidor.base_ui.ModuleUiAppInit;
import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeActivity;
import com.norvidor.protocal.HttpConnector;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpMultiRequest;
import com.norvidor.protocal.base.HttpMultiResult;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponse;
import com.norvidor.zheb.activity.dialog.NetworkErrorDialog;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Auto-size variant of YiBaoBaseActivity: the title bar and loading overlay of
 * BaseAutoSizeActivity, requests through the shared HttpConnector, results to onDataResponse.
 */
public abstract class YiBaoBaseAutoSizeActivity extends BaseAutoSizeActivity {

    private HttpConnector mHttpConnector;
    private RequestRetryListener mRequestRetryListener;
    private NetworkErrorDialog mNetworkErrorDialog;

    /**
     * Called when the user asks for a failed request to be sent again.
     */
    public interface RequestRetryListener {
        void performRetry();
    }

    /**
     * Receives post and multi request results; other result types are dropped.
     */
    public abstract void onDataResponse(BaseHttpResult result);

    public void onDataError() {

    }

    /**
     * A request failed on the network: the loading overlay is hidden, onDataError() runs, and the
     * retry dialog shows when a retry listener is set.
     */
    public void onDataError(BaseHttpRequest request) {
        setLoadingVisible(false);
        onDataError();
        if (mRequestRetryListener == null || isFinishing()) {
            return;
        }
        if (mNetworkErrorDialog == null) {
            mNetworkErrorDialog = new NetworkErrorDialog(this);
            mNetworkErrorDialog.setClickOkListener(() -> {
                if (mRequestRetryListener != null) {
                    mRequestRetryListener.performRetry();
                }
            });
        }
        if (!mNetworkErrorDialog.isShowing()) {
            mNetworkErrorDialog.show();
        }
    }

    public void setRequestRetryListener(RequestRetryListener listener) {
        mRequestRetryListener = listener;
    }

    /**
     * Error of a restful request: hides the loading overlay and shows the server's message, or a
     * network error text when the body carries none.
     */
    public void handleError(VolleyError error) {
        setLoadingVisible(false);
        showMessage(YiBaoBaseActivity.errorMessage(error));
    }

    private HttpConnector connector() {
        if (mHttpConnector == null) {
            mHttpConnector = HttpConnector.getInstance(ModuleUiAppInit.getApplication());
        }
        return mHttpConnector;
    }

    public void addRequest(BaseHttpRequest request, JSONObject json) {
        connector().addRequest(request, json, new ResponseListener(this, request));
    }

    public void addMultiRequest(HttpMultiRequest multiRequest) {
        connector().addMultiRequest(multiRequest, new ResponseListener(this, null));
    }

    @SuppressWarnings("unchecked")
    public <T> void addRequest(RestfulRequest<T> request) {
        connector().addRequest((RestfulRequest<RestfulResponse>) (RestfulRequest<?>) request);
    }

    void onResponse(BaseHttpResult result) {
        if (result instanceof HttpPostResult || result instanceof HttpMultiResult) {
            onDataResponse(result);
        }
    }

    /**
     * Holds the screen weakly; answers reaching a destroyed screen are dropped.
     */
    public static class ResponseListener implements HttpConnector.DataResponseListener {

        private final WeakReference<YiBaoBaseAutoSizeActivity> mReference;
        private final BaseHttpRequest mRequest;

        public ResponseListener(YiBaoBaseAutoSizeActivity activity, BaseHttpRequest request) {
            mReference = new WeakReference<>(activity);
            mRequest = request;
        }

        @Override
        public void onResponse(BaseHttpResult result) {
            YiBaoBaseAutoSizeActivity activity = mReference.get();
            if (activity != null && !activity.isDestroyed()) {
                activity.onResponse(result);
            }
        }

        @Override
        public void onError(VolleyError error) {
            YiBaoBaseAutoSizeActivity activity = mReference.get();
            if (activity != null && !activity.isDestroyed()) {
                activity.onDataError(mRequest);
            }
        }
    }
}
