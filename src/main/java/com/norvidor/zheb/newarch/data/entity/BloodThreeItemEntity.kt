/*
 * One measurement item with its name, value, unit, state, record id, background color and record
 * time. value starts as "--" rather than null, and measureId as an empty string.
 */
package com.norvidor.zheb.newarch.data.entity

class BloodThreeItemEntity {

    var name: String? = null
    /** 测量值 */
    var value = "--"
    /** 测量单位 */
    var unit: String? = null
    /** 测量值状态 */
    var state: String? = null
    /** 测量记录的id */
    var measureId = ""
    /** 背景颜色 */
    var textBgColor: Int? = 0
    /**  记录时间  */
    var record_time: String? = null

}
