/*
 * Turns a successful area response into the shared LinkedAreaEntity lookup tables, and turns a
 * failed one into an exception so the reactive chain reports an error.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.protocal.model.Area
import com.norvidor.zheb.newarch.data.entity.LinkedAreaEntity
import io.reactivex.functions.Function

class AreasToLinkedAreaEntity : Function<BaseResult<List<Area>>, LinkedAreaEntity> {
    override fun apply(t: BaseResult<List<Area>>): LinkedAreaEntity {
        // On failure, the server's msg becomes the exception text, with a fixed fallback when msg
        // is null.
        return if (t.isSuccess) {
            val provinceData = t.data
            provinceData?.let { data ->
                LinkedAreaEntity.provinceList.addAll(data)
                data.forEach { province ->
                    val cities = province.cities
                    // Cities are keyed by the province's area_id as text, so id 11 becomes key
                    // "11"; counties follow the same scheme by city id.
                    LinkedAreaEntity.cityMap[province.area_id.toString()] = cities
                    cities.forEach { city ->
                        LinkedAreaEntity.countyMap[city.area_id.toString()] = city.countries
                    }
                }
            }
            // The singleton itself is returned, even when data was null and nothing was added.
            LinkedAreaEntity
        } else throw Exception(t.msg ?: "获取失败")
    }
}
