package com.norvidor.libraryrtc.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A prescription sent during a call (the broadcast's JSON list): the patient, when it was
 * prescribed (epoch ms), the consultation and prescription numbers that open the drug plan, and the
 * url where the drugs are bought.
 */
data class OrderRx(
    @SerializedName("patient_name")
    val patientName: String? = null,
    @SerializedName("prescribe_time")
    val prescribeTime: Long? = null,
    @SerializedName("consult_id")
    val consultId: String? = null,
    @SerializedName("prescription_no")
    val prescriptionNo: String? = null,
    @SerializedName("redirect_url")
    val redirectUrl: String? = null
)
