/*
 * Immutable menu entry, and JvmOverloads gives Java callers constructors without url and desc.
 */
package com.norvidor.zheb.activity.home.logic

data class HomeMenu @JvmOverloads constructor(
    val icon: Int,
    val actionName: String,
    val displayName: String,
    val pinyin: String,
    val url: String = "",
    val desc: String = ""
)
