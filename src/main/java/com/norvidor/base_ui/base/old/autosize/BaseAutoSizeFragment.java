/*
 * Fragment base that inflates a subclass layout, sends HTTP requests through a shared
 * HttpConnector and hands the replies back to the subclass. onCreate prepares the connector and a
 * response listener, onCreateView inflates the layout, and onActivityCreated then runs initUI and
 * initData. Replies arrive through ResponseListener, which forwards errors to onDataError and
 * passes only HttpPostResult replies to onDataResponse.
 */
package com.norvidor.base_ui.base.old.autosize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.norvidor.base_ui.ModuleUiAppInit;
import com.norvidor.protocal.HttpConnector;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostResult;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class BaseAutoSizeFragment extends Fragment implements View.OnClickListener {

    private ResponseListener mDataResponseListener;
    private HttpConnector mHttpConnector;
    protected View mRootView;

    public void addRequest(BaseHttpRequest request, JSONObject jsonObject) {
        // Before onCreate the connector is null, so requests made that early are dropped without
        // error.
        if (null != mHttpConnector) {
            mHttpConnector.addRequest(request, jsonObject, mDataResponseListener);
        }
    }

    /**
     * Works only after onCreateView has set mRootView.
     */
    public View findViewById(final int resId) {
        return mRootView.findViewById(resId);
    }

    public abstract int getLayoutId();

    public abstract void initUI();

    public abstract void initData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataResponseListener = new ResponseListener(this);
        mHttpConnector = HttpConnector.getInstance(ModuleUiAppInit.getApplication());
        // A retained instance keeps this fragment, its connector and its listener across
        // configuration changes.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mRootView = inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Empty by default; override it to react to request failures.
     */
    public void onDataError() {
    }

    /**
     * 只接收 HttpPostResult 类型的结果
     */
    public abstract void onDataResponse(BaseHttpResult httpPostResult);

    public void setLoadingVisible(boolean visible) {
        if (getActivity() != null) {
            // The host activity must be a BaseAutoSizeActivity, otherwise this cast throws
            // ClassCastException; with no attached activity the call is ignored.
            BaseAutoSizeActivity activity = (BaseAutoSizeActivity) getActivity();
            activity.setLoadingVisible(visible);
        }
    }

    public static class ResponseListener implements HttpConnector.DataResponseListener {

        /**
         * Holding the fragment weakly means a request still in flight does not keep the fragment
         * from being collected; replies that arrive after that are dropped.
         */
        private WeakReference<BaseAutoSizeFragment> mReference;

        public ResponseListener(BaseAutoSizeFragment fragment) {
            mReference = new WeakReference<>(fragment);
        }

        @Override
        public void onError(VolleyError volleyError) {
            BaseAutoSizeFragment activity = mReference.get();
            if (null == activity) {
                return;
            }
            activity.onDataError();
        }

        @Override
        public void onResponse(BaseHttpResult httpPostResult) {
            BaseAutoSizeFragment activity = mReference.get();
            if (null == activity) {
                return;
            }

            // Any other BaseHttpResult subtype is ignored silently.
            if (httpPostResult instanceof HttpPostResult) {
                activity.onDataResponse(httpPostResult);
            }
        }
    }
}
