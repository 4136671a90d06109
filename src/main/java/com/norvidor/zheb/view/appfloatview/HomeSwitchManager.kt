/*
 * Holds one floating home-switch panel as a singleton, keeping the enabled sections as a bit mask
 * in indexStatus and the current one in indexCurrentMode. show builds a HomeSwitchLayout for an
 * activity, wraps it in a DragViewLayout and, through switchIndex, hides the current section's
 * button and shows the other enabled ones. Taps come back through the layout's listener, which
 * updates the current and last mode, refreshes the buttons and passes the mode on to one
 * OnSwitchClickListener. hide only hides the panel, dismiss detaches and drops it, and destroy
 * also resets the mask and clears the singleton.
 */
package com.norvidor.zheb.view.appfloatview

import android.app.Activity
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.norvidor.libraryrtc.widget.pip.removeFromParent
import com.norvidor.libraryrtc.widget.pip.setParentVisibility
import com.orhanobut.logger.Logger

/**
 * @desc 主页切换管理
 */
class HomeSwitchManager {
    //按钮位置状态
    var indexStatus = ObservableInt(1)

    //默认保险
    var indexCurrentMode = 1
    /**
     * One step of history: every mode change copies the current mode here first, and
     * resetIndexToLast restores it, so a second reset brings nothing older back.
     */
    var indexLastMode = 1

    private var homeSwitchLayout: HomeSwitchLayout? = null
    private var mSwitchClickListener: OnSwitchClickListener? = null
    private var dragViewLayout: DragViewLayout? = null
    private var statusCallback: Observable.OnPropertyChangedCallback? = null

    //<editor-fold desc="单例">
    companion object {
        /**
         * Volatile plus the second null check inside the lock make concurrent first calls create a
         * single instance and see it fully built.
         */
        @Volatile
        private var mInstance: HomeSwitchManager? = null

        @JvmStatic
        fun getInstance(): HomeSwitchManager {
            if (mInstance == null) {
                synchronized(Companion::class.java) {
                    if (mInstance == null) {
                        mInstance = HomeSwitchManager()
                    }
                }
            }
            // destroy clears mInstance, so the first call after destroy returns a fresh manager
            // with default state.
            return mInstance!!
        }

        /**
         * Modes are single bits so indexStatus can hold several at once; from 1, addMedicalIndex
         * gives 1 or 2 = 3, addYuanFuIndex then 7, and removeMedical leaves 7 and not 2 = 5.
         */
        const val MODE_INSURANCE = 0X1
        const val MODE_MEDICAL = 0X2
        const val MODE_YUANFU = 0X4
    }
    //</editor-fold>

    private fun initHomeSwitchLayout(activity: Activity) {
        if (activity.isFinishing) {
            return
        }
        // Only one layout per manager; dismiss and destroy null it, which lets the next show build
        // a new one for the given activity.
        if (homeSwitchLayout != null) {
            return
        }
        homeSwitchLayout = HomeSwitchLayout(activity)
        statusCallback?.let {
            indexStatus.addOnPropertyChangedCallback(it)
        }

        homeSwitchLayout?.setOnButtonClickListener(object : HomeSwitchLayout.OnButtonClickListener {
            override fun onButtonClick(type: Int) {
                when (type) {
                    HomeSwitchLayout.TYPE_INSURANCE -> {
                        // Each branch records the previous mode and refreshes the buttons before
                        // telling the outside listener, so the listener already sees the new
                        // current mode.
                        indexLastMode = indexCurrentMode
                        indexCurrentMode = MODE_INSURANCE
                        switchIndex()
                        mSwitchClickListener?.onSwitchClick(MODE_INSURANCE)
                    }
                    HomeSwitchLayout.TYPE_MEDICAL -> {
                        indexLastMode = indexCurrentMode
                        indexCurrentMode = MODE_MEDICAL
                        switchIndex()
                        mSwitchClickListener?.onSwitchClick(MODE_MEDICAL)
                    }
                    HomeSwitchLayout.TYPE_YUANFU -> {
                        indexLastMode = indexCurrentMode
                        indexCurrentMode = MODE_YUANFU
                        switchIndex()
                        mSwitchClickListener?.onSwitchClick(MODE_YUANFU)
                    }
                }
            }

        })

    }

    // <editor-fold desc="public">
    fun addMedicalIndex(): HomeSwitchManager {
        indexStatus.set(indexStatus.get() or MODE_MEDICAL)
        // Refreshes the buttons at once if a layout exists; otherwise show applies the mask later.
        switchIndex()
        return this
    }

    fun addYuanFuIndex(): HomeSwitchManager {
        indexStatus.set(indexStatus.get() or MODE_YUANFU)
        switchIndex()
        return this
    }

