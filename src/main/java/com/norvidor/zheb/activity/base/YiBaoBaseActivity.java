package com.norvidor.zheb.activity.base;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_ui.ModuleUiAppInit;
import com.norvidor.base_ui.base.old.noautosize.BaseActivity;
import com.norvidor.protocal.HttpConnector;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpMultiRequest;
import com.norvidor.protocal.base.HttpMultiResult;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponse;
import com.norvidor.protocal.base.restful.StatusResponseListener;
import com.norvidor.zheb.activity.dialog.NetworkErrorDialog;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Screen base of the app: the title bar and loading overlay of BaseActivity, plus requests sent
 * through the shared HttpConnector whose results come back to onDataResonse. A failed request
 * hides the loading overlay and, when a retry listener is set, offers to send it again.
 */
public abstract class YiBaoBaseActivity extends BaseActivity {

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
    public abstract void onDataResonse(BaseHttpResult result);

    public void onDataError() {

    }

    /**
     * A request failed on the network: the loading overlay is hidden, onDataError() runs, and the
     * retry dialog shows when a retry listener is set.
     */
    public void onDataError(BaseHttpRequest request) {
        setLoadingVisible(false);
        onDataError();
        showRetry();
    }

    public void setRequestRetryListener(RequestRetryListener listener) {
        mRequestRetryListener = listener;
    }

    private void showRetry() {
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

    /**
     * Error of a restful request: hides the loading overlay and shows the server's message, or a
     * network error text when the body carries none.
     */
    public void handleError(VolleyError error) {
        setLoadingVisible(false);
        showMessage(errorMessage(error));
    }

    static String errorMessage(VolleyError error) {
        String message = null;
        NetworkResponse networkResponse = error != null ? error.networkResponse : null;
        if (networkResponse != null && networkResponse.data != null) {
            try {
                StatusResponseListener.ErrorMessage errorMessage = GsonHelper.stringToBean(
                        new String(networkResponse.data), StatusResponseListener.ErrorMessage.class);
                if (errorMessage != null) {
                    message = errorMessage.getMessage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return message == null || message.isEmpty() ? "网络错误，请重试" : message;
    }

    private HttpConnector connector() {
        if (mHttpConnector == null) {
            // The application context, so the connector never holds a screen.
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
            onDataResonse(result);
        }
    }

    /**
     * Static with a WeakReference so pending requests don't keep a closed screen alive; late
     * answers are dropped once it is gone or finishing.
     */
    public static class ResponseListener implements HttpConnector.DataResponseListener {

        private final WeakReference<YiBaoBaseActivity> mReference;
        private final BaseHttpRequest mRequest;

        public ResponseListener(YiBaoBaseActivity activity, BaseHttpRequest request) {
            mReference = new WeakReference<>(activity);
            mRequest = request;
        }

        @Override
        public void onResponse(BaseHttpResult result) {
            YiBaoBaseActivity activity = mReference.get();
            if (activity != null && !activity.isDestroyed()) {
                activity.onResponse(result);
            }
        }

        @Override
        public void onError(VolleyError error) {
            YiBaoBaseActivity activity = mReference.get();
            if (activity != null && !activity.isDestroyed()) {
                activity.onDataError(mRequest);
            }
        }
    }
}
