/*
 * Handles a tap on a recommended item. It drops items with an empty or "none" page source and logs
 * an ad click and a page click against the home page. It then opens http sources in a web page
 * with a from parameter added, or opens app-scheme sources inside the app.
 */
package com.norvidor.zheb.activity.home.logic;

import android.content.Context;
import android.text.TextUtils;

import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.protocal.model.JsRecommendItem;
import com.norvidor.zheb.activity.page.HomePage;
import com.norvidor.zheb.utils.ActivityUtils;

public class AdHandler {

    public static void showRecommendDetail(Context context, JsRecommendItem item) {

        if(item != null) {

            final String pageSrc = item.getPageSrc();

            // Both checks run before any click is logged, so an item with nothing to open produces
            // no analytics events.
            if (TextUtils.isEmpty(pageSrc) || "none".equals(pageSrc)) {
                return;
            }

            MbClickUtils.onClickAdEvent(context, HomePage.class,
                    item.getRiSubject(), item.getStrId());

            MbClickUtils.onClickEvent(context, HomePage.class, pageSrc);

            // A source that already has a query string gets the parameter joined with '&', and any
            // other http source gets '?'. A source matching neither http nor the app scheme is
            // still logged but opens nothing.
            if (pageSrc.startsWith("http") && pageSrc.contains("?")) {
                // 打开外部URL
                ActivityUtils.goToWebpage(context, pageSrc + "&from=jbt0005");
            }
            else if (pageSrc.startsWith("http")) {
                ActivityUtils.goToWebpage(context, pageSrc + "?from=jbt0005");
            }
            else if (pageSrc.contains("app://jianbaolife.com")) {
                // 跳转App内部
                ActivityUtils.startLocalActivity(context, pageSrc);
            }
        }
    }

}
