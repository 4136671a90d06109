/*
 * Opens drug-ordering web pages in the SDK browser: a fixed order-list page, or a purchase URL
 * from the caller. For a purchase, it first calls SDKRoute.backMessage, and it skips the purchase
 * when the context is already dead.
 */
package com.galmenix.android.sdk.module.drug.ele;

import android.content.Context;

import com.galmenix.android.sdk.base.utils.HHActivityCompat;
import com.galmenix.android.sdk.module.SDKRoute;
import com.orhanobut.logger.Logger;

public class Ele {
    public static void h5OrderList(Context context) {
        String url = "https://h5.ele.me/order";
        SDKRoute.browser(context, url);
    }

    public static void buy(Context context, String url) {
        try {
            if (HHActivityCompat.isDead(context)) {
                return;
            }
            SDKRoute.backMessage(context);
            SDKRoute.browser(context, "", url, true);
        } catch (Exception e) {
            Logger.e("");
        }
    }
}
