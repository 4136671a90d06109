/*
 * Decides which card messages the SDK can display by checking each message's command against an
 * allow-list built from the Command constants. filter keeps only the messages that pass isFilter,
 * which checks for a non-null message and then calls isCard to look up the command. The allow-list
 * is rebuilt on every lookup from HHConfig.mMessageOptions, so option changes apply to the next
 * check. isSystemInfo separately marks three commands as system messages, without consulting the
 * allow-list.
 */
package com.galmenix.android.sdk.module.card;

import android.text.TextUtils;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.config.MessageOptions;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持协议的卡片
 */

public final class Filter {
    /**
     * Returns a new list and never null; null or empty input gives an empty list. Kept items stay
     * in their original order, and null entries or unsupported commands are dropped.
     */
    public static List<CardMessageInfo> filter(List<CardMessageInfo> list) {
        List<CardMessageInfo> nl = new ArrayList<>();
        if (list == null || list.isEmpty()) return nl;
        for (CardMessageInfo c : list) {
            if (isFilter(c)) nl.add(c);
        }
        return nl;
    }

    private static List<String> getSupportCard() {
        List<String> list = new ArrayList<>();
        // The two isFilter flags remove their cards when true, while enableBuyService adds its
        // card only when true.
        MessageOptions mo = HHConfig.mMessageOptions;
        if (mo == null) {
            list.add(Command.summaryByFam);
            list.add(Command.buyDrugInformation);
        } else {
            if (!mo.isFilterSummary) list.add(Command.summaryByFam);
            if (!mo.isFilterMedicinal) list.add(Command.buyDrugInformation);
            // 同时注意, mMessageOptions没有设置的时候会拦截  buyService 卡片消息
            if (mo.enableBuyService) list.add(Command.buyService);
        }
        // Every entry from here on is allowed regardless of the message options.
        list.add(Command.videoAdv);
        list.add(Command.commandProductTips);
        list.add(Command.nurseReport);//护士报告卡片
        list.add(Command.nurseDetail);//护工详情
        list.add(Command.haoForm);
        list.add(Command.appointmentExpertSuccess);
        list.add(Command.command_recommend_doctor);//推荐医生
        list.add(Command.psycholForm);
        list.add(Command.psycholFeedback);
        list.add(Command.haoNew);
        list.add(Command.hao_detail);
        list.add(Command.nurse_home);
        list.add(Command.nurse_home_detail);
        list.add(Command.fastchannel);
        list.add(Command.fastchannel_detail);
        list.add(Command.examineDetail);
        list.add(Command.operationDetail);
        //添加护工, 陪护相关订单
        list.add(Command.accompanyDetail);
        list.add(Command.hao_accompany_detail);
        list.add(Command.hospitalization_accompany_detail);
        list.add(Command.hao_accompany);
        list.add(Command.hospitalization_accompany);

        list.add(Command.command_coop_order_common_detail);
        list.add(Command.command_coop_order_common);
        list.add(Command.command_health_report);//health_assessment_report
        return list;
    }

    public static boolean isCard(String command) {
        // Builds the full list on each call and scans it linearly, so filtering n messages builds
        // it n times; a null command is rejected before the lookup.
        return command != null && getSupportCard().contains(command);
    }

    public static boolean isFilter(CardMessageInfo c) {
        // A null message is rejected here rather than throwing on the field access.
        return c != null && isCard(c.command);
    }

    /**
     * buyService counts as system info even when the options leave it out of the allow-list;
     * TextUtils.equals treats a null command as matching none of the three.
     */
    public static boolean isSystemInfo(String command) {
        // 系统消息
        return TextUtils.equals(Command.videoAdv, command)
                || TextUtils.equals(Command.commandProductTips, command)
                //SDK购买消息
                || TextUtils.equals(Command.buyService, command);
    }

}
