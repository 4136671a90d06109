/*
 * Loads the user profile needed for a verification confirm step. It picks a request config from an
 * ECG id or a chat id and runs it through HHNetFetch while a progress indicator shows. The parsed
 * HHUserPro goes to a LoadComplete callback. Errors show a tip instead and never reach the
 * callback.
 */
package com.galmenix.android.sdk.module.verify.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.UserInfoConfig;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;
import com.galmenix.android.sdk.uikit.widget.HHTips;

public class HHCheckUserDC {


    public interface LoadComplete {

        void onLoad(HHUserPro userPro);
    }

    private final HHTips mTips = new HHTips();
    private final Context mContext;


    public HHCheckUserDC(@NonNull Context context) {
        this.mContext = context;
    }

    public static HHCheckUserDC create(@NonNull Context context) {
        return new HHCheckUserDC(context);
    }


    /**
     * Progress is hidden on both success and error paths. On error the caller's callback is not
     * invoked, so callers get no failure signal.
     */
    private void doLoadData(SDKNetConfig config, LoadComplete complete) {
        mTips.showProgress(mContext);
        HHNetFetch.request(mContext, config, new Response.Listener<HHUserPro>() {
            @Override
            public void onResponse(HHUserPro response) {
                mTips.hideProgress(mContext);
                complete.onLoad(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mTips.hideProgress(mContext);
                mTips.errorTips(mContext, HHNetErrorHelper.getMessage(mContext, error));
            }
        });
    }

    public void loadConfirmData(long ecgId, LoadComplete complete) {
        // Zero selects the plain user-info request; any other id, for example 42, builds
        // CheckUserConfig(42).
        if (ecgId == 0) {
            doLoadData(new UserInfoConfig(), complete);
        } else {
            doLoadData(new RxBuy.CheckUserConfig(ecgId), complete);
        }
    }

    public void loadConfirmData(String chatUuid, LoadComplete complete) {
        doLoadData(new RxBuy.CheckUserInfoByTokenConfig(chatUuid), complete);
    }

}