    fun destroy() {
        try {
            statusCallback?.let {
                // Removed before indexStatus.set(1) so that the reset does not notify it.
                indexStatus.removeOnPropertyChangedCallback(it)
            }
            dismiss()
            indexStatus.set(1)
            statusCallback = null
            homeSwitchLayout?.removeFromParent()
            homeSwitchLayout = null
            mInstance = null
            dragViewLayout = null
            mSwitchClickListener = null
        } catch (e: Throwable) {
            // Failures are only logged, and only when they carry a message.
            e.message?.let { Logger.e(it) }
        }
    }

    fun dismiss() {
        if (homeSwitchLayout?.parent != null) {
            homeSwitchLayout?.removeFromParent()
        }
        // Dropped even when it was never attached, so show always builds a new layout afterwards.
        homeSwitchLayout = null

        // The dragViewLayout reference is kept; show replaces it the next time it attaches the
        // layout.
        dragViewLayout?.dismiss()
    }

    /**
     * The layout stays attached, so a later show takes the else branch and makes it visible again
     * instead of rebuilding it.
     */
    fun hide() {
        homeSwitchLayout?.setParentVisibility(false)
    }

    // 是否开通医疗板块
    fun hasMedical() = (indexStatus.get() and MODE_MEDICAL) != 0

    // 是否开通院福通板块
    fun hasYuanFu() = (indexStatus.get() and MODE_YUANFU) != 0

    /**
     * Checks only the current mode, not whether medical is enabled in indexStatus, which
     * hasMedical checks.
     */
    fun isMedical() = indexCurrentMode == MODE_MEDICAL

    fun removeMedical(): HomeSwitchManager {
        indexStatus.set(indexStatus.get() and MODE_MEDICAL.inv())
        switchIndex()
        return this
    }

    fun removeYuanFuIndex(): HomeSwitchManager {
        indexStatus.set(indexStatus.get() and MODE_YUANFU.inv())
        switchIndex()
        return this
    }

    fun resetIndexToLast() {
        indexCurrentMode = indexLastMode
    }

    /**
     * No switchIndex call here, so the buttons catch up on the next switchIndex or show.
     */
    fun setCurrentIndex(index: Int) {
        indexLastMode = indexCurrentMode
        indexCurrentMode = index
    }

    fun setOnSwitchClickListener(listener: OnSwitchClickListener) {
        mSwitchClickListener = listener
    }

    fun show(activity: Activity) {
        if (activity.isFinishing) {
            return
        }
        //初始化布局
        initHomeSwitchLayout(activity)

        // 1 means only the insurance bit is set, so there is nothing to switch to and the panel is
        // removed.
        if (indexStatus.get() == 1) {
            dismiss()
            return
        }
        switchIndex()

        // No parent means the layout is new or was dismissed, so it gets a new DragViewLayout;
        // otherwise it was only hidden and is shown again.
        if (homeSwitchLayout?.parent == null) {
            dragViewLayout = DragViewLayout(activity)
            try {

                dragViewLayout?.addView(homeSwitchLayout)
                dragViewLayout?.show()
            } catch (e: Throwable) {
                // Both views are torn down so a later show starts again from a detached layout.
                homeSwitchLayout?.removeFromParent()
                dragViewLayout?.dismiss()
                e.printStackTrace()
            }
        } else {
            homeSwitchLayout?.setParentVisibility(true)
        }
    }

    /**
     * Hides the current mode's button, shows insurance whenever it is not current, and shows
     * medical or yuanfu only if their bit is in indexStatus; for example, MODE_MEDICAL with
     * indexStatus 5 shows insurance and yuanfu. Any other mode changes nothing.
     */
    fun switchIndex() {
        when (indexCurrentMode) {
            MODE_INSURANCE -> {
                homeSwitchLayout?.apply {
                    setInsuranceVisibility(false)

                    setMedicalVisibility(hasMedical())

                    setYuanFuVisibility(hasYuanFu())

                }

            }
            MODE_MEDICAL -> {
                homeSwitchLayout?.apply {
                    setInsuranceVisibility(true)
                    setYuanFuVisibility(hasYuanFu())
                    setMedicalVisibility(false)
                }

            }
            MODE_YUANFU -> {
                homeSwitchLayout?.apply {
                    setInsuranceVisibility(true)
                    setYuanFuVisibility(false)
                    setMedicalVisibility(hasMedical())
                }

            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="inner class">
    interface OnSwitchClickListener {
        /**
         * @param mode [MODE_INSURANCE]有保险 [MODE_MEDICAL]健康 [MODE_YUANFU]医系通
         */
        fun onSwitchClick(mode: Int)
    }
    //</editor-fold>
}
