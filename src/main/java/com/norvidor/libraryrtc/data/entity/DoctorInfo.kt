package com.norvidor.libraryrtc.data.entity

/**
 * The doctor who took a call: name and portrait url.
 */
data class DoctorInfo(
    var doctorName: String? = null,
    var headImage: String? = null
)
