/*
 * Resolves the URL a card should open by asking the server for the message's open-card info and
 * preferring its forward URL over the given one. The two-argument path hands the result to a
 * callback. The boolean overload wraps that path with a callback that opens the SDK browser.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.data.OpenCardDC;
import com.galmenix.android.sdk.module.card.entity.OpenCardModel;
import com.galmenix.android.sdk.uikit.widget.HHTips;

public class OpenCardLoader {
    private final Context mContext;
    private final HHTips mTips = new HHTips();

    public OpenCardLoader(Context context) {
        this.mContext = context;
    }

    public static OpenCardLoader build(Context context) {
        return new OpenCardLoader(context);
    }

    /**
     * Builds a callback that opens the resolved URL with the given ignore flag, and skips empty
     * URLs.
     */
    public void openCardResult(long megId, String url, boolean isIgnore) {
        openCardResult(megId, url, new OpenCardLoaderInterface() {
            @Override
            public void open(String u) {
                if (!TextUtils.isEmpty(u)) {
                    SDKRoute.browser(mContext, "", u, isIgnore);
                }
            }
        });
    }

    public void openCardResult(long
                                       megId, String originUrl, OpenCardLoaderInterface listener) {
        mTips.showProgress(mContext);
        // Progress is hidden only when the result callback runs.
        new OpenCardDC(mContext).getOpenCardInfo(megId, new OpenCardDC.OpenCardInterface() {
            @Override
            public void result(OpenCardModel model) {
                mTips.hideProgress(mContext);
                String url = originUrl;
                // The forward URL wins whenever it is non-empty. For example, an empty forward URL
                // with originUrl "a" opens "a", while a forward URL "b" opens "b".
                if (model != null && !TextUtils.isEmpty(model.forwardUrl)) {
                    url = model.forwardUrl;
                }
                // When both URLs are empty the listener is never called, so nothing opens.
                if (!TextUtils.isEmpty(url)) {
                    listener.open(url);
                }
            }
        });
    }

    public interface OpenCardLoaderInterface {
        void open(String url);
    }
}
