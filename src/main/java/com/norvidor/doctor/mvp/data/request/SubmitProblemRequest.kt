/*
 * Holds the body of a problem submission, which Gson serializes under the SerializedName keys; the
 * nested annotations tag returnType and caseReturnType with their allowed integer codes.
 */
package com.norvidor.doctor.mvp.data.request

import com.google.gson.annotations.SerializedName

/**
 * @Description: 提交问题
 */
class SubmitProblemRequest
(

    /**
     * divisional_case_no: HRHT20200702112034402453550001
     */
    @SerializedName("divisionalCaseNo") var divisional_case_no: String?,
    @SerializedName("imgURLs") var img_urls: List<String>? = null,
    @SerializedName("fundClaimFlag") var fundClaimFlag: Int? = 0,
    @SerializedName("imageMap") var imageMap: Map<String, String>? = null,
    @SerializedName("returnType") @ReturnMethod var returnType: Int? = null,
    @CaseReturnType var caseReturnType: Int? = null
) {
    // Tags returnType with the codes below; the compiler does not check assigned values against
    // them.
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ReturnMethod {
        companion object {
            const val TYPE_RETURN_TO_HR = 0
            const val TYPE_SHUNFENG = 1
        }
    }

    // caseReturnType has no SerializedName, so Gson writes it under its field name caseReturnType.
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CaseReturnType {
        companion object {
            const val TYPE_RETURN = 0
            const val TYPE_ARCHIVE = 1
        }
    }
}
