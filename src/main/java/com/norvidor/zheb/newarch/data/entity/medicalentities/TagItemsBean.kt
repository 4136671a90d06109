/*
 * Groups lists of nine bean types under numeric JSON keys "1" to "8" and "99"; Gson fills each
 * nullable list from its key and leaves absent keys null.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities

import com.google.gson.annotations.SerializedName

class TagItemsBean {
    @SerializedName("1")
    var sendMedicals: List<SendMedicalBean>? = null

    @SerializedName("2")
    var inquiryBeans: List<InquiryBean>? = null

    @SerializedName("3")
    var activityBeans: List<ActivityBean>? = null

    @SerializedName("4")
    var healthMallBeans: List<HealthMallBean>? = null

    @SerializedName("5")
    var chineseMedicalBeans: List<ChineseMedicalBean>? = null

    @SerializedName("6")
    var healthServiceBeans: List<HealthServiceBean>? = null

    @SerializedName("7")
    var healthClassBeans: List<HealthClassBean>? = null

    @SerializedName("8")
    var specializedBeans: List<SpecializedBean>? = null

    /**
     * Key "99" matches the item type 99 that PrivateDoctorListBean reports to the multi-type
     * adapter.
     */
    @SerializedName("99")
    var privateDoctorBeans: List<PrivateDoctorBean>? = null

}
