/*
 * Holds one private-doctor entry as nine nullable strings, each filled by Gson from the snake_case
 * JSON key named in its @SerializedName annotation.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; a key missing from the
 * JSON keeps its empty string, while an explicit JSON null stores null.
 */
data class PrivateDoctorBean(

        @SerializedName("doctor_direct_url")
        var doctorDirectUrl: String? = "",

        @SerializedName("doctor_msg")
        var doctorMsg: String? = "",

        @SerializedName("patient_name")
        var patientName: String? = "",

        @SerializedName("doctor_tag")
        var doctorTag: String? = "",

        @SerializedName("msg_time")
        var msgTime: String? = "",

        @SerializedName("patient_image")
        var patientImage: String? = "",

        @SerializedName("doctor_name")
        var doctorName: String? = "",

        @SerializedName("doctor_image")
        var doctorImage: String? = "",

        @SerializedName("patient_direct_url")
        var patientDirectUrl: String? = "",
        ) {


}
