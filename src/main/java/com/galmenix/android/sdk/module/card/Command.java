/*
 * Holds the command strings that identify kinds of card message. Filter compares a card's command
 * field against these values to decide which cards are shown and which count as system messages.
 * Interface fields are implicitly public static final constants, so each value is fixed at compile
 * time.
 */
package com.galmenix.android.sdk.module.card;

public interface Command {
    String summaryByFam = "summaryByFam";
    String buyDrugInformation = "buyDrugInformation";//购药信息
    String buyService = "buyService";
    String videoAdv = "videoAdv";//广告视频卡片
    String commandProductTips = "commandProductTips";
    String nurseReport = "nurseReport";//陪护报告
    String nurseDetail = "nurseDetail";//护工详情
    String haoForm = "haoForm";//加号
    String appointmentExpertSuccess = "appointmentExpertSuccess";
    /**
     * Cards are matched on this string value, which differs from the constant's name; the value,
     * not the name, must match the card's command.
     */
    String command_recommend_doctor = "command_recomment_doctor";//推荐医生
    String psycholForm = "psycholForm";
    String psycholFeedback = "psycholFeedback";
    /**
     * Matching uses the value "hao", not the constant name.
     */
    String haoNew = "hao";
    String hao_detail = "hao_detail";

    String nurse_home = "nurse_home";
    String nurse_home_detail = "nurse_home_detail";
    String fastchannel = "fastchannel";
    String fastchannel_detail = "fastchannel_detail";
    String examineDetail = "examineDetail";
    String operationDetail = "operationDetail";
    //护工、陪护相关类型
    String accompanyDetail = "accompanyDetail";
    /**
     * Constant names here use underscores but the values are camelCase; only the string values are
     * compared.
     */
    String hao_accompany_detail = "haoAccompanyDetail";
    String hospitalization_accompany_detail = "hospitalizationAccompanyDetail";
    String hao_accompany = "haoAccompany";
    String hospitalization_accompany = "hospitalizationAccompany";

    String command_coop_order_common_detail = "coopOrderCommonDetail";
    String command_coop_order_common = "coopOrderCommon";
    String command_health_report = "command_health_assessment_report";//健康评估
}
