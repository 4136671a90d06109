/*
 * Holds one sport record: type, start time, location, distance, duration and steps.
 */
package com.norvidor.zheb.newarch.data.request

data class AddSportInfoRequest (
    var city_id: String,
    var distance: Float,
    var duration: Int,
    var latitude: Double,
    var longitude: Double,
    var sport_type_id: Int,
    var start_time: String,
    var steps: Int
)
