/*
 * Shows a confirmation dialog whose positive button is a CountDownButton that can run a countdown.
 * Each setter stores its value in a field and also applies it at once if the views already exist.
 * onCreateContent looks up the views, and onCreate then copies every stored value onto them and
 * starts the countdown when a duration is set. The Builder only collects values and passes them to
 * these setters in create().
 */
package com.norvidor.zheb.newarch.mvp.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.belvodor.lib.ui.widget.CountDownButton
import com.norvidor.zheb.R
import per.goweii.layer.core.Layer
import per.goweii.layer.core.ktx.cancelableOnClickKeyBack
import per.goweii.layer.core.ktx.onClickToDismiss
import per.goweii.layer.dialog.DialogLayer

/**
 * The view fields stay null until onCreateContent runs, so every view access is null-safe and each
 * value is also kept in a plain field for onCreate to apply later.
 */
class CountDownDialog(context: Context) : DialogLayer(context) {

    private var mTvDesc: TextView? = null
    private var mFlPositive: FrameLayout? = null
    private var mFlNegative: FrameLayout? = null
    private var mBtnPositive: CountDownButton? = null
    private var mBtnNegative: TextView? = null

    private var desc: String? = null

    /**
     * This default shows only when nothing replaces it, but Builder.create() passes every builder
     * field, so a Builder title left unset arrives as null and overwrites it.
     */
    private var negativeTitle: String? = "取消"

    /**
     * The same default rule applies here; in onCreate this title also becomes the countdown
     * button's init, counting and restart text.
     */
    private var positiveTitle: String? = "确定"

    /**
     * Null means no countdown is started. Example: on a new dialog, setDuration(0) or
     * setDuration(-5) leaves this null, so onCreate skips the timer.
     */
    private var duration: Int? = null

    /**
     * The action receives the dialog itself as the Layer, so the callback decides whether to call
     * dismiss() on it.
     */
    private var positiveAction: ((Layer) -> Unit)? = null

    fun setDesc(desc: String?) {
        this.desc = desc
        mTvDesc?.text = desc
    }

    fun setNegativeTitle(negativeTitle: String?) {
        this.negativeTitle = negativeTitle
        mBtnNegative?.text = negativeTitle
    }

    fun setPositiveTitle(positiveTitle: String?) {
        this.positiveTitle = positiveTitle
        mBtnPositive?.text = positiveTitle
    }

    // Only positive durations are accepted; others keep the previous value
    fun setDuration(duration: Int?) {
        if (duration != null && duration > 0) {
            this.duration = duration
            mBtnPositive?.setTotalTime(duration)
        }
    }

    /**
     * If the button already exists, its listener is replaced at once; otherwise the action is only
     * stored, and onCreate installs the listener from the field.
     */
    fun setPositiveAction(positiveAction: ((Layer) -> Unit)?) {
        this.positiveAction = positiveAction
        mBtnPositive?.setOnClickListener {
            positiveAction?.invoke(this@CountDownDialog)
        }
    }

    /**
     * Back key and outside touches never close the dialog. Only a click on fl_dialog_no dismisses
     * it automatically, while the positive button just runs positiveAction.
     */
    init {
        setContentView(R.layout.dialog_layer_countdown)
            .setBackgroundDimDefault()
            .setCancelableOnTouchOutside(false)
            .setCancelableOnKeyBack(false)
            .cancelableOnClickKeyBack(false)
            .onClickToDismiss(R.id.fl_dialog_no)
    }

    /**
     * onCreate reads these fields after its call to super.onCreate(), so the lookups must happen
     * here.
     */
    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = super.onCreateContent(inflater, parent)
        mTvDesc = view.findViewById(R.id.tv_dialog_description)
        mFlNegative = view.findViewById(R.id.fl_dialog_no)
        mFlPositive = view.findViewById(R.id.fl_dialog_yes)
        mBtnPositive = view.findViewById(R.id.btn_dialog_yes)
        mBtnNegative = view.findViewById(R.id.tv_dialog_no)
        return view
    }

    override fun onCreate() {
        super.onCreate()
        mTvDesc?.text = desc
        mBtnPositive?.text = positiveTitle
        // A null positive title set through the Builder leaves these countdown texts empty when
        // the dialog is created.
        mBtnPositive?.setInitCountDownText(positiveTitle.orEmpty())
        mBtnPositive?.setCountingDownText(positiveTitle.orEmpty())
        mBtnPositive?.setRestartCountDownText(positiveTitle.orEmpty())
        mBtnNegative?.text = negativeTitle
        // The listener is installed again here because setPositiveAction may have run before the
        // button existed, when it could only store the action.
        mBtnPositive?.setOnClickListener {
            positiveAction?.invoke(this@CountDownDialog)
        }
        // Example: with duration 5, the button gets a total time of 5, is disabled and then
        // started. Nothing in this class enables it again.
        duration?.let {
            if (it > 0) {
                mBtnPositive?.setTotalTime(it)
                mBtnPositive?.isEnabled = false
                mBtnPositive?.start()
            }
        }
    }

    class Builder() {

        private var desc: String? = null
        private var negativeTitle: String? = null
        private var positiveTitle: String? = null
        private var positiveAction: ((Layer) -> Unit)? = null
        private var duration: Int? = null

        fun setDesc(desc: String?): Builder {
            this.desc = desc
            return this
        }

        fun setNegativeTitle(negativeTitle: String?): Builder {
            this.negativeTitle = negativeTitle
            return this
        }

        fun setPositiveTitle(positiveTitle: String?): Builder {
            this.positiveTitle = positiveTitle
            return this
        }

        fun setPositiveAction(positiveAction: ((Layer) -> Unit)?): Builder {
            this.positiveAction = positiveAction
            return this
        }

        fun setDuration(duration: Int?): Builder {
            this.duration = duration
            return this
        }


        /**
         * The new dialog's views do not exist yet, so these setters only store values for onCreate
         * to apply later. A null or non-positive builder duration is dropped by setDuration, and
         * null titles overwrite the dialog defaults.
         */
        fun create(context: Context): CountDownDialog {
            return CountDownDialog(context).apply {
                this.setDesc(this@Builder.desc)
                this.setNegativeTitle(this@Builder.negativeTitle)
                this.setPositiveTitle(this@Builder.positiveTitle)
                this.setDuration(this@Builder.duration)
                this.setPositiveAction(this@Builder.positiveAction)
            }
        }
    }

}
