/*
 * Turns raw card messages into list entities. parser calls CardFactory.create, which switches on
 * the message command and picks one builder. Each builder decodes the JSON content with Gson into
 * one of the nested holder classes, then wraps the result in a card view model. parser then adds
 * the message id, delete listener, sender info and display time. An unknown command gives no view
 * model and so no entity. Any exception while building, such as null content making a field access
 * fail, is logged, and parser returns null.
 */
package com.galmenix.android.sdk.module.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.android.sdk.config.SystemSenderInfo;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.card.entity.CardAdapterEntity;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.card.entity.CardSenderInfo;
import com.galmenix.android.sdk.module.card.entity.Medication;
import com.galmenix.android.sdk.module.card.viewModel.BuyServiceVM;
import com.galmenix.android.sdk.module.card.viewModel.CommonListVM;
import com.galmenix.android.sdk.module.card.viewModel.DrugCard;
import com.galmenix.android.sdk.module.card.viewModel.ExpertDateVM;
import com.galmenix.android.sdk.module.card.viewModel.ExpertInfoVM;
import com.galmenix.android.sdk.module.card.viewModel.HealthReportCardVM;
import com.galmenix.android.sdk.module.card.viewModel.ICardViewModel;
import com.galmenix.android.sdk.module.card.viewModel.ProductRight;
import com.galmenix.android.sdk.module.card.viewModel.SummaryCard;
import com.galmenix.android.sdk.module.card.viewModel.ThirdService;
import com.galmenix.android.sdk.module.card.viewModel.VideoCard;
import com.galmenix.android.sdk.module.card.viewModel.VipSuccessCard;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.module.video.player.HHVideoAct;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CardParser {
    /**
     * Gson target for commandProductTips content. Gson can use the private no-argument constructor
     * by reflection.
     */
    public static class ProductSuccess implements Serializable {
        List<String> content; //描述信息列表
        String expireTips; //服用时间文案
        List<ProductRight> productRightsList; // 服务权益列表

        private ProductSuccess() {}
    }

    /**
     * Gson target for videoAdv content.
     */
    public static class VideoJson implements Serializable {
        String content; //视频地址
        String thumb; // 视频封面
        String title; //标题文本

        private VideoJson() {}
    }

    /**
     * The click handler captures the decoded JSON and the context, so a tap plays the content
     * address in HHVideoAct.
     */
    private static VideoCard cardVideoVM(Context context, CardMessageInfo cardMessageInfo) {
        Gson gson = new Gson();
        final VideoJson json = gson.fromJson(cardMessageInfo.content, VideoJson.class);
        VideoCard card = new VideoCard(json.thumb, json.title, json.content);
        card.mOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HHVideoAct.startPlay(context, json.content, true);
            }
        };
        return card;
    }

    /**
     * Gson target for buyDrugInformation content, handed whole to DrugCard. The implicit public
     * constructor lets the field initializers supply defaults for missing keys, such as isAuth
     * true and drugSourceType -1.
     */
    public static class DrugJson implements Serializable {
        String name; //商品名称
        String buttonName;
        String tips; //提示语
        String systemTips;
        public String drugOrderId; //订单ID
        public int drugCount; // 商品数量
        public List<Medication> medicationList; // 商品列表
        public String medicRecordId; // 商品记录ID
        public String cartUrl; // 自定义购物车
        public String source; // 自定义数据
        public boolean isTempUser; // 是否为临时用户
        public boolean isAuth = true; // 实名认证
        public boolean isHaveRx = false; // 是否含有Rx药品
        public boolean isUploadExamination = false; // 是否上传处方笺
        public int drugSourceType = -1; // 药品来源的业务类型 1：O2O 2:药品代购

        /**
         * Only drugSourceType 1 counts; the default -1 and any other value do not.
         */
        public boolean isO2O() {
            return drugSourceType == 1;
        }
    }

    /**
     * Joins content and clickName with a space and colors only the tail. For example, content
     * "abc" and clickName "go" give "abc go", with the blue span over indices 3 to 6, so the
     * joining space is colored too.
     */
    private static SpannableString createClickTipsStr(Context context, String content, String clickName) {
        String all = content + " " + clickName;
        SpannableString s = new SpannableString(all);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.hp_sdk_blue)),
                content.length(), all.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * The message isSuccess value picks one of three states. A value of 1 with an order id is a
     * completed purchase. A negative value is a failure that may show system tips. Anything else,
     * including 1 without an order id, is a pending purchase.
     */
    private static DrugCard drugVM(Context context, CardMessageInfo messageInfo) {
        Gson gson = new Gson();
        DrugJson json = gson.fromJson(messageInfo.content, DrugJson.class);
        List<DrugCard.DrugInfo> infoList = new ArrayList<>();
        // True when any listed medication is marked rx; a null medication list leaves it false and
        // the info list empty.
        boolean isHaveRx = false;
        if (json.medicationList != null) {
            for (Medication medication : json.medicationList) {
                if (medication.rx) {
                    isHaveRx = true;
                }
                infoList.add(new DrugCard.DrugInfo(medication.namePro(), medication.getCountStr(),
                        medication.getRemark(), medication.rx));
            }
        }
        String orderId = json.drugOrderId;
        boolean isSuccess = messageInfo.isSuccess == 1;
        // Without an order id there is nothing to open, so the card falls back to the buy state.
        if (TextUtils.isEmpty(orderId)) {
            isSuccess = false;
        }
        final DrugCard card = new DrugCard(context, json.name, infoList, isSuccess, orderId);
        card.tips = json.tips;
        card.isRx = isHaveRx;
        card.mJson = json;
        card.messageId = messageInfo.id;
        card.isO20 = json.isO2O();

        // In the success state, fixed text replaces the tips taken from the JSON.
        if (isSuccess) {
            card.mCardBtnTitle = context.getString(R.string.hp_card_drug_but_btn_order);
            card.tips = context.getString(R.string.hp_drug_buy_success_tips);
        } else {
            // The JSON button name is used only when it is non-empty.
            if (TextUtils.isEmpty(json.buttonName)) {
                card.mCardBtnTitle = context.getString(R.string.hp_card_drug_buy_btn);
            } else {
                card.mCardBtnTitle = json.buttonName;
            }
            // Failure tips appear only when systemTips is present. The clickable suffix leads to
            // real-name auth first. It leads to the Rx sample only when auth is done and no
            // prescription was uploaded. When both flags are true, the tips stay plain with no
            // click handler.
            if (messageInfo.isSuccess < 0) {
                card.isFail = true;
                if (!TextUtils.isEmpty(json.systemTips)) {
                    card.showBottomTips = true;
                    card.systemTips = new SpannableString(json.systemTips);
                    if (!json.isAuth) {
                        card.systemTips = createClickTipsStr(context, json.systemTips,
                                context.getString(R.string.hh_drug_card_real_name_tips));
                        // The lambda captures the final card, so the click reaches this same
                        // instance.
                        card.mSystemClick = (View v)-> card.doRealName();
                    } else if (!json.isUploadExamination) {
                        card.systemTips = createClickTipsStr(context, json.systemTips,
                                context.getString(R.string.hh_card_drug_rx_sample));
                        card.mSystemClick = (View v)-> card.sample();
                    }
                }
            }
        }
        card.mPatientUUID = messageInfo.patientUuid;
        // Gets the raw isSuccess value, not the flag adjusted for the order id above.
        card.initContentClick(context, json, messageInfo.isSuccess);
        return card;
    }

    /**
     * Gson target for command_recomment_doctor content; only doctor reaches the card.
     */
    public static class RecommendExpert implements Serializable {
        HHDoctorInfo doctor;
        String orderId;

        private RecommendExpert() {}
    }

    private static ExpertInfoVM getExpertInfo(Context context, CardMessageInfo messageInfo) {
        Gson gson = new Gson();
        RecommendExpert json = gson.fromJson(messageInfo.content, RecommendExpert.class);
        return new ExpertInfoVM(context, json.doctor);
    }

    /**
     * Gson target for buyService content.
     */
    public static class BuyService implements Serializable {
        String title;
        String price;

        private BuyService() {}
    }

    private static BuyServiceVM getBuyServiceInfo(Context context, CardMessageInfo cardMessageInfo) {
        Gson gson = new Gson();
        BuyService json = gson.fromJson(cardMessageInfo.content, BuyService.class);
        return new BuyServiceVM(context, json.title, json.price);
    }

    public static class ExpertDateJson implements Serializable {
        long medicRecordId;
        long time;
        HHDoctorInfo doctor;
        String orderId;
        float price;

        private ExpertDateJson() {}
    }

    /**
     * A JSON content without a doctor object throws at json.doctor.name, and parser catches it.
     */
    private static ExpertDateVM getExpertDate(Context context, CardMessageInfo messageInfo) {
        Gson gson = new Gson();
        ExpertDateJson json = gson.fromJson(messageInfo.content, ExpertDateJson.class);
        ExpertDateVM model = new ExpertDateVM(
                context.getString(R.string.hh_card_expert_date_time, HHDateUtils.formatTime(json.time)),
                context.getString(R.string.hh_card_expert_date_name, json.doctor.name),
                json.orderId);
        return model;
    }

    public static class PsycholService implements Serializable {
        String userName;
        String title;
        String expertName;
        String url;
        HHDoctorInfo doctor;

        private PsycholService() {}
    }

    /**
     * Shared by psycholForm and psycholFeedback, which differ only in title and button text. The
     * consultant name comes from the doctor object when present, otherwise from expertName.
     */
    private static ThirdService psycholService(Context context,
                                               CardMessageInfo cardMessageInfo, String title,
                                               String bottom) {
        Gson gson = new Gson();
        PsycholService json = gson.fromJson(cardMessageInfo.content, PsycholService.class);

        ThirdService model = new ThirdService(title);
        model.setBottomName(bottom);
        String docName = json.doctor != null ? json.doctor.name : json.expertName;
        model.addContent("咨询人   " + json.userName);
        model.addContent("咨询师   " + docName);
        model.addClickListener(context, json.url, false);
        return model;
    }

    public static class SummaryJson implements Serializable {
        String name;
        long medicRecordId;
        String orderId;
        String title;

        private SummaryJson() {}
    }

    /**
     * An empty orderId selects the first default title and a non-empty one the second. A non-empty
     * JSON title always overrides both.
     */
    private static SummaryCard summaryVM(Context context, CardMessageInfo cardMessageInfo) {
        Gson gson = new Gson();
        final SummaryJson json = gson.fromJson(cardMessageInfo.content, SummaryJson.class);
        boolean isVideoDoctor = TextUtils.isEmpty(json.orderId);
        final SummaryCard model = new SummaryCard();
        model.mName = json.name;
        model.mOrderId = json.orderId;
        model.mTime = HHDateUtils.formatTime(cardMessageInfo.createTime);
        if (TextUtils.isEmpty(json.title)) {
            model.mTitle = isVideoDoctor ? "医生视频咨询总结" : "专家视频咨询总结";
        } else {
            model.mTitle = json.title;
        }
        model.mMedicId = json.medicRecordId;
        model.mPatientUUID = cardMessageInfo.patientUuid;
        model.mClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail address is built from the message patient uuid and the record id when
                // tapped.
                SDKRoute.browser(context, OrderUrls.getMedicDetailUrl(cardMessageInfo.patientUuid, json.medicRecordId));
            }
        };
        return model;
    }

    /**
     * Gson target shared by thirdService and createServiceResultCard, which read different fields.
     */
    public static class ThirdServiceJson implements Serializable {
        String name;
        String factory;
        String title;
        String forwardUrl;
        String createTime;
        List<String> textList;
        boolean isLinkServer = false;

        private ThirdServiceJson() {}
    }

    /**
     * Used by haoForm, nurseReport and nurseDetail. The title comes from the caller, only the name
     * and provider lines are shown, and isAlphabetUnderline goes straight to the click setup.
     */
    private static ThirdService thirdService(Context context,
                                             CardMessageInfo cardMessageInfo, String title,
                                             boolean isAlphabetUnderline) {
        Gson gson = new Gson();
        ThirdServiceJson json = gson.fromJson(cardMessageInfo.content, ThirdServiceJson.class);
        final ThirdService model = new ThirdService(title);
        model.addContent("患者姓名   " + json.name);
        model.addContent("服务提供   " + json.factory);
        model.addClickListener(context, json.forwardUrl, isAlphabetUnderline);
        return model;
    }

    public static class NewServiceJson implements Serializable {
        String title;
        String forwardUrl;
        String realPatientUserToken;
        String buttonBeforeName; // 立即预约文案
        String buttonAfterName; // 已预约文案
        List<String> contentList; // 患者信息列表
        boolean isLinkServer = false;

        private NewServiceJson() {}

        // 获取请求路径
        public String getRequestUrl()  {
            // Appends the token and the URL-encoded title after forwardUrl, whose query string is
            // assumed to exist already because the first parameter starts with &. For example,
            // forwardUrl "p?a=1", token "t" and title "A B" give
            // "p?a=1&realPatientUserToken=t&title=A+B". A null title is set to "" on the object
            // itself. If encoding throws, the title parameter is left out.
            try {
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                return forwardUrl + "&realPatientUserToken=" + realPatientUserToken
                        + "&title=" + URLEncoder.encode(title, "UTF-8");
            } catch (Exception e) {
                Logger.e("getRequestUrl error:" + e.getMessage());
            }
            return forwardUrl + "&realPatientUserToken=" + realPatientUserToken;
        }
    }

    /**
     * 挂号预约卡片
     */
    private static CommonListVM createNewServiceCard(Context context, CardMessageInfo cardMessageInfo) {
        Gson gson = new Gson();
        NewServiceJson json = gson.fromJson(cardMessageInfo.content, NewServiceJson.class);
        String title = json.title;
        if (TextUtils.isEmpty(title)) {
            title = "挂号绿通";
        }
        // The click address uses the raw JSON title, not the default label chosen above.
        CommonListVM model = new CommonListVM(context, title);
        model.addAllContent(json.contentList);
        model.patientUserToken = json.realPatientUserToken;
        model.addClickListener(json.getRequestUrl(),false);
        // Only isSuccess 0 leaves the card open for booking. Any other value disables it and
        // switches the button to the booked text.
        model.isEnable = cardMessageInfo.isSuccess == 0;
        model.setIsLinkServer(json.isLinkServer);
        if (model.isEnable) {
            model.setBottomName(!TextUtils.isEmpty(json.buttonBeforeName) ?
                    json.buttonBeforeName : "立即预约");
        } else {
            model.setBottomName(!TextUtils.isEmpty(json.buttonAfterName) ?
                    json.buttonAfterName : "已预约");
        }
        return model;
    }

    /**
     * Used by operationDetail, examineDetail and the detail commands. The title comes from JSON
     * with no fallback. A non-empty textList replaces the two default lines entirely.
     */
    private static ThirdService createServiceResultCard(
            Context context, CardMessageInfo cardMessageInfo) {
        Gson gson = new Gson();
        final ThirdServiceJson json = gson.fromJson(cardMessageInfo.content, ThirdServiceJson.class);
        ThirdService model = new ThirdService(json.title);
        model.setMegId(cardMessageInfo.id);
        model.setIsLinkServer(json.isLinkServer);
        if (json.textList == null || json.textList.isEmpty()) {
            model.addContent("预约人   " + json.name);
            model.addContent("提交时间   " + json.createTime);
        } else {
            model.addAllContent(json.textList);
        }
        model.addClickListener(context, json.forwardUrl, false);
        return model;
    }

    /**
     * Passes the decoded fields straight into the card.
     */
    private static VipSuccessCard productSuccess(CardMessageInfo cardMessageInfo) {
        Gson gson = new Gson();
        ProductSuccess json = gson.fromJson(cardMessageInfo.content, ProductSuccess.class);
        return new VipSuccessCard(json.content, json.expireTips, json.productRightsList);
    }

    /**
     * The whole decoded object is handed to HealthReportCardVM.
     */
    public static class HealthReportJson implements Serializable {
        public String createTime;
        public String patientName;
        public String title;
        public String url;
    }

    private static HealthReportCardVM createHealthReportCard(CardMessageInfo cardMessageInfo) {
        Gson gson = new Gson();
        HealthReportJson json = gson.fromJson(cardMessageInfo.content, HealthReportJson.class);
        return new HealthReportCardVM(json);
    }

    /**
     * Messages whose command Filter treats as system show the fixed SDK sender; all others show
     * the talker's own name and picture.
     */
    private static CardSenderInfo getSenderInfo(CardMessageInfo cardMessageInfo) {
        if (!Filter.isSystemInfo(cardMessageInfo.command)) {
            return new CardSenderInfo(cardMessageInfo.talkName, cardMessageInfo.talkUserPic);
        } else {
            return new CardSenderInfo(SystemSenderInfo.NAME, SystemSenderInfo.ICON);
        }
    }

    public static class CardFactory {
        /**
         * Several commands share one builder. For example, operationDetail and hao_detail both
         * build result cards. A command not listed leaves vm null. A null command throws
         * NullPointerException from the string switch, and parser catches it.
         */
        public static ICardViewModel create(Context context, CardMessageInfo cardMessageInfo) {
            String command = cardMessageInfo.command;
            ICardViewModel vm = null;
            switch (command) {
                case "videoAdv":
                    vm = cardVideoVM(context, cardMessageInfo);
                    break;
                case "haoForm":
                    vm = thirdService(context, cardMessageInfo, "挂号", false);
                    break;
                case "nurseReport":
                    vm = thirdService(context, cardMessageInfo, "护理报告", true);
                    break;
                case "nurseDetail":
                    vm = thirdService(context, cardMessageInfo, "护理详情", true);
                    break;
                case "summaryByFam":
                    vm = summaryVM(context, cardMessageInfo);
                    break;
                case "command_recomment_doctor":
                    vm = getExpertInfo(context, cardMessageInfo);
                    break;
                case "commandProductTips":
                    vm = productSuccess(cardMessageInfo);
                    break;
                case "buyDrugInformation":
                    vm = drugVM(context, cardMessageInfo);
                    break;
                case "buyService":
                    vm = getBuyServiceInfo(context, cardMessageInfo);
                    break;
                case "psycholForm":
                    vm = psycholService(context, cardMessageInfo, "心理咨询申请", "立即申请");
                    break;
                case "psycholFeedback":
                    vm = psycholService(context, cardMessageInfo, "心理咨询评价", "评价");
                    break;
                case "operationDetail":
                case "examineDetail":
                    vm = createServiceResultCard(context, cardMessageInfo);
                    break;
                case "appointmentExpertSuccess":
                    vm = getExpertDate(context, cardMessageInfo);
                    break;
                case "command_health_assessment_report":
                    vm = createHealthReportCard(cardMessageInfo);
                    break;
                case "haoAccompany":
                case "hospitalizationAccompany":
                case "nurse_home":
                case "hao":
                case "fastchannel":
                case "coopOrderCommon":
                    vm = createNewServiceCard(context, cardMessageInfo);
                    break;
                case "haoAccompanyDetail":
                case "nurse_home_detail":
                case "hao_detail":
                case "hospitalizationAccompanyDetail":
                case "accompanyDetail":
                case "fastchannel_detail":
                case "coopOrderCommonDetail":
                    vm = createServiceResultCard(context, cardMessageInfo);
                    break;
            }
            return vm;
        }
    }

    /**
     * Returns null instead of throwing for unknown commands, malformed or null content, or any
     * builder exception, so callers must skip null results.
     */
    public static CardAdapterEntity parser(Context context, CardMessageInfo message,
                                           ICardViewModel.CardDelListener listener) {
        try {
            ICardViewModel vm = CardFactory.create(context, message);
            if (vm != null) {
                // The id is set on the view model here and also on the entity below, so both carry
                // the message id.
                vm.setMegId(message.id);
                vm.setDelListener(listener);
                CardAdapterEntity entity = new CardAdapterEntity(vm);
                entity.setSenderInfo(getSenderInfo(message));
                // Uses TimeUtils with false as the second argument, unlike the summary card's own
                // time, which comes from HHDateUtils.formatTime.
                entity.setTime(TimeUtils.getTimeShowString(message.createTime, false));
                entity.setId(message.id);
                return entity;
            }
        } catch (Exception e) {
            Logger.e("CardParser error:" + e.getLocalizedMessage());
        }
        return null;
    }
}
