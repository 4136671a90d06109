/*
 * Aggregates VIP product flags and rights, and answers whether any right qualifies for the
 * more-functions area by asking each VipRight in turn.
 */
package com.galmenix.android.sdk.module.account;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的VIP信息
 */
public class VipProduct implements Serializable {
    public boolean canOrderExpert; //是否可以预约专家
    public String productStatusDescn;
    public List<VipRight> productRightsList;

    /**
     * 是否包含更多功能
     */
    public boolean containMoreFunction() {
        // A null or empty rights list gives false; the loop stops at the first qualifying right.
        if (null != productRightsList && !productRightsList.isEmpty()) {
            for (VipRight item : productRightsList) {
                if (item.canShowInMoreFunction()) {
                    return true;
                }
            }
        }
        return false;
    }
}
