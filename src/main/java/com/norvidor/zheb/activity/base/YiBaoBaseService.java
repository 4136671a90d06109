/*
 * Base for lifecycle-aware services that send HTTP requests through the shared HttpConnector.
 * onCreate builds the connector and a ResponseListener that holds the service weakly. Responses
 * flow back through that listener to onResponse, which passes only HttpPostResult instances to the
 * subclass's onDataResonse; errors reach onDataError.
 */
package com.norvidor.zheb.activity.base;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;

import com.android.volley.VolleyError;
import com.norvidor.base_ui.ModuleUiAppInit;
import com.norvidor.protocal.HttpConnector;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpMultiRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponse;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class YiBaoBaseService extends LifecycleService {

    /**
     * Null until onCreate, so requests added before then are ignored.
     */
    private HttpConnector mHttpConnector;
    private ResponseListener mDataResponseListener;

    public YiBaoBaseService() {
        super();
    }

    @Nullable
    @Override
    public IBinder onBind(@NonNull Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mDataResponseListener = new ResponseListener(this);
        mHttpConnector = HttpConnector.getInstance(ModuleUiAppInit.getApplication());
    }

    public abstract void onDataResonse(BaseHttpResult result);

    /**
     * Empty by default; called for Volley errors on requests sent with this service's listener.
     */
    public void onDataError() {

    }

    public void addRequest(BaseHttpRequest request, JSONObject json) {
        if(mHttpConnector != null) {
            mHttpConnector.addRequest(request, json, mDataResponseListener);
        }
    }
    public void addMultiRequest(HttpMultiRequest multiRequest) {
        if(mHttpConnector != null) {
            mHttpConnector.addMultiRequest(multiRequest, mDataResponseListener);
        }
    }
	/**
	 * No listener is passed here, so this service's ResponseListener plays no part in the result.
	 */
	public void addRequest(RestfulRequest<RestfulResponse> request) {
		if(mHttpConnector != null) {
			mHttpConnector.addRequest(request);
		}
	}
    public void onResponse(BaseHttpResult result) {
        // Other result types are dropped without any callback.
        if(result instanceof HttpPostResult) {
            onDataResonse((HttpPostResult)result);
        }
    }

    public static class ResponseListener implements HttpConnector.DataResponseListener {

        /**
         * The weak reference keeps in-flight requests from holding the service in memory; once the
         * service is collected, responses and errors are ignored.
         */
        private WeakReference<YiBaoBaseService> mReference;

        public ResponseListener(YiBaoBaseService yiBaoBaseService) {
            mReference = new WeakReference<>(yiBaoBaseService);
        }

        @Override
        public void onResponse(BaseHttpResult result) {
            YiBaoBaseService service = mReference.get();
            if(service != null) {
                service.onResponse(result);
            }
        }

        @Override
        public void onError(VolleyError error) {
            YiBaoBaseService service = mReference.get();
            if(service != null) {
                service.onDataError();
            }
        }
    }

}
