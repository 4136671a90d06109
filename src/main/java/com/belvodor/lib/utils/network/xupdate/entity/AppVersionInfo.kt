package com.belvodor.lib.utils.network.xupdate.entity

import com.google.gson.annotations.SerializedName

/**
 * APP升级信息
 */
data class AppVersionInfo(
    @SerializedName("appname")
    var appname: String? = null,

    @SerializedName("appurl")
    var appurl: String? = null,

    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("isForceUpdate")
    var isForceUpdate: Boolean = false,

    @SerializedName("lowestVersion")
    var lowestVersion: Int,

    @SerializedName("versioncode")
    var versionCode: Int = 0,

    @SerializedName("versionname")
    var versionName: String? = null,

    @SerializedName("isAutoUpdate")
    var isAutoUpdate: Boolean = false,

    @SerializedName("apkSize")
    var apkSize: Long? = null,

    @SerializedName("isAuditPeriod")
    var isAuditPeriod: Boolean? = null
) {
    // 审核期间标识
    fun auditPeriod() = isAuditPeriod ?: false
}
