/*
 * Integer view-type keys for the multi-type claim adapters; each value must be distinct so that
 * every layout maps to exactly one type.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

/** [PhotoClaimCheckInfoAdapter] multi_type */
const val TYPE_TITLE:Int = 0x11
const val TYPE_BASIC_INFO:Int = 0x12
const val TYPE_IMAGE:Int = 0x13

const val TYPE_EMPTY = 0x14
const val TYPE_RELATIONSHIP = 0x15
