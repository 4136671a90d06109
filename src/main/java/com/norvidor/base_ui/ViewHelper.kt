package com.norvidor.base_ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

class ViewHelper private constructor() {

    companion object {
        /**
         * 初始化布局文件
         */
        @JvmStatic
        fun initView(context: Context?, layout: Int): View? {
            val inflater = LayoutInflater.from(context)
            // Inflated with a null parent, so layout params on the root of the layout file are not
            // applied.
            val view = inflater.inflate(layout, null)
            // A root without a background is left as it is; the root's own drawable copy is dimmed.
            view.background?.mutate()?.alpha = 100
            return view
        }

        /**
         * 弹窗
         */
        @JvmStatic
        fun window(view: View?): PopupWindow? {
            //得到弹出窗口
            if (view != null) {
                //设置弹出窗口的宽和高，不获取焦点
                val window = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false)
                //设置动画效果
                window.animationStyle = R.style.popwin_anim_style
                // Not focusable, so touches and keys outside the popup keep reaching the window
                // below.
                return window
            }
            // A null view yields no window, so callers must handle a null result.
            return null
        }
    }

}
