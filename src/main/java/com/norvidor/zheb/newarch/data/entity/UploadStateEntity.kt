/*
 * Upload timing and hint fields read by Gson from snake_case JSON keys. Every field is nullable,
 * so a missing key can stay null.
 */
package com.norvidor.zheb.newarch.data.entity

import com.google.gson.annotations.SerializedName

data class UploadStateEntity(
    @SerializedName("alarm_hint")
    var alarmHint: String?,
    @SerializedName("begin_date")
    var beginDate: String?,
    @SerializedName("end_date")
    var endDate: String?,

    @SerializedName("first_flag")
    var firstFlag: Int?,

    @SerializedName("remaining_minutes")
    var remainingMinutes: Int?,

    @SerializedName("reminder_hint")
    var reminderHint: String?

)
