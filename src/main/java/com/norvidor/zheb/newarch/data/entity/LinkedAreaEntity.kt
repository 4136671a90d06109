/*
 * Holds address data in a process-wide singleton; every field is a var that any caller may
 * replace.
 */
package com.norvidor.zheb.newarch.data.entity

import com.norvidor.protocal.model.Area

object LinkedAreaEntity {
    /**
     * 地址数据
     */
    var provinceList: MutableList<Area> = mutableListOf()
    var cityMap: HashMap<String, List<Area>> = hashMapOf()
    var countyMap: HashMap<String, List<Area>> = hashMapOf()
}
