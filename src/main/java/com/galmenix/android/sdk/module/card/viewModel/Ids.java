/*
 * Distinct numeric card type codes, running in order from 1000 to 1009, that each card view model
 * returns from typeId().
 */
package com.galmenix.android.sdk.module.card.viewModel;

public interface Ids {
    int SUMMARY = 1000;
    int MEDICAL = 1001;
    int VIDEO = 1002;
    int VIP = 1003;
    int THIRD_SERVICE = 1004;
    int EXPERT_DATE = 1005;
    int EXPERT_INFO = 1006;
    int BUY_SERVICE = 1007;
    int COMMON_LIST = 1008;
    int HEALTH_REPORT = 1009;
}
