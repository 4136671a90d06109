/*
 * Builds HHDoctor SDK options from a fixed product id, with dev mode off, orientation 0, and
 * camera-permission checks and post-chat evaluation disabled, then passes them to HHDoctor.init.
 */
package com.norvidor.zheb.hhdoctor

import android.content.Context
import com.galmenix.android.sdk.HHDoctor
import com.galmenix.android.sdk.config.HHSDKOptions

class HhImSdkConfig {


    companion object{
        private const val productId = "10246"

        fun initSDK(context: Context){
            val mOption = HHSDKOptions(productId)
            mOption.dev = false // （上线前更改为false）
            mOption.mOrientation = 0
            mOption.isOpenCamera = false // 是否开启摄像头权限检测（可选）
            mOption.isOpenEvaluation = false // 是否开启评价（可选，聊天方式完成后弹出评价界面）
            HHDoctor.init(context, mOption)
        }
    }


}
