package com.galmenix.android.sdk.module.setting;

/**
 * Order here has no effect on the row order, which SettingAct.getList sets.
 */
public enum  SettingType {
    // 会员
    VIP,
    // 档案库
    MEDIC,
    // 激活码
    CODE,
    // 订单列表
    ORDER,
    // 地址管理
    ADDRESS,
    // 分组间隔
    SECTION,
    // 购买会员
    BUY_VIP,
}
