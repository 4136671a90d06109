/*
 * Holds one video entry with its agent, unit, time window and media URLs; agent_name and unit_name
 * are untyped Any values.
 */
package com.norvidor.zheb.newarch.data.entity

data class Item(
    var agent_id: String,
    var agent_name: Any,
    var end_time: String,
    var id: Int,
    var img_src: String,
    var start_time: String,
    var state: Int,
    var type_name: String,
    var unit_id: Int,
    var unit_name: Any,
    var video_brief: String,
    var video_detail: String,
    var video_title: String,
    var video_type: Int,
    var video_url: String
)
