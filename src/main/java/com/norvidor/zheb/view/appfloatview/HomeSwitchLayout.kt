/*
 * Shows three image buttons, inflated from a layout, that switch between home sections. A tap is
 * turned into an int code and passed to the one registered listener. HomeSwitchManager in this
 * package sets which buttons show and the root background, and it also registers that listener.
 */
package com.norvidor.zheb.view.appfloatview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvidor.base_ui.widgets.rxview.RxView
import com.norvidor.zheb.R

/**
 * @desc 主页切换板块
 * @desc 有保险 切换保险、医疗
 * @desc 无保险 切换医疗、医系通
 */
@SuppressLint("ViewConstructor")
class HomeSwitchLayout(context: Context) : FrameLayout(context), View.OnClickListener {
    /**
     * All four views are looked up in the inflated child view, which this FrameLayout only wraps.
     */
    private var mBtnGoInsurance: ImageButton
    private var mBtnGoMedical: ImageButton
    private var mBtnGoYuanfu: ImageButton
    private var mClRoot: ConstraintLayout

    /**
     * 回调
     */
    private var mOnButtonClickListener: OnButtonClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_home_switch, null)
        mBtnGoInsurance = view.findViewById(R.id.btn_go_insurance)
        mBtnGoYuanfu = view.findViewById(R.id.btn_go_yuanfu)
        mBtnGoMedical = view.findViewById(R.id.btn_go_medical)
        mClRoot = view.findViewById(R.id.cl_root)
        addView(view)

        // This object is the one click listener for all three buttons, and onClick tells them
        // apart by reference.
        RxView.setOnClickListeners(this, mBtnGoInsurance, mBtnGoYuanfu, mBtnGoMedical)
    }

    /**
     * Taps made before a listener is set are dropped, and a view other than the three buttons
     * matches no branch.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBtnGoInsurance -> {
                mOnButtonClickListener?.onButtonClick(HomeSwitchManager.MODE_INSURANCE)

            }
            mBtnGoYuanfu -> {
                // The yuanfu button sends TYPE_YUANFU (3), not HomeSwitchManager.MODE_YUANFU (4);
                // the manager maps 3 back to MODE_YUANFU.
                mOnButtonClickListener?.onButtonClick(TYPE_YUANFU)
            }
            mBtnGoMedical -> {
                mOnButtonClickListener?.onButtonClick(HomeSwitchManager.MODE_MEDICAL)

            }
        }

    }

    //<editor-fold desc="public">


    fun setInsuranceVisibility(show: Boolean) {
        // GONE, unlike INVISIBLE, also frees the button's space in the layout.
        mBtnGoInsurance.visibility = if (show) VISIBLE else GONE
    }

    fun setMedicalVisibility(show: Boolean) {
        mBtnGoMedical.visibility = if (show) VISIBLE else GONE
    }

    /**
     * 设置点击事件
     */
    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        mOnButtonClickListener = listener
    }

    fun setRootBackground(@DrawableRes id: Int) {
        mClRoot.setBackgroundResource(id)
    }

    fun setYuanFuVisibility(show: Boolean) {
        mBtnGoYuanfu.visibility = if (show) VISIBLE else GONE
    }
    //</editor-fold>

    //<editor-fold desc="inner class">

    interface OnButtonClickListener {
        /**
         * @param type [TYPE_INSURANCE]有保险 [TYPE_MEDICAL]健康 [TYPE_YUANFU]医系通
         */
        fun onButtonClick(type: Int)
    }

    //</editor-fold>

    companion object {
        const val TYPE_INSURANCE = HomeSwitchManager.MODE_INSURANCE
        const val TYPE_MEDICAL = HomeSwitchManager.MODE_MEDICAL
        /**
         * Unlike the other two codes, this is not a manager mode bit: 3 equals MODE_INSURANCE or
         * MODE_MEDICAL, so it must not be tested against indexStatus as a mask.
         */
        const val TYPE_YUANFU = 3
    }
}
