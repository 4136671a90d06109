/*
 * A button that counts down from totalTime seconds after start(). A shared java.util.Timer runs a
 * CountDownTask once a second on its own thread. The task decrements currentTime, notifies the
 * listener, prepares a label in a CountDownRunnable and posts it to the view. The view side sets
 * the text and enables the button only at zero, then cancels the task. Task and runnable hold the
 * button weakly, and cancelling clears both so queued work finds nothing.
 */
package com.belvodor.lib.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.belvodor.lib.ui.R
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

@SuppressLint("SetTextI18n")
class CountDownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.buttonStyle
) : androidx.appcompat.widget.AppCompatButton(context, attrs, defStyle) {

    companion object {
        const val PERIOD_TIME = 1000L
    }

    private var countDownTimeListener: CountDownTimeListener? = null
    private var timesOfCountDown = 0
    private var timer: Timer? = Timer("CountDownButtonTimer")
    private var timerTask: CountDownTask? = null
    private var totalTime: Int = 60
    /**
     * Written on the timer thread and read on the main thread; the getter is synchronized on the
     * button.
     */
    @get:Synchronized
    var currentTime: Int = 0
        private set
    private var initCountDownText = "发送"
    private var countingDownText = "已发送"
    private var restartCountDownText = "重新发送"

    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CountDownButton)
            initCountDownText =
                typedArray.getString(R.styleable.CountDownButton_initCountDownText) ?: initCountDownText
            countingDownText =
                typedArray.getString(R.styleable.CountDownButton_countingDownText)
                    ?: countingDownText
            restartCountDownText =
                typedArray.getString(R.styleable.CountDownButton_restartCountDownText) ?: restartCountDownText
            // Counted in ticks of PERIOD_TIME, that is seconds.
            totalTime = typedArray.getInt(R.styleable.CountDownButton_totalTime, totalTime)
            typedArray.recycle()

            // The initial label is only applied when XML attributes are present; a button built in
            // code keeps its default text here.
            text = initCountDownText
        }
        setLines(1)
        setMaxLines(1)
    }

    override fun onDetachedFromWindow() {
        // Cancelling clears the weak references so any pending tick or posted runnable does
        // nothing; the shared Timer itself stays alive.
        timerTask?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Stops the current countdown, restores the full time, re-enables the button and shows the
     * initial label.
     */
    fun reset() {
        timerTask?.cancel()
        handler.removeMessages(0)
        currentTime = totalTime
        isEnabled = true
        text = initCountDownText
    }

    fun setCountDownListener(listener: CountDownTimeListener) {
        countDownTimeListener = listener
    }

    fun setCountingDownText(text: String) {
        this.countingDownText = text
    }

    fun setInitCountDownText(text: String) {
        this.initCountDownText = text
        if (timesOfCountDown == 0) {
            this.text = text
        } else {
            this.text = restartCountDownText
        }
    }

    fun setRestartCountDownText(text: String) {
        this.restartCountDownText = text
    }

    fun setTotalTime(time: Int) {
        this.totalTime = time
    }

    fun start() {
        // A non-positive total skips the countdown and just leaves the button enabled.
        if (totalTime > 0) {
            currentTime = totalTime
            timerTask = CountDownTask(this)
            // The first run happens immediately, so with totalTime 3 the label shows (2), then
            // (1), then the restart text, and 1 is the last number displayed.
            timer?.schedule(timerTask, 0, PERIOD_TIME)
        } else {
            isEnabled = true
        }
    }

    interface CountDownTimeListener {
        fun onCountDown(currentTime: Int)
    }

    class CountDownTask(downButton: CountDownButton) : TimerTask() {
        private val viewWeakReference = WeakReference(downButton)
        private val runnable = CountDownRunnable(downButton)

        override fun run() {
            viewWeakReference.get()?.let {
                it.currentTime--
                runnable.currentTime = it.currentTime
                if (it.currentTime == 0) {
                    runnable.text = it.restartCountDownText
                } else {
                    runnable.text = it.countingDownText + "(" + it.currentTime + ")"
                }
            }
            // Called on the timer thread, not the main thread; it passes 0 if the button has
            // already been collected.
            viewWeakReference.get()?.countDownTimeListener?.onCountDown(currentTime = viewWeakReference.get()?.currentTime ?: 0)
            viewWeakReference.get()?.post(runnable)
        }

        override fun cancel(): Boolean {
            clear()
            return super.cancel()
        }

        fun clear() {
            viewWeakReference.clear()
            runnable.clear()
        }
    }

    class CountDownRunnable(view: CountDownButton) : Runnable {
        var currentTime = 0
        var text = ""
        private val viewWeakReference = WeakReference(view)

        override fun run() {
            viewWeakReference.get()?.apply {
                this.text = this@CountDownRunnable.text
                // Disabled on every tick except the last, which re-enables the button and stops
                // further ticks.
                isEnabled = this@CountDownRunnable.currentTime == 0
                if (this@CountDownRunnable.currentTime == 0) {
                    timerTask?.cancel()
                }
            }
        }

        fun clear() {
            viewWeakReference.clear()
        }
    }
}
