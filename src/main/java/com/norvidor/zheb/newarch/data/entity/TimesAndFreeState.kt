/*
 * Mutable pair holding a free flag and a remaining count.
 */
package com.norvidor.zheb.newarch.data.entity

class TimesAndFreeState(
    var is_free: Boolean,
    var remain_times: Int
)
