/*
 * Picks display text for the joint-insured screens. When EcardListHelper.isHuaxiaBank accepts the
 * card, wording about relatives (亲属) is used; otherwise wording about joint insured persons
 * (连带被保险人) is used. Every method makes that one check and returns the matching string.
 * initAddLdbbxrTitle also writes relative texts into the given TextViews.
 */
package com.norvidor.base_utils.customized;

import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.MCard;

/**
 * 连带被保险人相关文案，部分卡片下显示为亲属相关文案
 */
public class CustomerLdbbxr {

    public static String getLdbbxrTitle(MCard card) {
        if (EcardListHelper.isHuaxiaBank(card)) {
            return "我的亲属";
        } else {
            return "连带被保险人";
        }
    }

    /**
     * The TextViews are changed only in the relatives case; otherwise they keep their text and
     * originalTitle is returned unchanged.
     */
    public static String initAddLdbbxrTitle(MCard card,TextView tvTitle,TextView tvSubTitle,
                                               TextView tvTypeTip,TextView tvNameHint,String originalTitle) {
        String title = "";
        if (EcardListHelper.isHuaxiaBank(card)) {
            tvTitle.setText("新增我的亲属信息");
            tvSubTitle.setText("，快速添加我的亲属");
            tvTypeTip.setText("请将亲属信息填写完整");
            tvNameHint.setHint("请输入亲属的姓名");
            title = "添加我的亲属";
        } else {
            title = originalTitle;
        }
        return title;
    }

    /**
     * originalTip is passed back untouched when the card is not matched, so null in gives null
     * out.
     */
    public static String getAddLdbbxrTip(MCard card,String originalTip) {
        String tip = "";
        if (EcardListHelper.isHuaxiaBank(card)) {
            tip = "添加我的亲属";
        } else {
            tip = originalTip;
        }
        return tip;
    }

    public static String getDeleteLdbbxrTip(MCard card) {
        String msg = "";
        if (EcardListHelper.isHuaxiaBank(card)) {
            msg = "该家属不能删除";
        } else {
            msg = "该连带被保险人不能删除";
        }

        return msg;
    }

    /**
     * This follows the same wording rule as getDeleteLdbbxrTip, but its relatives text uses 亲属
     * where that one uses 家属.
     */
    public static String getDeleteFailed(MCard card) {
        String msg = "";
        if (EcardListHelper.isHuaxiaBank(card)) {
            msg = "该亲属不能删除";
        } else {
            msg = "该连带被保险人不能删除";
        }

        return msg;
    }

    public static String getDeleteConfirm(MCard card) {
        String msg = "";
        if (EcardListHelper.isHuaxiaBank(card)) {
            msg = "确定要删除该亲属吗?";
        } else {
            msg = "确定要删除该连带被保险人吗？";
        }

        return msg;
    }

    public static String noAddAuthod(MCard card){
        String msg = "";
        if (EcardListHelper.isHuaxiaBank(card)) {
            msg = "您无权添加亲属";
        } else {
            msg = "您无权添加连带被保险人";
        }

        return msg;
    }
}
