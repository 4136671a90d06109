/*
 * The stand-in server's code ops for the main screen (see StandInServer and actions.tsv, `# main screen`).
 */
package server;

import com.google.gson.JsonObject;

final class MainActions {

    private MainActions() {
    }

    /** GET other_shops/coupons/count: the user's coupons (collection coupons) counted by coupon_type drug/jf/offline. */
    static Object couponCounts(StandInServer.Call call) throws StandInServer.Refusal {
        String userId = call.requireUser().get("user_id").getAsString();
        JsonObject counts = new JsonObject();
        for (String type : new String[]{"drug", "jf", "offline"}) {
            int count = 0;
            synchronized (call.store) {
                for (JsonObject coupon : call.store.list("coupons")) {
                    count += userId.equals(Store.text(coupon, "_owner")) && type.equals(Store.text(coupon, "coupon_type")) ? 1 : 0;
                }
            }
            counts.addProperty(type + "_count", count);
        }
        return counts;
    }

    /**
     * GET healthMall/list: the page of the mall's items (collection mall_items) of the type and city asked, and
     * has_product: whether the mall holds any item of them (the examination booking's order button).
     */
    static Object mallItems(StandInServer.Call call) {
        JsonObject page = (JsonObject) call.store.page(call, "items");
        page.addProperty("has_product", page.get("count").getAsInt() > 0);
        return page;
    }
}
