/*
 * Holds shared result codes and URLs; URL_LB_DRUG_PLAN extends URL_YYB_BASE with two %s slots, for
 * the consult ID then the prescription number.
 */
package com.norvidor.libraryrtc.data

/**
 * Note   : 常量
 */
class Constant {
    companion object{
        const val SOPHON_RESULT_SIGNAL_HEARTBEAT_TIMEOUT = 0x0102020C // 长连接超时
        const val SOPHON_SERVER_ERROR_POLLING = 0x02010105 // 轮询接口错误

        val BASE_URL = "http://facade-asst-api.example"

        val URL_YYB_BASE = "https://shop-m.example/"
        var URL_LB_DRUG_PLAN = "${URL_YYB_BASE}hospital/drugPlan?consultId=%s&prescriptionNo=%s"
    }
}
