/*
 * Checks an ID number passed as msg.obj, which must be a String, and on success calls action with
 * the birthday text and a gender code of 1 or 2, on the thread whose Looper the handler was
 * created on. Each failed check shows the same toast and stops. An empty result map ends silently,
 * with neither a toast nor a callback.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember

import android.os.Handler
import android.os.Message
import com.hjq.toast.Toaster
import com.norvidor.base_utils.utils.IdCardUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.common.IdcardValidator

/**
 * 关联家人 填写生日 性别处理
 */
class FillBirthdayGenderHandler(
    val action: (birthDay: String,
                 gender: Int) -> Unit
) : Handler() {
    override fun handleMessage(msg: Message) {
        val idCardNo = msg.obj as String
        if (!IdcardValidator.isValidatedAllIdcard(idCardNo)) {
            Toaster.show("请确认身份证输入正确")
            return
        }
        val map = IdCardUtils.getBirAgeSex(idCardNo)
        if (map.isNotEmpty()) {
            val birthDay = map["birthday"].orEmpty()
            if (!TimeUtil.isValidDate(birthDay)) {
                Toaster.show("请确认身份证输入正确")
                return
            }
            val gender = IdcardValidator.getGenderByIdCardNo(idCardNo)
            if (gender != 1 && gender != 2) {
                Toaster.show("请确认身份证输入正确")
                return
            }
            action(birthDay, gender)
        }
    }
}
