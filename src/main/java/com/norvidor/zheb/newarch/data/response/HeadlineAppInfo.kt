/*
 * Integer constants that tell headline content kinds apart; the four values are distinct.
 */
package com.norvidor.zheb.newarch.data.response

const val TYPE_VIDEO = 1

// 真假结果
const val TYPE_TRUE_OR_FALSE = 2

// 随机药品
const val TYPE_DRUG = 3

// 科普
const val TYPE_INFORMATION = 4
