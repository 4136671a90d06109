package com.norvidor.libraryrtc.constants

/**
 * Note : 音视频类型
 */
object RTCType {

    // 延迟加载
    const val DELAY_DURATION = 2000L

    // 没有权限
    const val HAS_NO_PERMISSION = "没有权限"

}
