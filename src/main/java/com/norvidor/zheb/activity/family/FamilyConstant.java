/*
 * Builds short display strings for family messages and opens the detail screen that a family
 * message points to. startMsgDetail reads the message type from a FamilyMsgExt. Health-info types
 * open an in-app article or a web page, and birthday and medication reminders open nothing.
 * Measurement types and any unrecognized type fall through to startRecrodDetail, which maps each
 * measurement type to its result activity and starts it for result with request code 101. MsgType
 * holds the int codes that both methods switch on.
 */
package com.norvidor.zheb.activity.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.model.family.FamilyMsgExt;
import com.norvidor.zheb.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.zheb.activity.home.FetalHeartMonitoredResultActivity;
import com.norvidor.zheb.activity.home.MeasureBloodPressureV2Activity;
import com.norvidor.zheb.activity.home.MeasureBloodSugarV2Activity;
import com.norvidor.zheb.activity.home.MeasureCholesterolActivity;
import com.norvidor.zheb.activity.home.MeasureOximeterResultActivity;
import com.norvidor.zheb.activity.home.MeasureUricAcidV2Activity;
import com.norvidor.zheb.activity.home.MeasureWeightV3Activity;
import com.norvidor.zheb.data.entity.HealthInfoWrap;
import com.norvidor.zheb.utils.ActivityUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FamilyConstant {

    /**
     * Wraps the name in square brackets, so "BP" becomes "[BP]".
     */
    public static String getMsgTypeName(String msgTypeName) {
        return "[" + msgTypeName + "]";
    }

    /**
     * Returns at most the first length characters, so "abcdef" with 3 gives "abc". A shorter
     * string or null comes back unchanged. For non-null content, length must not be negative,
     * since substring(0, length) would then throw.
     */
    public static String getPreSubStr(String content, int length) {
        if (content != null) {
            int len = content.length();
            if (len > length) {
                content = content.substring(0, length);
            }
        }
        return content;
    }

    /**
     * Puts the shortened name inside full-width parentheses, so a six-character name becomes its
     * first four characters plus "..." between （ and ）.
     */
    public static String getSubNameParentheses(String name) {
        return "（" + getSubStringName(name) + "）";
    }

    /**
     * Names longer than four characters keep their first four and gain "...", so "abcdef" gives
     * "abcd...". Null, empty and names of up to four characters are returned as they are.
     */
    public static String getSubStringName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 4) {
                return name.substring(0, 4) + "...";
            }
        }
        return name;
    }

    /**
     * The message must carry a type and extra must be non-null, or nothing opens. This also holds
     * for the two info types, even though they never use extra.
     */
    public static void startMsgDetail(Context context, FamilyMsgExt ext, FamilyExtra extra) {
        if (ext != null && ext.getMsg_type() != null) {
            byte type = ext.getMsg_type();
            if (extra == null) {
                return;
            }
            switch (type) {
                case MsgType.BIRTHDAY_REMIND:
                case MsgType.MEDICATION:
                    // doing nothing
                    break;
                // 模块数据
                case MsgType.BLOOD_PRESS:
                // These measurement types share the default branch. An unknown type code therefore
                // also reaches startRecrodDetail, which answers it with the update toast.
                case MsgType.BLOOD_SUGAR:
                case MsgType.WEIGHT:
                case MsgType.OXYGEN:
                case MsgType.CHOLESTEROL:
                case MsgType.URIC:
                case MsgType.FETAL_HEART:
                default:
                    startRecrodDetail(context, extra, ext.getCorr_id(), type);
                    break;
                // The article is built from the message's corr id, title, content, image and url.
                // This case can sit after default because a switch matches by label, not by
                // position.
                case MsgType.INFO_INNER:
                    HealthInfoWrap info = new HealthInfoWrap(String.valueOf(ext.getCorr_id()),
                            ext.getCorr_title(), ext.getMsg_content(), ext.getImg_src(), ext.getCorr_url());
                    context.startActivity(HealthInfoDetailActivity.getLauncherIntent(context, info));
                    break;
                case MsgType.INFO_OUTTER:
                    ActivityUtils.goToWebpage(context, ext.getCorr_url());
                    break;
            }
        }
    }

    /**
     * Every branch that starts a screen casts context to Activity, so context must be an Activity,
     * and a null corrId or extra opens nothing. Weight, blood pressure, blood sugar, uric acid and
     * cholesterol get the record id under measure_id plus singleview true. The oximeter screen
     * gets it under oxygen_data_id, and fetal heart builds its intent through its own launcher
     * with 1 as the last argument.
     */
    public static void startRecrodDetail(Context context, FamilyExtra extra, String corrId, int type) {
        if (corrId == null || extra == null) {
            return;
        }
        if (type == MsgType.WEIGHT) {
            // 体重
            Intent intent = new Intent(context, MeasureWeightV3Activity.class);
            intent.putExtra("family", extra);
            intent.putExtra("measure_id", corrId);
            intent.putExtra("singleview", true);
            ((Activity) context).startActivityForResult(intent, 101);
        } else if (type == MsgType.BLOOD_PRESS) {
            // 血压
            Intent intent = new Intent(context, MeasureBloodPressureV2Activity.class);
            intent.putExtra("family", extra);
            intent.putExtra("measure_id", corrId);
            intent.putExtra("singleview", true);
            ((Activity) context).startActivityForResult(intent, 101);
        } else if (type == MsgType.BLOOD_SUGAR) {
            // 血糖
            Intent intent = new Intent(context, MeasureBloodSugarV2Activity.class);
            intent.putExtra("family", extra);
            intent.putExtra("measure_id", corrId);
            intent.putExtra("singleview", true);
            ((Activity) context).startActivityForResult(intent, 101);
        } else if (type == MsgType.URIC) {
            // 尿酸
            Intent intent = new Intent(context, MeasureUricAcidV2Activity.class);
            intent.putExtra("family", extra);
            intent.putExtra("measure_id", corrId);
            intent.putExtra("singleview", true);
            ((Activity) context).startActivityForResult(intent, 101);
        } else if (type == MsgType.OXYGEN) {
            // 血氧
            Intent intent = new Intent(context, MeasureOximeterResultActivity.class);
            intent.putExtra("family",extra);
            intent.putExtra("oxygen_data_id", corrId);
            ((Activity) context).startActivityForResult(intent, 101);
        } else if (type == MsgType.FETAL_HEART) {
            // 胎心
            Intent intent = FetalHeartMonitoredResultActivity.getLauncherIntent(context, extra,
                    corrId, 1);
            ((Activity) context).startActivityForResult(intent, 101);
        } else if (type == MsgType.CHOLESTEROL) {
            // 血脂4项
            Intent intent = new Intent(context, MeasureCholesterolActivity.class);
            intent.putExtra("family", extra);
            intent.putExtra("measure_id", corrId);
            intent.putExtra("singleview", true);
            ((Activity) context).startActivityForResult(intent, 101);
        } else {
            // Codes with no detail screen here, such as 4 when this method is called directly,
            // only show a toast telling the user to update to the newest version.
            Toaster.show("更新至最新版本才能查看详情哦~");
        }
    }

    /**
     * A source-only annotation that serves as a holder of int codes. All values fit in a byte,
     * which lets startMsgDetail use them as case labels while switching on the byte message type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {

        int BLOOD_PRESS = 1;
        int BLOOD_SUGAR = 2;
        int WEIGHT = 3;
        int BIRTHDAY_REMIND = 4;
        int MEDICATION = 5;
        int URIC = 6;
        int FETAL_HEART = 7;
        int OXYGEN = 8;
        int CHOLESTEROL = 9;
        int INFO_INNER = 21;
        int INFO_OUTTER = 22;

    }
}
