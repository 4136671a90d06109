/*
 * Static helpers for an Android app's screens and records. They convert between dp, sp and px,
 * mask phone, ID and bank numbers, and map numeric or keyword codes to display labels and back.
 * They also pick a blood-sugar time slot from the current clock, build colored task-progress text,
 * and package cached location preferences as JSON. The class keeps no state of its own. Some
 * methods read app-wide data through BaseAppInit.getApplication(), PreferenceUtils and the
 * EcardListHelper and UserStateHelper singletons. Several methods come in inverse pairs:
 * bloodSugarTimePoint/bloodSugarTime, getCertificateType/idnoType, and changeOrder/sorttype.
 */
package com.norvidor.base_utils.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.ColorInt;

import com.norvidor.base_utils.config.BaseAppInit;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.ReceiveAddr;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommAppUtils {

    /**
     * Uses scaledDensity, so the result follows the user's font-size setting as well as screen
     * density. Adding 0.5f before the int cast rounds positive values to the nearest pixel: 14sp
     * at scaledDensity 2.75 gives 38.5 + 0.5 = 39.0, so 39.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Inverse of sp2px with the same rounding, e.g. 39px at scaledDensity 2.75 gives 14.18 + 0.5,
     * truncated to 14.
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 判断是否是奇数  第一种方法
     *
     * @return true：奇数 false：偶数
     */
    public static boolean isOdd(int num) {
        // Java's % keeps the sign of the dividend, so -3 % 2 is -1; testing != 0 rather than == 1
        // makes negative odd numbers count as odd.
        if (num % 2 != 0) {//可以判断负数的情况
            return true;
        }
        return false;
    }


    /**
     * Accepts an optional sign with digits, digits.digits, or .digits, so "-1.5", "+3" and ".5"
     * match, while "1." and "1e3" do not. Because the second alternative is fully optional, an
     * empty string or a lone sign also matches. A null text throws.
     */
    public static boolean isNum(String text) {
        //带小数点的实数正则表达式
        return text.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$");
    }

    /**
     * Maps a task keyword to its display name; any keyword without a case returns "". A null param
     * throws, because a String switch calls hashCode on it.
     */
    public static String updateTaskName(String param) {
        String taskName = "";
        switch (param) {
            case "user_info":
                taskName = "完善个人信息";
                break;
            case "health_record":
                taskName = "健康档案";
                break;
            case "blood_oxygen":
                taskName = "血氧测量";
                break;
            case "blood_sugar":
                taskName = "血糖测量";
                break;
            case "blood_pressure":
                taskName = "血压测量";
                break;
            case "uric_acid":
                taskName = "尿酸测量";
                break;
            case "weight":
                taskName = "体重测量";
                break;
            case "tnst":
                taskName = "胎心测量";
                break;
            case "info_share":
                taskName = "分享资讯";
                break;
            case "my_comment":
                taskName = "我的点评";
                break;
            case "family_circle":
                taskName = "家庭圈评论";
                break;
            case "add_family":
                taskName = "添加家人";
                break;
            case "scan_qr":
                taskName = CustomerConfig.getSMZPText();
                break;
        }
        return taskName;
    }

    public static SpannableString updateTaskRemind(String param, int completeNum,@ColorInt int color) {
        String remind;
        SpannableString ss = null;

        // size is the digit count of completeNum, including a leading '-' for negatives. Each
        // branch below colors exactly the number: for "已完善12项" (length 6), start = 6 - (2 + 1) = 3
        // and end = 6 - 1 = 5, which covers "12".
        int size = String.valueOf(completeNum).length();
        if (param.equals("user_info")) {
            remind = "已完善" + completeNum + "项";
            ss = updateText(remind, remind.length() - (size + "项".length()), remind.length() - "项".length(),color);
        } else if (param.equals("add_family")) {
            remind = "已添加" + completeNum + "个家人";
            ss = updateText(remind, remind.length() - (size + "个家人".length()), remind.length() - "个家人".length(),color);
        } else if (param.equals("family_circle")) {
            remind = "已评论" + completeNum + "次";
            ss = updateText(remind, remind.length() - (size + "次".length()), remind.length() - "次".length(),color);
        } else if (param.equals("info_share")) {
            remind = "已分享" + completeNum + "次";
            ss = updateText(remind, remind.length() - (size + "次".length()), remind.length() - "次".length(),color);
        } else if (param.equals("health_record")) {
            remind = "已上传" + completeNum + "次";
            ss = updateText(remind, remind.length() - (size + "次".length()), remind.length() - "次".length(),color);
        } else if (param.equals("weight")
                || param.equals("blood_pressure")
                || param.equals("blood_sugar")
                || param.equals("uric_acid")
                || param.equals("tnst")
                || param.equals("blood_oxygen")) {
            remind = "已测量" + completeNum + "次";
            ss = updateText(remind, remind.length() - (size + "次".length()), remind.length() - "次".length(),color);
        } else if (param.equals("my_comment")) {
            remind = "已点评" + completeNum + "次";
            ss = updateText(remind, remind.length() - (size + "次".length()), remind.length() - "次".length(),color);
        } else if (param.equals("scan_qr")) {
            remind = "已直付理赔" + completeNum + "次";
            ss = updateText(remind, remind.length() - (size + "次".length()), remind.length() - "次".length(),color);
        }

        // These two values replace whatever text the param branch built, for any param. The span
        // starts and ends at the text length, so it is zero-width and nothing is visibly colored.
        if (completeNum == -1) {
            remind = "恭喜，已完成任务";
            ss = updateText(remind, "恭喜，已完成任务".length(), "恭喜，已完成任务".length(),color);
        } else if (completeNum == 0) {
            remind = "还未开始做任务";
            ss = updateText(remind, "还未开始做任务".length(), "还未开始做任务".length(),color);
        }
        // Null when param matches no branch and completeNum is neither -1 nor 0.
        return ss;
    }

    public static SpannableString updateText(String text, int start, int end,@ColorInt  int color) {
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary uncolored. setSpan
        // throws if start or end falls outside the text.
        ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    public static void whetherShow(Object value, View view, String type) {
        if (view != null) {
            if (type.equals("stringtype")) {
                // Values below 0.1 hide the view, but nothing ever makes it visible again, so a
                // reused view stays hidden. For "stringtype" value must be a String that parses as a
                // float; for "floattype" it must be a Float, otherwise the cast throws.
                if (Float.parseFloat((String) value) < 0.1) {
                    view.setVisibility(View.GONE);
                }
            } else if (type.equals("floattype")) {
                if ((float) value < 0.1) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Computes whole years from the deprecated Date fields (years since 1900, zero-based months),
     * so both dates are compared in the default time zone.
     */
    public static int getUserAge(Date birthDay) {
        if (birthDay == null) {
            return 0;
        }
        Date timeNow = new Date();
        if (timeNow.getYear() > birthDay.getYear()) {
            int age = timeNow.getYear() - birthDay.getYear();
            // Subtracts one when this year's birthday has not yet arrived. A 24-year difference
            // with today's month and day before the birthday gives 23. A birthday in the current
            // or a later year returns 0.
            if (timeNow.getMonth() < birthDay.getMonth() || (timeNow.getMonth() == birthDay.getMonth() && timeNow.getDate() < birthDay.getDate())) {
                age--;
            }
            return age;
        } else {
            return 0;
        }
    }

    /**
     * 身份证号转年龄
     */
    public static int idNOToAge(String idno) {
        int int_age = 0;
        int len = idno.length();
        // An 18-character number holds the four-digit birth year at positions 6 to 9. The age is
        // the current year minus that year, ignoring month and day. Any other length above 8
        // returns the two characters at positions 6 and 7 parsed as an int. Non-digits there throw
        // NumberFormatException.
        if (len == 18) {
            String yearStr = idno.substring(6, 10);
            // Casts the default date-time format to SimpleDateFormat and re-patterns it to "yyyy"
            // to get the current year as text.
            SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateTimeInstance();
            df.applyPattern("yyyy");
            Date nowDate = new Date();
            String nowYear = df.format(nowDate);
            int_age = Integer.parseInt(nowYear) - Integer.parseInt(yearStr);
        } else if (len > 8) {
            String ageStr = idno.substring(6, 8);
            int_age = Integer.parseInt(ageStr);
        }
        return int_age;
    }

    /**
     * Maps a sort label to a sort field. Unknown labels fall to the default case and give
     * "Default". "人均最低" and "人均最高" share "avgPay"; only sorttype tells them apart.
     */
    public static String changeOrder(String orderLabel) {
        String changeOrder = "";
        switch (orderLabel) {
            case "智能排序":
            default:
                changeOrder = "Default";
                break;
            case "好评优先":
                changeOrder = "favorableRate";
                break;
            case "人均最低":
            case "人均最高":
                changeOrder = "avgPay";
                break;
            case "人气最高":
                changeOrder = "merchantCount";
                break;
            case "离我最近":
                changeOrder = "district";
                break;
            case "服务优先":
                changeOrder = "avgServer";
                break;
            case "环境优先":
                changeOrder = "avgEnvironment";
                break;
            case "品类最多":
                changeOrder = "avgGoods";
                break;
        }
        return changeOrder;
    }

    /**
     * Only "人均最低" and "离我最近" sort ascending. Every other label, including unknown ones, gives
     * "desc". A null sort throws in the String switch.
     */
    public static String sorttype(String sort) {
        switch (sort) {
            case "人均最低":
            case "离我最近":
                sort = "asc";
                break;
            case "人均最高":
            default:
                sort = "desc";
                break;
        }
        return sort;
    }

    public static String retainOneNumber(Object number) {
        DecimalFormat df = new DecimalFormat("#.#");
        // "#.#" rounds to at most one decimal using HALF_EVEN and drops a trailing zero, so 2.25
        // gives "2.2" and 3.0 gives "3". number must be a Number.
        return df.format(number);
    }

    /**
     * Like retainOneNumber but with up to two decimals, e.g. 3.456 gives "3.46" and 2.50 gives
     * "2.5". number must be a Number or format throws.
     */
    public static String retainTwoNumber(Object number) {
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(number);
    }

    //3-已好评，2-已中评，其他-已差评
    public static String commentContext(int grade) {
        // Starts from the lowest label, so any grade other than 3 or 2, including 1, 0 and
        // negatives, yields it.
        String comment = "已差评";
        if (grade == 3) {
            comment = "已好评";
        } else if (grade == 2) {
            comment = "已中评";
        }
        return comment;
    }

    /**
     * Codes 1 to 8 run from before breakfast to early morning; any other code gives "".
     * bloodSugarTime reverses this mapping.
     */
    public static String bloodSugarTimePoint(int param) {
        switch (param) {
            case 1:
                return "早饭前";
            case 2:
                return "早饭后";
            case 3:
                return "午饭前";
            case 4:
                return "午饭后";
            case 5:
                return "晚饭前";
            case 6:
                return "晚饭后";
            case 7:
                return "睡前";
            case 8:
                return "凌晨";
        }
        return "";
    }

    /**
     * Exact inverse of bloodSugarTimePoint. Null and unknown labels return 0, which
     * bloodSugarTimePoint maps back to "".
     */
    public static int bloodSugarTime(String param) {
        if (param == null) {
            return 0;
        }
        if (param.equals("早饭前")) {
            return 1;
        } else if (param.equals("早饭后")) {
            return 2;
        } else if (param.equals("午饭前")) {
            return 3;
        } else if (param.equals("午饭后")) {
            return 4;
        } else if (param.equals("晚饭前")) {
            return 5;
        } else if (param.equals("晚饭后")) {
            return 6;
        } else if (param.equals("睡前")) {
            return 7;
        } else if (param.equals("凌晨")) {
            return 8;
        }
        return 0;
    }

    public static String bloodSugarTimeMeal(String mealWord) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Minutes since local midnight. At 11:30 minSum is 690, which passes 600 but not 720, so
        // the result is "午" + mealWord.
        int minSum = hour * 60 + minute;

        // Boundaries are inclusive minute counts: up to 05:00 is "凌晨", after 20:00 is "睡前".
        // Neighbouring slots return the same prefix, so the before/after-meal word comes entirely
        // from mealWord.
        if (minSum <= 5 * 60) {
            return "凌晨";
        } else if (minSum <= 8 * 60) {
            return "早" + mealWord;
        } else if (minSum <= 10 * 60) {
            return "早" + mealWord;
        } else if (minSum <= 12 * 60) {
            return "午" + mealWord;
        } else if (minSum <= 16 * 60) {
            return "午" + mealWord;
        } else if (minSum <= 18 * 60) {
            return "晚" + mealWord;
        } else if (minSum <= 20 * 60) {
            return "晚" + mealWord;
        } else {
            return "睡前";
        }
    }


    /**
     * Same clock slots as bloodSugarTimeMeal, but returns only the before/after-meal word. It
     * alternates before, after, before, after between 05:00 and 20:00.
     */
    public static String intervalTimeMeal() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int minSum = hour * 60 + minute;

        if (minSum <= 5 * 60) {
            return "凌晨";
        } else if (minSum <= 8 * 60) {
            return "饭前";
        } else if (minSum <= 10 * 60) {
            return "饭后";
        } else if (minSum <= 12 * 60) {
            return "饭前";
        } else if (minSum <= 16 * 60) {
            return "饭后";
        } else if (minSum <= 18 * 60) {
            return "饭前";
        } else if (minSum <= 20 * 60) {
            return "饭后";
        } else {
            return "睡前";
        }
    }

    /**
     * Combines the two previous methods' slots into one full label. At exactly 12:00 (720) it
     * returns "午饭前", and at 12:01 it returns "午饭后", because each boundary belongs to the earlier
     * slot.
     */
    public static String intervalTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int minSum = hour * 60 + minute;

        if (minSum <= 5 * 60) {
            return "凌晨";
        } else if (minSum <= 8 * 60) {
            return "早饭前";
        } else if (minSum <= 10 * 60) {
            return "早饭后";
        } else if (minSum <= 12 * 60) {
            return "午饭前";
        } else if (minSum <= 16 * 60) {
            return "午饭后";
        } else if (minSum <= 18 * 60) {
            return "晚饭前";
        } else if (minSum <= 20 * 60) {
            return "晚饭后";
        } else {
            return "睡前";
        }

    }


    /**
     * Codes 1 to 10 have labels; anything else, including 0, gives "" through the default case.
     */
    public static String errorType(int param) {
        String type = "";
        switch (param) {
            case 1:
                type = "正常";
                break;
            case 2:
                type = "不清晰";
                break;
            case 3:
                type = "身份证号码不匹配";
                break;
            case 4:
                type = "银行卡号不匹配";
                break;
            case 5:
                type = "身份证不清晰";
                break;
            case 6:
                type = "银行卡不清晰";
                break;
            case 7:
                type = "身份证正面缺失";
                break;
            case 8:
                type = "身份证反面缺失";
                break;
            case 9:
                type = "银行卡正面缺失";
                break;
            case 10:
                type = "银行卡反面缺失";
                break;
            default:
                type = "";
                break;
        }
        return type;
    }

    /**
     * Only the listed status codes have labels; any other value, including 32 mentioned inside the
     * 31 label, returns "".
     */
    public static String errorState(int param) {
        String state = "";
        switch (param) {
            case 0:
                state = "待扫描";
                break;
            case 1:
                state = "扫描中";
                break;
            case 2:
                state = "扫描异常（上传的图片过多）";
                break;
            case 5:
                state = "待分类";
                break;
            case 6:
                state = "分类中";
                break;
            case 10:
                state = "等待录入";
                break;
            case 11:
                state = "一打结束";
                break;
            case 12:
                state = "二打结束";
                break;
            case 21:
                state = "录入检验成功";
                break;
            case 22:
                state = "录入检验不成功(发送给第三人,修改后状态改为录入结束)";
                break;
            case 31:
                state = "调用医卡通接口-* 投保人的自动审核(通过/32-不通过)";
                break;
            case 41:
                state = "理算结束";
                break;
            case 42:
                state = "数据已人工审核";
                break;
            case 51:
                state = "返还";
                break;
            case 99:
                state = "作废";
                break;
        }
        return state;
    }

    /**
     * Maps a transaction type to its label. For types 1, 12 and 13, the label depends on whether
     * comp_name is one of the two listed company names. Those names turn 1 into the limit-increase
     * label and 12 and 13 both into the limit-decrease label. Any other name, or an empty or null
     * comp_name, keeps the usual label. Codes outside 1 to 13 keep the initial label.
     */
    public static String reType(short param, String comp_name) {
        String type = "充值剩余额度";

        switch (param) {
            case 1:
                if (!TextUtils.isEmpty(comp_name)) {
                    if (comp_name.equals("中信银行股份有限公司") || comp_name.equals("中信银行股份有限公司总行营业部")) {
                        type = "新增报销限额";
                    }
                }
                break;
            case 2:
                type = "充值门急诊";
                break;
            case 3:
                type = "充值住院";
                break;
            case 4:
                type = "充值体检";
                break;
            case 5:
                type = "结息";
                break;
            case 6:
                type = "线下理赔";
                break;
            case 7:
                type = "扣款门急诊";
                break;
            case 8:
                type = "扣款住院";
                break;
            case 9:
                type = "扣款体检";
                break;
            case 10:
                type = "消费";
                break;
            case 11:
                type = "转保";
                break;
            case 12:
                if (!TextUtils.isEmpty(comp_name)
                        && (comp_name.equals("中信银行股份有限公司") || comp_name.equals("中信银行股份有限公司总行营业部"))) {
                    type = "减少报销限额";
                } else {
                    type = "退保";
                }

                break;
            case 13:
                if (!TextUtils.isEmpty(comp_name)
                        && (comp_name.equals("中信银行股份有限公司") || comp_name.equals("中信银行股份有限公司总行营业部"))) {
                    type = "减少报销限额";
                } else {
                    type = "减保";
                }
                break;
        }
        return type;
    }

    public static boolean emojiMatcher(String text) {
        String regex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        // Trims the text and reports whether any single character falls in the classes: two
        // supplementary-plane ranges written as surrogate pairs, and U+2600 to U+27FF. find()
        // succeeds on the first match anywhere, so one such character makes the whole text match.
        // A null text throws.
        Matcher matcher = Pattern.compile(regex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE).matcher(text.trim());
        return matcher.find();
    }

    /**
     * Keeps the first character, then appends one '*' for each later non-space character until the
     * result reaches length. Spaces are dropped, not masked. "abc def" with length 4 gives "a***".
     * A length of 1 or less leaves only the first character.
     */
    public static String maskString(String text, int length) {
        if (text == null || text.isEmpty()) {
            return text;
        }

        StringBuilder builder = new StringBuilder(text.length());
        builder.append(text.charAt(0));
        for (int i = 1; i < text.length() && builder.length() < length; i++) {
            if (text.charAt(i) != ' ') {
                builder.append('*');
            }
        }
        return builder.toString();
    }


    /**
     * Maps an operation keyword to its label; unmatched keywords give "". A null param throws.
     */
    public static String cardState(String param) {
        String state = "";
        if (param.equals("logout")) {
            state = "注销";
        } else if (param.equals("activate")) {
            state = "激活";
        } else if (param.equals("UpdatephoneState")) {
            state = "手机号修改";
        } else if (param.equals("UpdateCardBalanceState")) {
            state = "转账";
        } else if (param.equals("UpdateNewPasswordState")) {
            state = "密码修改";
        } else if (param.equals("cardthaw")) {
            state = "解冻";
        } else if (param.equals("cardfreeze")) {
            state = "冻结";
        } else if (param.equals("cancel")) {
            state = "取消";
        }
        return state;
    }

    /**
     * Linear search of the e-card list held by EcardListHelper by card number. When no card
     * matches it returns a new empty MCard rather than null, so callers cannot tell "not found"
     * from the result being null.
     */
    public static MCard cardlistno(String mcNo) {
        List<MCard> list = EcardListHelper.getInstance().getEcardList();
        int lengthEcard = list.size();
        MCard card = new MCard();
        for (int i = 0; i < lengthEcard; i++) {
            if (list.get(i).getMcNO().equals(mcNo)) {
                card = list.get(i);
                break;
            }
        }
        return card;
    }

    /**
     * Returns the numeric certificate code for a label. Unknown labels fall back to 1, the same
     * code as "身份证". A null param throws.
     */
    public static int getCertificateType(String param) {
        if (param.equals("身份证")) {
            return 1;//身份证
        } else if (param.equals("军人证")) {
            return 4;//军人证
        } else if (param.equals("护照")) {
            return 31;//护照
        } else if (param.equals("出生证")) {
            return 9;//出生证
        } else if (param.equals("异常身份证")) {
            return 100;//异常身份证
        } else if (param.equals("回乡证")) {
            return 19;//回乡证
        } else if (param.equals("户口本")) {
            return 16;//户口本
        } else if (param.equals("警官证")) {
            return 8;//警官证
        } else if (param.equals("其他")) {
            return 99;//其他
        }
        return 1;
    }

    /**
     * The one-argument form falls back to "其他". Code "99" has no case, so it still comes out as
     * "其他", which matches what getCertificateType maps to 99.
     */
    public static String idnoType(String idType) {
        return idnoType(idType, "其他");
    }

    /**
     * Reverse of getCertificateType on the string form of the code. A null idType or a code
     * without a case returns the caller's fallback name unchanged.
     */
    public static String idnoType(String idType, String name) {
        if (idType != null) {
            switch (idType) {
                case "1":
                    name = "身份证";
                    break;
                case "31":
                    name = "护照";
                    break;
                case "4":
                    name = "军人证";
                    break;
                case "9":
                    name = "出生证";
                    break;
                case "100":
                    name = "异常身份证";
                    break;
                case "19":
                    name = "回乡证";
                    break;
                case "8":
                    name = "警官证";
                    break;
                case "16":
                    name = "户口本";
                    break;
            }
        }
        return name;
    }

    /**
     * Card status codes 1 to 9 map to labels; any other code returns "".
     */
    public static String ebGetAdditionalCardList(int param) {
        String state = "";
        switch (param) {
            case 1:
                state = "审核中";
                break;
            case 2:
                state = "待激活";
                break;
            case 3:
                state = "正常";
                break;
            case 4:
                state = "审核不通过";
                break;
            case 5:
                state = "冻结";
                break;
            case 6:
                state = "注销";
                break;
            case 7:
                state = "已取消";
                break;
            case 8:
                state = "待寄送";
                break;
            case 9:
                state = "待补卡";
                break;
        }
        return state;
    }

    /**
     * Builds a location reply from values cached in preferences under the keys shown. It never
     * reads the device location itself. Missing values default to 0 and "", and status is "0" even
     * then. Coordinates are written as strings, so an unset latitude appears as "0.0".
     */
    public static String getAppLocation() {
        JSONObject json = new JSONObject();
        try {
            double latitude = PreferenceUtils.getDouble(BaseAppInit.getApplication(), "loction_latitude", 0);
            double longitude = PreferenceUtils.getDouble(BaseAppInit.getApplication(), "loction_longtitude", 0);
            String address = PreferenceUtils.getString(BaseAppInit.getApplication(), "loction_address", "");
            String city_name = PreferenceUtils.getString(BaseAppInit.getApplication(), "loction_city_name", "");
            json.put("status", "0");
            json.put("ret_msg", "");
            json.put("longitude", String.valueOf(longitude));
            json.put("latitude", String.valueOf(latitude));
            json.put("city", city_name);
            json.put("addr", address);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * Same cached coordinates as getAppLocation, but without ret_msg, city or address fields.
     */
    public static String getAppLocationWsyf() {
        JSONObject json = new JSONObject();
        try {
            double latitude = PreferenceUtils.getDouble(BaseAppInit.getApplication(), "loction_latitude", 0);
            double longitude = PreferenceUtils.getDouble(BaseAppInit.getApplication(), "loction_longtitude", 0);
            json.put("status", "0");
            json.put("longitude", String.valueOf(longitude));
            json.put("latitude", String.valueOf(latitude));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    public static boolean isDark(int red, int green, int blue) {
        // Weighted channel sum compared against 192. White gives about 76.2 + 147.4 + 29.1 =
        // 252.7, which is not dark. Grey 128 on every channel gives about 126.8, which is dark.
        double brightness = 0.299 * red + 0.578 * green + 0.114 * blue;
        if (brightness >= 192) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Splits a packed ARGB int into its RGB channels. Alpha is ignored, so a fully transparent
     * black still counts as dark.
     */
    public static boolean isDark(@ColorInt int colorInt) {
        return isDark(Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt));
    }

    public static void loadWebData(WebView webView, String content) {
        String html = "<html><head>" +
                "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>" +
                "<meta http-equiv='X-UA-Compatible' content='IE=edge'>" +
                "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'>" +
                "<style type='text/css'>img{max-width:100%;}</style>" +
                "</head>" +
                "<body>" + content + "</body></html>";
        // The HTML is assembled before the null check, but nothing is loaded when either argument
        // is null. A null base URL is passed, so relative links in content do not resolve against any
        // host.
        if (webView != null && content != null) {
            webView.loadDataWithBaseURL(null
                    , html, "text/html", "utf-8", null);
            // The default font size is applied after loadDataWithBaseURL is called; the viewport
            // meta and img max-width rule in the head keep the content within the screen width.
            webView.getSettings().setDefaultFontSize(14);
        }
    }


    /**
     * Walks every network interface in the order the system enumerates them. It returns the first
     * non-loopback IPv4 address found, so IPv6 addresses are skipped. It returns null when none
     * exists or the interfaces cannot be read.
     */
    public static String getIP(Context context) {

        try {
            //获取所有的网络接口
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            //遍历所有网络接口
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                //遍历这个接口上绑定的所有ip
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * parseInt is strict: "+5" and "-7" pass, but " 5", "1.0" and "2147483648" (one past
     * Integer.MAX_VALUE) fail. Null returns false without attempting a parse.
     */
    public static boolean isInteger(String text) {
        if (text != null) {
            try {
                Integer.parseInt(text);
                return true;//源码的Integer.parseInt(text)在失败时，抛出NumberFormatException，这个方法还算有效
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * The main process is the one named exactly as the package. TextUtils.equals treats a null
     * process name as unequal, so a failed lookup returns false.
     */
    public static boolean isMainProcess(Application application) {
        return TextUtils.equals(getCurrentProcessNameByApplication(), application.getPackageName());
    }

    /**
     * API 28 and later expose the process name directly; older releases fall back to the
     * reflective lookup below.
     */
    public static String getCurrentProcessNameByApplication() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return getCurrentProcessNameByActivityThread();
    }

    /**
     * 通过反射获取当前进程的名字，一般就是当前app的包名
     *
     * @return 进程名
     */
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        @SuppressLint("PrivateApi")
        Method declaredMethod = null;
        try {
            // currentProcessName is a static method of ActivityThread, so it is invoked with a
            // null receiver and no arguments. Any Throwable during lookup or invocation is printed
            // and yields null. A non-String result also yields null.
            declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            e.printStackTrace();

        }

        return processName;
    }

    /**
     * Only checked when a user is logged in and the e-card helper reports isPacific; otherwise it
     * returns false. The timeout is 15 minutes (900000 ms) since the stored last-exit time. If no
     * time was stored, the "0" default makes the gap enormous, so it returns true. A non-numeric
     * stored value throws NumberFormatException.
     */
    public static boolean  isTokenTimeout(){
        boolean isOver = false;
        if(UserStateHelper.getInstance().hasLogin()){
           if( EcardListHelper.getInstance().isPacific()) {
               long lastExitTime = Long.parseLong(PreferenceUtils.getString(BaseAppInit.getApplication(), "last_exit_time_stamp", "0"));
               long gap = System.currentTimeMillis() - lastExitTime;
               isOver = gap > 1000 * 60 * 15;
           }
        }
        return isOver;
    }

    /**
     * Location.distanceBetween fills results[0] with the distance in meters along the ellipsoid.
     * The float is widened to double on return.
     */
    public static double getDistance(double latitude, double longitude, double latitude1, double longitude1){
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude, latitude1, longitude1, results);
        return results[0];
    }

    /**
     * Like sp2px but uses density, so it ignores the user's font scale; 16dp at density 3.0 gives
     * 48.5, truncated to 48.
     */
    public static int dip2px(Context context, float dpValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(pxValue / scale + 0.5f);
    }

    /**
     * Only an 11-character number is masked, keeping the first 3 and last 4: "13812345678" becomes
     * "138****5678". Other lengths return unchanged, and null or empty returns "".
     */
    public static String phoneNumberShow(String la_phone) {
        if (la_phone != null && !la_phone.equals("")) {
            if (la_phone.length() == 11) {
                la_phone = la_phone.substring(0, 3) + "****" + la_phone.substring(7, 11);
            }
        } else {
            la_phone = "";
        }
        return la_phone;
    }

    /**
     * Only an 18-character ID is masked: the first 2 and last 4 characters remain around 12
     * asterisks, so the length stays 18. Other lengths return unchanged, and null or empty returns
     * "".
     */
    public static String idNoShow(String la_iDNo) {

        if (la_iDNo != null && !la_iDNo.equals("")) {
            if (la_iDNo.length() == 18) {
                la_iDNo = la_iDNo.substring(0, 2) + "************" + la_iDNo.substring(14, 18);
            }
        } else {
            la_iDNo = "";
        }
        return la_iDNo;
    }

    /**
     * Every code other than 1, 2, 3, 4, 6 and 7, including 5, falls to the final label.
     */
    public static String reEbGetScoreLogType(int log_type) {
        String type ;
        if (log_type == 1) {
            type = "消费";
        } else if (log_type == 2) {
            type = "消费评论";
        } else if (log_type == 3) {
            type = "意见反馈";
        } else if (log_type == 4) {
            type = "网站登录";
        } else if (log_type == 6) {
            type = "积分兑换";
        } else if (log_type == 7) {
            type = "激活奖励";
        } else {
            type = "手机登录";
        }
        return type;
    }

    public static String bankNoShow(String bankNo) {

        if (!TextUtils.isEmpty(bankNo)) {
            if (bankNo.length() == 18) {
                // Only an 18-character number is masked. The first 11 characters stay, the next 6
                // become '*', and the last character stays, so 11 + 6 + 1 keeps the length at 18.
                // Other lengths return unchanged; null or empty returns "".
                bankNo = bankNo.substring(0, bankNo.length() - 7) + "******" + bankNo.charAt(bankNo.length() - 1);
            }
        } else {
            bankNo = "";
        }
        return bankNo;
    }

    /**
     * Integer division truncates at each step. 1572864 bytes become 1536 K and then 1 M, giving
     * "1M". 500000 bytes give "488K". Anything under 1024 bytes gives "0K".
     */
    public static String unitConversion(int size){
        size = size / 1024;
        int MB = size / 1024;
        if (MB >= 1) {
            return MB + "M";
        } else {
            return size + "K";
        }
    }

    //收货地址是否被选（0-代表false，1-代表true）
    public static int addressTag(String receiveAddrId, List<ReceiveAddr> listReceiveAddress) {
        // Returns 1 at the first list entry whose id equals receiveAddrId, else 0. A null
        // receiveAddrId throws.
        int tag = 0;
        int size = listReceiveAddress.size();
        for (int i = 0; i < size; i++) {
            if (receiveAddrId.equals(listReceiveAddress.get(i).getReceive_addr_id())) {
                tag = 1;
                break;
            }
        }
        return tag;
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return ;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each item view is created fresh, passing null as convertView, and measured with
            // measure(0, 0). That is MeasureSpec UNSPECIFIED in both directions, so each item
            // reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of items. For 3 items of 100px with a 2px divider,
        // the height is 300 + 2 * 2 = 304, letting the list show every row without scrolling.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    public static <T> T copy(Parcelable object){
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            // Round-trips the object through a pooled Parcel to produce a separate instance. The
            // object's class must implement Parcelable correctly for its fields to survive.
            parcel.writeParcelable(object, 0);
            // Writing leaves the position at the end; rewinding to 0 is required, or
            // readParcelable would read nothing.
            parcel.setDataPosition(0);
            // The object's own class loader is used so the Parcelable CREATOR can be found. The
            // result is cast unchecked to T, so a mismatched T fails only at the caller's
            // assignment.
            return parcel.readParcelable(object.getClass().getClassLoader());
        }finally {
            // Returns the Parcel to the system pool whether or not reading succeeded.
            parcel.recycle();
        }

    }




}
