/*
 * Holds a place's province, city, name, address and coordinates as nullable strings.
 * getFullAddress builds a display address and uses getMunicipalities and addressContainCity so the
 * same region name is not written twice; the getters parse coordinates to numbers.
 */
package com.norvidor.zheb.data.entity

import kotlin.jvm.JvmField

/**
 * 详细地址信息
 */
data class LocationInfo(
        /**
         * 省份
         */
        @JvmField var province: String? = "",
        /**
         * 市区
         */
        @JvmField var city: String? = "",
        /**
         * 地名
         */
        @JvmField var name: String? = "",
        /**
         * 地址
         */
        @JvmField var address: String? = "",
        /**
         * 经度
         */
        @JvmField var longitude: String? = "",
        /**
         * 纬度
         */
        @JvmField var latitude: String? = ""
) {

    /**
     * 是否为直辖市
     */
    fun getMunicipalities(): Boolean {
        // A province equal to its city counts as a municipality, and two nulls also count as
        // equal.
        return province == city
    }

    /**
     * 获取长地址
     */
    fun getFullAddress(): String {
        // For example, province "A", city "A", address "A Road" and name "X" give "A RoadX".
        return if (getMunicipalities()) {
            if (addressContainCity()) {
                "" + address + name
            } else {
                "" + city + address + name
            }
        } else {
            if (addressContainCity()) {
                "" + city + address + name
            } else {
                "" + province + city + address + name
            }
        }
    }

    /**
     * 地址头带了 城市名
     */
    fun addressContainCity(): Boolean {
        // Returns false when either city or address is null.
        return city?.let {
            address?.startsWith(it)
        } ?: false
    }

    fun getLatitude(): Double {
        // A null value gives 0.0, and text that is not a number throws NumberFormatException,
        // which is caught and also gives 0.0.
        return try {
            latitude?.toDouble() ?: 0.0
        } catch (ex: Exception) {
            0.0
        }
    }

    fun getLongitude(): Double {
        return try {
            longitude?.toDouble() ?: 0.0
        } catch (ex: Exception) {
            0.0
        }
    }
}
