/*
 * Routes a placed drug order either to the local order detail page or to a partner purchase URL.
 * buy first records the order id with HomeRefresh. With no URL, it opens the detail page built
 * from the order id and the cached user token. Otherwise it hands off to Ele.buy.
 */
package com.galmenix.android.sdk.module.drug.otherCp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.drug.ele.Ele;
import com.galmenix.android.sdk.module.home.HomeRefresh;
import com.galmenix.android.sdk.module.medical.OrderUrls;

/**
 * Desc:
 * <p>
 * 公共CP方法
 */
public class CommonCp {

    /**
     * @param context
     * @param orderId
     * @param mUrl           cp有可能为空，为空说明主动点击订单事件，到本地的详情页面
     * @param isCreatedOrder 是否是创建订单来的
     */
    public static void buy(Context context, String orderId, @Nullable String mUrl, boolean isCreatedOrder) {
        HomeRefresh.addOrderId(orderId);
        if (TextUtils.isEmpty(mUrl)) {
            // Only an order that was just created sends backMessage before the detail page opens;
            // clicking an existing order skips it.
            if (isCreatedOrder) {
                SDKRoute.backMessage(context);
            }
            String token = Caches.getUserToken(context);
            SDKRoute.browser(context, OrderUrls.getOrderDetail(orderId, token));
        } else {
            Ele.buy(context, mUrl);
        }
    }
}
