/*
 * Carries the mobile number and code types for a verification-code send. Gson writes the fields
 * under snake_case keys. The number starts empty and both type codes start at 1.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class SendMessageVerifyCodeRequest : BaseRequestWithHeader(){
    @SerializedName("mobile_no")
    var mobileNo:String = ""
    /**
     * 验证码类型：1,短信验证码,5,语音验证码
     */
    @SerializedName("auth_type")
    var authType = 1
    /**
     * 发送类型：1：注册，2：找回密码，3：开启设备锁，4：重置密码，5：设置支付密码,13:变更银行卡,100:快捷理赔获取验证码
     */
    @SerializedName("send_type")
    var sendType = 1
}
