/*
 * Holds message-screen switches, all false by default; HHConfig.initFromOption stores the object
 * as HHConfig.mMessageOptions.
 */
package com.galmenix.android.sdk.config;

public class MessageOptions {
    public boolean isFilterSummary; //true: 不处理第一条自动回复
    public boolean isFilterMedicinal; //true：过滤分类中的问诊；false：不过滤分类中的问诊；
    public boolean hideUserCenter;//true:隐藏健康档案入口；false：显示健康档案入口
    public boolean enableBuyService;//true:显示购买按钮；false：隐藏购买按钮
}
