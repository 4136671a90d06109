/*
 * Shows a full-screen countdown, then opens SportTimerActivity with the type it was given. One
 * ViewPropertyAnimator shrinks and fades the image over one second per step. Its end listener
 * swaps the image, lowers currentTime, resets scale and alpha and starts the animation again, so
 * the listener drives the whole countdown. initData uses mIvSecond, which initViews assigns.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewPropertyAnimator
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView

import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.mvp.presenter.EmptyPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.EmptyContract

class CountDownActivity : BaseActivity<EmptyContract.Presenter>(), EmptyContract.View {
    private lateinit var mValueAnimator: ViewPropertyAnimator
    private lateinit var mIvSecond: AppCompatImageView
    private var type = 0
    /**
     * Trace: the end of step 3 loads ic_timer_2 and sets 2, the end of step 2 loads ic_timer_1 and
     * sets 1, and the end of step 1 launches the timer. That gives three one-second animations in
     * all.
     */
    private var currentTime = 3
    override fun getLayoutId(): Int {
        return R.layout.activity_count_down
    }

    override fun getTitleString(): String {
        return ""
    }

    override fun initData() {
        val intent = intent
        // The !! throws if the activity is started without extras; getInstance always attaches a
        // bundle.
        type = intent.extras!!.getInt("type", 0)
        mValueAnimator = mIvSecond.animate().setDuration(1000)
        mValueAnimator.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                when (currentTime) {
                    1 -> {
                        // Returning here skips the decrement and the restart, so no further
                        // animation is started after finish.
                        startActivity(SportTimerActivity.getInstance(this@CountDownActivity, type))
                        finish()
                        return
                    }
                    2 -> ImageLoader.loadDrawableGlide(
                        mRequestManager,
                        mIvSecond,
                        R.drawable.ic_timer_1
                    )
                    3 -> ImageLoader.loadDrawableGlide(
                        mRequestManager,
                        mIvSecond,
                        R.drawable.ic_timer_2
                    )
                }
                // Scale and alpha are reset to full before restarting, because the animator
                // targets absolute values: without the reset the next run would already be at 0.8
                // and 0.5 and nothing would visibly change.
                currentTime--
                mIvSecond.scaleX = 1f
                mIvSecond.scaleY = 1f
                mIvSecond.alpha = 1f
                mValueAnimator.scaleX(0.8f).scaleY(0.8f).alpha(0.5f).start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Starts the first step; every later step is chained from onAnimationEnd.
        mValueAnimator.scaleX(0.8f).scaleY(0.8f).alpha(0.5f).start()
    }

    override fun initViews() {
        mIvSecond = findViewById(R.id.iv_second)
    }

    override val isHideSystemUi: Boolean get() {
        return true
    }

    /**
     * Back presses are swallowed, so the countdown cannot be left early.
     */
    override fun onBackPressed() {}
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The fullscreen flag is set before super.onCreate runs, alongside isHideSystemUi
        // returning true.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun initPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    companion object {
        /**
         * Puts type in a Bundle under "type", the key that initData reads with getInt.
         */
        fun getInstance(context: Context, type: Int): Intent {
            val intent = Intent(context, CountDownActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("type", type)
            intent.putExtras(bundle)
            return intent
        }
    }
}
