/*
 * Routes a tapped home-page shortcut, identified only by its label string, to a destination: a web
 * page, an activity, or a tab switch inside MainActivity. It then records a click event through
 * MbClickUtils, tagged with a "首页_" prefix. Both methods are static and keep no state, so each
 * call is decided only by its arguments and the current e-card list from EcardListHelper.
 */
package com.norvidor.zheb.activity.page;

import android.content.Context;
import android.content.Intent;

import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.ecard.EcardChooseActivity;
import com.norvidor.zheb.activity.ecard.InsuranceRecordActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

public class HomePageShortcutHandler {

    /**
     * Acts only when context is a MainActivity. It switches to tab (1, 0), hands over the first
     * card of the e-card list when that list is non-empty, then hides homePage. For any other
     * context nothing happens, and homePage stays visible.
     */
    private static void goInsurancePage(Context context, final TabPageView homePage) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).switchTabPage(1, 0);
            final List<MCard> ecardList = EcardListHelper.getInstance().getEcardList();
            if (ecardList != null && !ecardList.isEmpty())
                ((MainActivity) context).transferEcardInfo(ecardList.get(0));
            homePage.hide();
        }
    }

    /**
     * item must be non-null, since item.equals is called first. Labels are matched in this order,
     * so if the configured my-insure title equals an earlier label, the earlier branch wins.
     */
    public static void handleShortcut(Context context, MCard cardInfo, TabPageView homePage, String item) {
        if (item.equals("理赔记录")) {
            final List<MCard> ecardList = EcardListHelper.getInstance().getEcardList();
            if (ecardList != null && !ecardList.isEmpty()) {
                // One card chooses between two routes using isAllowPay. Two or more cards open
                // EcardChooseActivity with selectType 2. A null or empty list navigates nowhere
                // but still logs the click.
                if (ecardList.size() == 1) {
                    MCard mCard = ecardList.get(0);
                    if (EcardListHelper.isAllowPay(mCard)) {
                        ActivityUtils.openZFPLJL(context, item);
                    } else {
                        // The URL is the concatenation of CLAIM_RECORD_URL, the card number, the
                        // getTpaLpxc result, "&unitId=" and the unit id. This is the same format
                        // the 理赔查询 branch builds from cardInfo.
                        String url = ActivityUtils.CLAIM_RECORD_URL + mCard.getMcNO() +
                                CustomerConfig.getTpaLpxc(mCard)
                                + "&unitId=" + mCard.getUnitId();
                        ActivityUtils.goToWebpage(context,url, CustomerConfig.getFzflpH5Title(mCard), null, true, true);
                    }
                } else {
                    Intent intent = new Intent(context, EcardChooseActivity.class);
                    intent.putExtra("selectType", 2);
                    context.startActivity(intent);
                }
            }
            MbClickUtils.onClickEvent(context, HomePage.class, "首页_理赔记录");
        } else if (item.equals("理赔查询")) {
            // This is the only branch that returns before logging, so a null card records no click
            // event.
            if (cardInfo == null) {
                return;
            }
            String url = ActivityUtils.CLAIM_RECORD_URL + cardInfo.getMcNO() + CustomerConfig.getTpaLpxc(cardInfo)
                    + "&unitId=" + cardInfo.getUnitId();
            ActivityUtils.goToWebpage(context, url, CustomerConfig.getFzflpH5Title(cardInfo), null, true, true);
            // Logged under the same tag as the 理赔记录 branch, so the two shortcuts are not told
            // apart in the event.
            MbClickUtils.onClickEvent(context, HomePage.class, "首页_理赔记录");
        } else if (item.equals(CustomerConfig.getMyInsurePageTitle())) {
            goInsurancePage(context, homePage);
            String pageTitle = CustomerConfig.getMyInsurePageTitle();
            MbClickUtils.onClickEvent(context, HomePage.class, "首页_" + pageTitle);
        } else if (item.equals("我的医生") || item.equals("家庭医生")) {
            ActivityUtils.goToActivity("家庭医生", context);
            MbClickUtils.onClickEvent(context, HomePage.class, "首页_" + item);
        } else if (item.equals("消费记录")) {
            // A null card skips navigation, but the click is still logged.
            if (cardInfo != null) {
                ActivityUtils.openZFPLJL(context, item);
            }
            MbClickUtils.onClickEvent(context, HomePage.class, "首页_" + item);
        } else if (item.equals("充值记录")) {
            if (cardInfo != null) {
                Intent intent = new Intent(context, InsuranceRecordActivity.class);
                intent.putExtra("cardid", cardInfo.getMcNO());
                context.startActivity(intent);
            }
            MbClickUtils.onClickEvent(context, HomePage.class, "首页_" + item);
        } else {
            // Any unmatched label is passed unchanged to goToActivity as the destination name.
            ActivityUtils.goToActivity(item, context);
            MbClickUtils.onClickEvent(context, HomePage.class, "首页_" + item);
        }
    }

}
