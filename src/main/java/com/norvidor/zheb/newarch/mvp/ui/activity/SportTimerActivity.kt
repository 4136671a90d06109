/*
 * Runs a walking or running session against StepService, showing live step count, elapsed time and
 * estimated distance, and hands the finished session to the presenter. initViews finds the views
 * and builds the request from stored location preferences. initData then reads the sport type and
 * starts and binds the service; initData writes mTvTitle, so initViews must run first. Once
 * connected, the service pushes updates through the registered callback. The click listener
 * handles pause, stop and quit. isBind guards every unbind so that unbindService runs at most
 * once, whichever exit path is taken.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager

import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.MedalPrices
import com.norvidor.zheb.newarch.data.entity.SportInfo
import com.norvidor.zheb.newarch.data.request.AddSportInfoRequest
import com.norvidor.zheb.newarch.mvp.dialog.GotMedalDialog
import com.norvidor.zheb.newarch.mvp.presenter.SportTimerPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.SportTimerContract
import com.norvidor.zheb.step.UpdateUiCallBack
import com.norvidor.zheb.step.service.StepService

import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import per.goweii.layer.core.Layer

class SportTimerActivity : BaseActivity<SportTimerContract.Presenter>(), SportTimerContract.View {
    private lateinit var mBtnBack: AppCompatImageButton
    private lateinit var mIvDistance: View
    private lateinit var mTvTitle: TextView
    private lateinit var mSportOnclickListener: SportOnclickListener
    private lateinit var mTvTitleDuration: AppCompatTextView
    internal lateinit var mTvDuration: AppCompatTextView
    private lateinit var mTvTitleStepCount: AppCompatTextView
    internal lateinit var mTvStepCount: AppCompatTextView
    internal lateinit var mTvDistanceKm: AppCompatTextView
    private lateinit var mBtnPlayer: AppCompatImageView
    private lateinit var mBtnStop: AppCompatImageView
    private lateinit var mClRoot: ConstraintLayout
    private var mStepService: StepService? = null
    /**
     * Selects the sport: 0 uses the walking step length, 1 the running step length; the title text
     * also follows it.
     */
    internal var type: Int = 0
    private lateinit var mAddSportInfoRequest: AddSportInfoRequest
    internal var mDistance = 0f
    /**
     * True only while a binding made by setupService is held; compareAndSet(true, false) lets
     * exactly one exit path unbind.
     */
    private val isBind = AtomicBoolean(false)

    var conn: ServiceConnection = object : ServiceConnection {
        @SuppressLint("SetTextI18n")
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The binder is cast to StepService.StepBinder to reach the running service instance.
            mStepService = (service as StepService.StepBinder).service
            mTvStepCount.text = "${mStepService?.stepCount} "
            mStepService?.registerCallback(object : UpdateUiCallBack {
                override fun updateUi(stepCount: Int) {
                    println("SportTimerActivity.onServiceConnected stepCount = ${stepCount}")
                    mTvStepCount.text = "$stepCount "
                    if (type == 0) {
                        // The Int product is divided by 100 before the Float division, so metres
                        // are truncated to whole numbers; for example, 1001 steps give 1001*68 =
                        // 68068, then 680 m, then 0.68 km.
                        mDistance = stepCount * SPORTWALKSTEPLENGTH / 100 / 1000F
                        // The distance field keeps its previous text until the estimate exceeds
                        // 0.01 km.
                        if (mDistance > 0.01) {
                            mTvDistanceKm.text = "%.2f ".format(mDistance)
                        }
                    } else if (type == 1) {
                        mDistance = stepCount * SPORTRUNSTEPLENGTH / 100 / 1000F
                        if (mDistance > 0.01) {
                            mTvDistanceKm.text = "%.2f ".format(mDistance)
                        }
                    }
                }

                // The service supplies the elapsed time already formatted as a string.
                override fun updateTimer(timer: String?) {
                    mTvDuration.text = "$timer "
                }
            })
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    /**
     * Asks before leaving; confirming unbinds if still bound and finishes without submitting a
     * record, while cancelling only closes the dialog.
     */
    private fun finishAlert() {
        val dialog = NormalDialog(this)
        dialog.setCancelTitle("取消")
        dialog.setConfirmTitle("确认")
        dialog.setTitle("退出将不会保存运动记录，您确定退出吗?")
        dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            override fun onClickNo(layer: Layer) {
                layer.dismiss()
            }

            override fun onClickYes(layer: Layer) {
                if (isBind.compareAndSet(true, false)) {
                    unbindService(conn)
                }
                finish()
            }

        })
        dialog.show()
    }

    /**
     * Holds the activity through a WeakReference, so clicks after the activity is collected are
     * ignored; the handler dispatches by comparing the clicked view with the activity's buttons.
     */
    class SportOnclickListener(activity: SportTimerActivity) : View.OnClickListener {
        private val mWeakReference: WeakReference<SportTimerActivity> = WeakReference(activity)
        override fun onClick(v: View?) {
            mWeakReference.get()?.let {
                when (v) {
                    it.mBtnBack -> {
                        it.finishAlert()
                    }
                    it.mBtnPlayer -> {
                        // Pause toggling does nothing until the service connection has delivered
                        // mStepService.
                        it.mStepService?.let { stepService ->
                            TransitionManager.beginDelayedTransition(it.mClRoot)
                            stepService.isPause = !stepService.isPause
                            // The stop button is shown only while paused, so stopping requires
                            // pausing first.
                            it.mBtnStop.visibility = if (!stepService.isPause) View.GONE else View.VISIBLE
                            it.mBtnPlayer.isSelected = stepService.isPause
                            it.mTvTitle.text = if (stepService.isPause) "暂停" else if (it.type == 0) "健走中" else "跑步中"
                        }
                    }

                    it.mBtnStop -> {
                        // A record is submitted only when distance, service time and step count
                        // are all positive; otherwise the session is dropped, and the activity
                        // unbinds and closes.
                        if (it.mDistance > 0 && it.mStepService!!.time > 0 && (it.mStepService?.stepCount ?: 0) > 0) {
                            it.mAddSportInfoRequest.apply {
                                distance = it.mDistance
                                // Maps type 0 to sport id 1 and type 1 to id 2; this overwrites
                                // the value set when the request was built.
                                sport_type_id = it.type + 1
                                start_time = TimeUtil.getDateYmdHms(Date())
                                duration = it.mStepService!!.time
                                steps = it.mStepService!!.stepCount
                                // Unlike the else branch, this path does not unbind or finish;
                                // showSportInfo does both.
                                it.mPresenter.addSportRecord(this)
                            }
                        } else {
                            it.unBind()
                            it.finish()
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sport_timer
    }

    override fun getTitleString(): String {
        return mTvTitle.text.toString()
    }

    /**
     * Clears any stale service reference, applies the type and title from the launch extras, then
     * starts the service.
     */
    override fun initData() {
        mStepService = null
        intent?.let { intent ->
            intent.extras?.let {
                type = it.getInt("type")
                mTvTitle.text = if (type == 0) "健走中" else "跑步中"
            }
        }
        setupService()
    }

    override fun initViews() {
        mTvTitle = findViewById(R.id.tv_title)
        mBtnBack = findViewById(R.id.btn_back)
        mIvDistance = findViewById(R.id.iv_distance)
        mTvDuration = findViewById(R.id.tv_duration)
        mTvTitleDuration = findViewById(R.id.tv_title_duration)
        mTvStepCount = findViewById(R.id.tv_step_count)
        mTvTitleStepCount = findViewById(R.id.tv_title_step_count)
        mBtnPlayer = findViewById(R.id.btn_player)
        mBtnStop = findViewById(R.id.btn_stop)
        mClRoot = findViewById(R.id.cl_root)
        mTvDistanceKm = findViewById(R.id.tv_distance_km)
        // Seeds the request with the stored city id and coordinates; distance, duration, steps,
        // start time and sport id are filled in when stop is pressed.
        mAddSportInfoRequest = AddSportInfoRequest(
            PreferenceUtils.getString(this, "loction_cityid", "0"),
            0F,
            0,
            PreferenceUtils.getDouble(this, "loction_latitude", 0.0),
            PreferenceUtils.getDouble(this, "loction_longtitude", 0.0),
            type + 1,
            "",
            0
        )
        mSportOnclickListener = SportOnclickListener(this)
        mBtnPlayer.isSelected = false
        mBtnBack.setOnClickListener(mSportOnclickListener)
        mBtnPlayer.setOnClickListener(mSportOnclickListener)
        mBtnStop.setOnClickListener(mSportOnclickListener)
    }

    /**
     * startService keeps StepService running independently of the binding; the result of
     * bindService records whether a binding exists to release later.
     */
    private fun setupService() {
        val intent = Intent(this, StepService::class.java)
        startService(intent)
        isBind.set(bindService(intent, conn, Context.BIND_AUTO_CREATE))
    }

    /**
     * Unbinds only if currently bound; showProgress is a no-op in this activity.
     */
    private fun unBind() {
        if (isBind.compareAndSet(true, false)) {
            showProgress("")
            unbindService(conn)
        }
    }

    /**
     * Back presses go through the same confirmation as the back button instead of closing
     * directly.
     */
    override fun onBackPressed() {
        finishAlert()
    }

    /**
     * Drops the service reference; this method does not unbind itself.
     */
    override fun onDestroy() {
        hideProgress()
        mStepService = null
        super.onDestroy()
    }

    /**
     * Shows the earned medals, and opens the session summary only after the medal dialog is
     * dismissed.
     */
    override fun showNewMedal(list: MedalPrices, sportInfo: SportInfo) {
        val dialog = GotMedalDialog(this)
        dialog.show()
        dialog.setMedalPrices(list)
        dialog.setOnDismissListener {
            showSportInfo(sportInfo)
        }
    }

    /**
     * Releases the service, opens DailySportActivity with the record id passed as a string extra,
     * and closes this screen.
     */
    override fun showSportInfo(sportInfo: SportInfo) {
        unBind()
        Intent(this, DailySportActivity::class.java).apply {
            putExtra("sport_record", "${sportInfo.id}")
            startActivity(this)
        }
        finish()
    }

    companion object {
        // Step lengths in centimetres, used to estimate the distance in km
        const val SPORTRUNSTEPLENGTH = 75
        const val SPORTWALKSTEPLENGTH = 68

        /**
         * Builds the launch intent; the "type" extra is what initData reads.
         */
        fun getInstance(context: Context, type: Int): Intent {
            return Intent(context, SportTimerActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putInt("type", type)
                this.putExtras(bundle)
            }
        }
    }

    override fun tintStatusColor(): Int {
        return colorRes(com.norvidor.base_ui.R.color.color_deep_blue_sportrecord, this)
    }

    override fun tintStatus(): Boolean {
        return true
    }

    /**
     * Left empty, so progress calls from unBind and onDestroy show and hide nothing.
     */
    override fun hideProgress() {

    }

    /**
     * Keeps the display on for the whole session.
     */
    override fun keepScreenOn(): Boolean {
        return true
    }

    override fun showProgress(loadText: String) {

    }

    /**
     * Supplies the presenter that receives addSportRecord calls from the stop button.
     */
    override fun initPresenter(): SportTimerPresenter {
        return SportTimerPresenter(this)
    }
}
