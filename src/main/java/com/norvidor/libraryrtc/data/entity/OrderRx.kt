package com.norvidor.libraryrtc.data.entity

/**
 * A prescription sent during a call (the broadcast's JSON list): the patient, when it was
 * prescribed (epoch ms), the consultation and prescription numbers that open the drug plan, and the
 * url where the drugs are bought.
 */
data class OrderRx(
    val patientName: String? = null,
    val prescribeTime: Long? = null,
    val consultId: String? = null,
    val prescriptionNo: String? = null,
    val redirectUrl: String? = null
)
