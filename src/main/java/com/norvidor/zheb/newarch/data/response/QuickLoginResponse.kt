/*
 * Holds the quick-login reply and turns it into a User through buildUser. One formatter parses the
 * date strings: first with a date-time pattern for addTime and last_login_time, then with a
 * date-only pattern for birthDay. Numeric codes that arrive as strings become Int, and empty or
 * null strings map to 0. Height and weight are Double values that become BigDecimal or stay null.
 * Any parse error propagates out of buildUser as an exception.
 */
package com.norvidor.zheb.newarch.data.response

import android.text.TextUtils
import com.norvidor.protocal.model.User
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * 闪登信息
 */
class QuickLoginResponse {

    /**
     * addTime : 2020-02-05 18:22:06
     * app_login_count : 0
     * birthDay : 2000-04-22
     * card_count : 0
     * headThumb : head_url
     * identityType : 0
     * last_login_time : 2020-02-05 20:41:36
     * loginCount : 1
     * maritalState :
     * nickName :
     * passwordIsEmpty : 1
     * realName :
     * shopId : 0
     * shopType : 0
     * userEmail :
     * userHeight : 0
     * userName : 1
     * userSex :
     * userState : 0
     * userType : 0
     * userWeight : 0
     */
    var addTime: String? = null
    var app_login_count = 0
    var birthDay: String? = null
    var card_count = 0
    var headThumb: String? = null
    var identityNo: String? = null
    var identityType: String? = null
    var last_login_time: String? = null
    var loginCount = 0
    var maritalState: String? = null
    var mobileNo: String? = null
    var nickName: String? = null
    var passwordIsEmpty = 0
    var realName: String? = null
    var shopId = 0
    var shopType: String? = null
    var userEmail: String? = null
    var userHeight: Double? = null
    var userId = "0"
    var userName: String? = null
    var userSex: String? = null
    var tokenId: String? = null
    var userType: String? = null
    var userState: String? = null
    var userWeight: Double? = null

    /**
     * Builds a new User from these fields; a malformed date or a non-numeric code string throws
     * instead of returning a partly filled user.
     */
    @Throws(Exception::class)
    fun buildUser(): User {
        val user = User()
        // The cast relies on the platform returning a SimpleDateFormat. The locale pattern is
        // replaced below, but parsing still uses the default time zone.
        val format = DateFormat.getDateTimeInstance() as SimpleDateFormat
        // 设置时间格式
        format.applyPattern("yyyy-MM-dd HH:mm:ss")
        user.add_time = format.parse(addTime)
        user.last_login_time = format.parse(last_login_time)
        // Switch only after both timestamps are parsed: with this pattern, "2020-02-05 18:22:06"
        // would parse as midnight because the trailing time text is ignored.
        format.applyPattern("yyyy-MM-dd")
        user.birth_day = format.parse(birthDay)
        user.app_login_count = app_login_count
        user.card_count = card_count
        user.head_thumb = headThumb
        user.identity_no = identityNo
        // Empty or null becomes 0, and "2" becomes 2; a non-numeric string throws
        // NumberFormatException. The same rule applies to shopType, userType and userState.
        user.identity_type = if (TextUtils.isEmpty(identityType)) 0 else identityType!!.toInt()
        user.login_count = loginCount
        user.marital_state = maritalState
        user.mobile_no = mobileNo
        user.nick_name = nickName
        user.real_name = realName
        user.shop_id = shopId
        user.shop_type = if (TextUtils.isEmpty(shopType)) 0 else shopType!!.toInt()
        user.user_email = userEmail
        user.user_id = userId
        user.user_sex = userSex
        // Null stays null; otherwise the exact binary value of the Double is wrapped, not a
        // rounded decimal.
        user.user_height = if (userHeight == null) null else BigDecimal(userHeight!!)
        user.user_name = userName
        user.user_type = if (TextUtils.isEmpty(userType)) 0 else userType!!.toInt()
        user.user_weight = if (userWeight == null) null else BigDecimal(userWeight!!)
        user.user_state = if (!TextUtils.isEmpty(userState)) userState!!.toInt() else 0
        return user
    }
}
