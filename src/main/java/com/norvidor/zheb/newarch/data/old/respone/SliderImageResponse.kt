/*
 * Holds a slider puzzle response: Gson fills the encrypted image and x strings by their JSON keys,
 * while the @Transient bitmaps and x are skipped by Gson.
 */
package com.norvidor.zheb.newarch.data.old.respone

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * When left unset, y and x are -1 and the bitmaps are null.
 */
data class SliderImageResponse(
    @SerializedName("srcImage") val srcImageEncrypt:String? = null, //原图的一个副本-》 底图
    @SerializedName("markImage")val markImageEncrypt:String? = null, //小滑块的背景图
    @SerializedName("x")val XEncrypt:String? = null, //解密后正确的x坐标值
    @SerializedName("y")val y:Int = -1,//小滑块的纵坐标
    /**
     * 显示的位图
     */
    @Transient
    var srcBitmap: Bitmap? = null,
    /**
     * 滑块图片
     */
    @Transient
    var markBitmap: Bitmap? = null,
    /**
     * 滑块的x坐标
     */
    @Transient
    var x: Int = -1,
)
