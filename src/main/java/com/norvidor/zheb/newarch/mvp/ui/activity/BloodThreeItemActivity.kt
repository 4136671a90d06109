/*
 * Shows a three-in-one screen for uric acid, blood sugar and total cholesterol: a cover-flow
 * carousel with the latest reading of each, a row of family members, and a history line chart for
 * the centered item. The presenter returns latest readings and history through the View callbacks,
 * which write into mMeasurementList at the POSITION indexes or redraw the one shared chart.
 * Startup waits for TTS to finish initializing, then requests Bluetooth permissions and, only if
 * all are granted, asks the presenter to start BLE with TOOBleCallback. That callback drives the
 * connection banner and spoken prompts, arms a 30-second timeout through TimeoutHandler, and opens
 * a measurement screen for each new meter reading.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.belvodor.common.permissionUtil.CustomOnPermissionCallback
import com.belvodor.lib.ui.widget.TextDrawableView
import com.hjq.permissions.XXPermissions
import com.norvidor.base_ui.PermissionInterceptorFactory
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_utils.customized.CustomFunctionNameHelper
import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.base_utils.data.entity.FamilyExtra
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.base_utils.utils.FamilyListHelper
import com.norvidor.base_utils.utils.SystemHelper
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.protocal.model.BloodSugar
import com.norvidor.protocal.model.UricAcid
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.ecard.dialog.BloodSugarDateDialog
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity
import com.norvidor.zheb.activity.home.ITtsManagerProvider
import com.norvidor.zheb.activity.home.ManagerCholesterolHelpActivity
import com.norvidor.zheb.activity.home.MeasureBloodSugarV2Activity
import com.norvidor.zheb.activity.home.MeasureCholesterolActivity
import com.norvidor.zheb.activity.home.MeasureUricAcidV2Activity
import com.norvidor.zheb.activity.home.TtsManagerProviderImpl
import com.norvidor.zheb.activity.home.logic.MeasureAssist
import com.norvidor.zheb.activity.personal.HealthMonitorActivity
import com.norvidor.zheb.activity.personal.MineRemindersActivity
import com.norvidor.zheb.bluetooth.BleHelper
import com.norvidor.zheb.bluetooth.IBleCallback
import com.norvidor.zheb.bluetooth.data.BTData
import com.norvidor.zheb.bluetooth.data.BloodSugarData
import com.norvidor.zheb.bluetooth.data.CholestenoneData
import com.norvidor.zheb.bluetooth.data.UricAcidData
import com.norvidor.zheb.bluetooth.device.BTDevice
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport
import com.norvidor.zheb.data.FcFamilyListHelper
import com.norvidor.zheb.data.HealthDataHelper
import com.norvidor.zheb.newarch.data.entity.BloodThreeItemEntity
import com.norvidor.zheb.newarch.data.entity.Cholesterol
import com.norvidor.zheb.newarch.data.old.respone.LatestBloodSugarsResponse
import com.norvidor.zheb.newarch.data.old.respone.LatestUricAcidsResponse
import com.norvidor.zheb.newarch.mvp.presenter.BloodThreeItemPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.BloodThreeItemContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.BloodThreeItemBaseAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.FamiliesBloodThreeItemAdapter
import com.norvidor.zheb.view.coverflow.CoverFlowLayoutManger
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import lecho.lib.hellocharts.view.LineChartView

class BloodThreeItemActivity :
    BaseActivity<BloodThreeItemContract.Presenter>(),
    BloodThreeItemContract.View,
    View.OnClickListener {
    companion object {
        /**
         * The three POSITION values are both carousel positions and indexes into mMeasurementList,
         * so they must match the order in which initMeasureData adds the entities: uric acid,
         * blood sugar, cholesterol.
         */
        const val POSITION_URIC_ACID = 0
        const val POSITION_BLOOD_SUGAR = 1
        const val POSITION_CHOLESTEROL = 2
        /**
         * Message code for TimeoutHandler; sendMessageTimeout posts it and removeMessageTimeout
         * cancels it.
         */
        const val MESSAGE_TIMEOUT = 1
        /**
         * Options shown by the blood sugar date dialog (before meal, after meal); the chosen one
         * is converted by CommAppUtils.bloodSugarTimeMeal into mBloodSugarTime.
         */
        val BLOOD_SUGAR_TIME = arrayOf("饭前", "饭后")
        /**
         * History period codes: held in mClassify, passed to the presenter's history queries and
         * mapped by MeasureAssist.getClassifyType for the chart.
         */
        const val CLASSIFY_MONTH = "M"
        const val CLASSIFY_SEASON = "Q"
        const val CLASSIFY_YEAR = "Y"
    }

    private lateinit var mTvBloodThreeConnectStatus: TextView
    private lateinit var mCoverFlowLayoutManger: CoverFlowLayoutManger
    private lateinit var mRvMeasurementThree: RecyclerView
    private lateinit var mMeasureAdapter: BloodThreeItemBaseAdapter
    /**
     * Always three entries once initMeasureData runs, indexed by the POSITION constants; the
     * adapter shows these same objects, so callbacks change a field and then call
     * notifyDataSetChanged.
     */
    private var mMeasurementList: MutableList<BloodThreeItemEntity> = mutableListOf()
    private lateinit var mRvFamilyBloodThree: RecyclerView
    private lateinit var mFamiliesAdapter: FamiliesBloodThreeItemAdapter
    private var mBloodSugarDialog: BloodSugarDateDialog? = null
    private var mFamily: FamilyExtra? = null
    /**
     * Starts from the meal interval for the current time and is replaced when the user picks an
     * option in the blood sugar dialog; it is sent with each Bluetooth blood sugar reading.
     */
    private var mBloodSugarTime = CommAppUtils.bloodSugarTimeMeal(CommAppUtils.intervalTimeMeal())
    private lateinit var mBtnBack: AppCompatImageButton
    private lateinit var mTvTitle: AppCompatTextView
    private lateinit var mLayoutAlert: View
    private lateinit var mTvOpenBluetooth: AppCompatTextView
    private lateinit var mIvAddFamilyAvatar: CircleImageView
    /**
     * Holds the key of the last reading that opened a measurement screen; a reading with the same
     * key is ignored so a repeated notification does not open the screen twice.
     */
    private var mUricAcidLastTime = "" // 上次蓝牙测量时间 用以做重复判定
    private var mBloodSugarLastTime = "" // 上次蓝牙测量时间 用以做重复判定
    private var mCholesterolLastTime = "" // 上次蓝牙测量时间 用以做重复判定
    private lateinit var mBtnExpand: AppCompatButton
    private lateinit var mIconExpandRight: AppCompatImageView
    private lateinit var mGroupChart: Group
    private lateinit var mTextMonth: AppCompatTextView
    private lateinit var mTextSeason: AppCompatTextView
    private lateinit var mTextYear: AppCompatTextView
    private lateinit var mLinechart: LineChartView
    private lateinit var mTextEmpty: AppCompatTextView
    private lateinit var mViewBottom: View
    private lateinit var mViewHistoryBg: ConstraintLayout
    /**
     * Selected history period; starts at month, matching mTextMonth being selected in initViews.
     */
    private var mClassify: String = CLASSIFY_MONTH
    private lateinit var mNsRoot: NestedScrollView
    private lateinit var mTvMeasureTips: TextDrawableView
    private val mTtsProvider: TtsManagerProviderImpl by lazy { TtsManagerProviderImpl() }
    private lateinit var mIvVoice: AppCompatCheckBox
    private lateinit var mTOOBleCallback: TOOBleCallback
    /**
     * Stays null until initBleSuccess runs, so every use goes through a safe call and does nothing
     * before then.
     */
    private var mBleHelper: BleHelper? = null
    private lateinit var mTvTendency: AppCompatTextView

    /**
     * Holds only the subscription from the latest refreshHistory call; onDestroy disposes it.
     */
    private var mDisposeGetHistory: Disposable? = null

    /**
     * Receives BLE events for this screen and holds the activity weakly, so any event that arrives
     * after the activity is collected is dropped.
     */
    class TOOBleCallback(bloodThreeItemActivity: BloodThreeItemActivity) : IBleCallback {
        private var weakReference: WeakReference<BloodThreeItemActivity> =
            WeakReference(bloodThreeItemActivity)

        override fun doByThirdSdk(
            device: BluetoothDevice?,
            btDevice: BTDevice?,
            rssi: Int,
            scanRecord: ByteArray?
        ) {
        }

        /**
         * Maps the scan state to the banner and spoken prompt: -1 Bluetooth off, 0 searching, 1
         * connected and measuring, 2 not found. Only state 0 arms the 30-second timeout; every
         * other state cancels it, so a device that connects in time never hits the failure
         * message.
         */
        override fun onBTStateChanged(state: Int) {
            val activity = weakReference.get()
            activity?.apply {
                when (state) {
                    -1 -> {
                        /*蓝牙未打开*/
                        ttsSpeak("请打开手机蓝牙")
                        // The banner is shown in every state; only the "open Bluetooth" button is
                        // toggled, and only state -1 shows it.
                        mLayoutAlert.visibility = View.VISIBLE
                        mTvOpenBluetooth.visibility = View.VISIBLE
                        removeMessageTimeout()
                    }
                    0 -> {
                        /*搜索设备*/
                        mLayoutAlert.visibility = View.VISIBLE
                        mTvOpenBluetooth.visibility = View.GONE
                        ttsSpeak("手机蓝牙已打开，请将对应试纸插入设备")
                        sendMessageTimeout()
                    }
                    1 -> {
                        /*使用中*/
                        mLayoutAlert.visibility = View.VISIBLE
                        ttsSpeak("设备连接成功，正在测量，请稍等")
                        mTvOpenBluetooth.visibility = View.GONE
                        removeMessageTimeout()
                    }
                    2 -> {
                        /*未发现*/
                        mLayoutAlert.visibility = View.VISIBLE
                        // This exact text is what the banner click in onClick compares against to
                        // open the help screen, so the two strings must stay the same.
                        ttsSpeak("设备连接失败，点击查看原因")
                        mTvOpenBluetooth.visibility = View.GONE
                        removeMessageTimeout()
                    }
                }
            }
        }

        /**
         * Ignores every data type except the three meters shown here; for those, it centers the
         * matching carousel item and opens its measurement screen with the raw data and
         * "singleview" false.
         */
        override fun onBTDataReceived(btData: BTData?) {
            if (btData !is BloodSugarData &&
                btData !is UricAcidData &&
                btData !is CholestenoneData
            ) {
                return
            }
            val activity = weakReference.get()
            activity?.apply {
                val data = btData
                if (data is BloodSugarData) {
                    mCoverFlowLayoutManger.scrollToPosition(POSITION_BLOOD_SUGAR)
                    // The key is computed from the year, month, day, hour, minute and the reading;
                    // it is stored only after the screen is opened, so the first reading with a
                    // new key always gets through.
                    val currentSugarDataTime =
                        (data.mYear + data.mMonth + data.mday + data.mHour + data.mMinute + data.bloodSugar).toString()
                    if (mBloodSugarLastTime == currentSugarDataTime) { // 与上次数据相同则视为重复
                        return@apply
                    }
                    val it = Intent(
                        activity,
                        MeasureBloodSugarV2Activity::class.java
                    )
                    it.putExtra("family", mFamiliesAdapter.selectedFamily)
                    it.putExtra("data", data)
                    it.putExtra("singleview", false)
                    // Only blood sugar also carries the meal timing chosen in the date dialog or
                    // derived at startup.
                    it.putExtra("bloodsugartime", mBloodSugarTime)
                    activity.startActivity(it)
                    mBloodSugarLastTime =
                        (data.mYear + data.mMonth + data.mday + data.mHour + data.mMinute + data.bloodSugar).toString()
                } else if (data is UricAcidData) {
                    mCoverFlowLayoutManger.scrollToPosition(POSITION_URIC_ACID)
                    val currentUricAcidDataTime =
                        (data.mYear + data.mMonth + data.mday + data.mHour + data.mMinute + data.mUricAcid).toString()
                    if (mUricAcidLastTime == currentUricAcidDataTime) { // 与上次数据相同则视为重复
                        return@apply
                    }
                    val it = Intent(
                        activity,
                        MeasureUricAcidV2Activity::class.java
                    )
                    it.putExtra("family", mFamiliesAdapter.selectedFamily)
                    it.putExtra("data", data)
                    it.putExtra("singleview", false)
                    activity.startActivity(it)
                    mUricAcidLastTime =
                        (data.mYear + data.mMonth + data.mday + data.mHour + data.mMinute + data.mUricAcid).toString()
                } else if (data is CholestenoneData) {
                    mCoverFlowLayoutManger.scrollToPosition(POSITION_CHOLESTEROL)
                    val currentCholesterolDataTime =
                        (data.mYear + data.mMonth + data.mday + data.mHour + data.mMinute + data.cholestenone).toString()
                    if (mCholesterolLastTime == currentCholesterolDataTime) { // 与上次数据相同则视为重复
                        return@apply
                    }
                    val it = Intent(
                        activity,
                        MeasureCholesterolActivity::class.java
                    )
                    it.putExtra("family", mFamiliesAdapter.selectedFamily)
                    it.putExtra("data", data)
                    it.putExtra("singleview", false)
                    activity.startActivity(it)
                    mCholesterolLastTime =
                        (data.mYear + data.mMonth + data.mday + data.mHour + data.mMinute + data.cholestenone).toString()
                }
            }
        }

        override fun onBTDeviceFound(device: BluetoothDevice?) {
        }

        override fun onLocalBTEnabled(enabled: Boolean) {
        }

        override fun onNotification() {}

        override fun onUnsteadyValue(value: Float) {}
    }

    /**
     * Delivers the connection timeout on the handler's thread; the weak reference lets the
     * activity be collected while a 30-second message is still pending.
     */
    class TimeoutHandler(activity: BloodThreeItemActivity) : Handler() {
        private val mReference: WeakReference<BloodThreeItemActivity>

        init {
            mReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_TIMEOUT -> {
                    val activity = mReference.get()
                    // A timeout is reported as state 2, so the banner shows the failure message,
                    // which then makes the banner open the help screen.
                    activity?.mTOOBleCallback?.onBTStateChanged(2)
                }
            }
        }
    }

    private val mHandler = TimeoutHandler(this)

    private fun removeMessageTimeout() {
        mHandler.removeMessages(MESSAGE_TIMEOUT)
    }

    /**
     * Cancels any pending timeout before posting a new one, so repeated searching states restart
     * the 30 seconds rather than stacking messages.
     */
    fun sendMessageTimeout() {
        removeMessageTimeout()
        mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30000)
    }

    override fun initPresenter(): BloodThreeItemPresenter {
        return BloodThreeItemPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_three_item
    }

    override fun tintStatus(): Boolean {
        return true
    }

    override fun tintStatusColor(): Int {
        return Color.parseColor("#83C6DB")
    }

    /**
     * Sets up the views and listeners. BLE only starts after TTS initialization, because
     * requestBlePermission is called from both TTS callbacks, whether init succeeded or failed.
     */
    override fun initViews() {
        mTtsProvider.initTtsManager(object : ITtsManagerProvider.Callback {
            override fun onInitComplete() {
                requestBlePermission() // 语音初始化完成后再请求蓝牙权限
            }

            override fun onInitFailed() {
                requestBlePermission()
            }
        })
        lifecycle.addObserver(mTtsProvider)
        mTOOBleCallback = TOOBleCallback(this@BloodThreeItemActivity)
        mRvMeasurementThree = findViewById(R.id.rv_measurement_three)
        mBtnBack = findViewById(R.id.btn_back)
        mTvTitle = findViewById(R.id.tv_title)
        mTvBloodThreeConnectStatus = findViewById(R.id.tv_blood_three_connect_status)
        mRvFamilyBloodThree = findViewById(R.id.rv_family_blood_three)
        mLayoutAlert = findViewById(R.id.v_connect_tips_banner_bg)
        mTvOpenBluetooth = findViewById(R.id.tv_open_bluetooth)
        mIvAddFamilyAvatar = findViewById(R.id.iv_add_family_avatar)
        mBtnExpand = findViewById(R.id.text_expand)
        mIconExpandRight = findViewById(R.id.icon_expand_right)
        mGroupChart = findViewById(R.id.group_chart)
        mTextMonth = findViewById(R.id.text_month)
        mTextSeason = findViewById(R.id.text_season)
        mTextYear = findViewById(R.id.text_year)
        mLinechart = findViewById(R.id.linechart)
        mTextEmpty = findViewById(R.id.text_empty)
        mViewBottom = findViewById(R.id.view_bottom)
        mViewHistoryBg = findViewById(R.id.view_history_bg)
        mNsRoot = findViewById(R.id.ns_root)
        mTvMeasureTips = findViewById(R.id.tv_measure_tips)
        mTvTendency = findViewById(R.id.tv_tendency)
        mIvVoice = findViewById(R.id.iv_voice)

        mTextMonth.isSelected = true

        mTvOpenBluetooth.setOnClickListener(this)
        mIvAddFamilyAvatar.setOnClickListener(this)
        mBtnExpand.setOnClickListener(this)
        mTextMonth.setOnClickListener(this)
        mTextSeason.setOnClickListener(this)
        mTextYear.setOnClickListener(this)
        mViewHistoryBg.setOnClickListener(this)
        mLayoutAlert.setOnClickListener(this)
        mTvMeasureTips.setOnClickListener(this)
        mBtnBack.setOnClickListener(this)
        // Writes the switch state into the TTS manager; onResume sets the switch back from that
        // same flag, so the two stay in step.
        mIvVoice.setOnCheckedChangeListener { _, isChecked ->
            mTtsProvider.ttsManager?.isEnable =
                isChecked
        }

        mMeasureAdapter = BloodThreeItemBaseAdapter()
        // With this layout manager the centered item is the selected one; its selection listener,
        // set below, keeps the adapter and the history chart in step with it.
        mCoverFlowLayoutManger = CoverFlowLayoutManger(false, false, true, 0.6f)
        mRvMeasurementThree.layoutManager = mCoverFlowLayoutManger
        mRvMeasurementThree.setHasFixedSize(true)
        mRvMeasurementThree.adapter = mMeasureAdapter
        // The meal-time picker opens only for the date view of the blood sugar card while that
        // card is the selected one; taps on other cards' children are ignored.
        mMeasureAdapter.setOnItemChildClickListener { _, view, position ->
            if (mMeasureAdapter.mSelectedPosition == POSITION_BLOOD_SUGAR &&
                view.id == R.id.tv_measure_sugar_date
            ) {
                // One dialog is created lazily and reused; its option list and listener are set
                // again on each open.
                if (mBloodSugarDialog == null) {
                    mBloodSugarDialog = BloodSugarDateDialog(this)
                }
                val initList: MutableList<String> = ArrayList()
                Collections.addAll(initList, *BLOOD_SUGAR_TIME)
                mBloodSugarDialog?.apply {
                    setDateList(initList)
                    setItemSelectListener { any ->
                        val curTimeTv = view as TextView
                        val bloodSugarTime = any as String
                        curTimeTv.text = bloodSugarTime
                        // The chosen label is shared through HealthDataHelper and also kept
                        // locally in converted form for the next Bluetooth reading.
                        HealthDataHelper.getInstance().notifyMeasureTime(bloodSugarTime)
                        // 测量时间
                        mBloodSugarTime = CommAppUtils.bloodSugarTimeMeal(bloodSugarTime)
                    }
                    show()
                    setStyle(Color.parseColor("#328CC6"))
                }
            }
        }
        // Tapping a side card scrolls it to the center; tapping the centered card opens its saved
        // record, but only when a measureId is present, which the getLast*Success callbacks set or
        // clear.
        mMeasureAdapter.setOnItemClickListener { _, view, position ->
            if (position == mMeasureAdapter.mSelectedPosition) {
                val entity = mMeasureAdapter.getItem(position)
                if (!TextUtils.isEmpty(entity?.measureId)) {
                    when (position) {
                        POSITION_URIC_ACID -> {
                            val it = Intent(
                                this,
                                MeasureUricAcidV2Activity::class.java
                            )
                            it.putExtra("family", mFamiliesAdapter.selectedFamily)
                            it.putExtra("measure_id", entity?.measureId)
                            it.putExtra("singleview", true)
                            // Opens the record with "singleview" true and its measure_id, unlike
                            // the Bluetooth path, which passes "singleview" false and the live
                            // data; request code 101 is shared by all three cards.
                            startActivityForResult(it, 101)
                        }

                        POSITION_BLOOD_SUGAR -> {
                            val it = Intent(
                                this,
                                MeasureBloodSugarV2Activity::class.java
                            )
                            it.putExtra("family", mFamiliesAdapter.selectedFamily)
                            it.putExtra("measure_id", entity?.measureId)
                            it.putExtra("singleview", true)
                            startActivityForResult(it, 101)
                        }

                        POSITION_CHOLESTEROL -> {
                            val it = Intent(
                                this,
                                MeasureCholesterolActivity::class.java
                            )
                            it.putExtra("family", mFamiliesAdapter.selectedFamily)
                            it.putExtra("measure_id", entity?.measureId)
                            it.putExtra("singleview", true)
                            startActivityForResult(it, 101)
                        }
                    }
                }
            } else {
                mCoverFlowLayoutManger.smoothScrollToPosition(
                    mRvMeasurementThree,
                    mCoverFlowLayoutManger.getState(),
                    position
                )
            }
        }
        // Fires when a new card settles in the center: the adapter's highlight moves and the chart
        // reloads for that item.
        mCoverFlowLayoutManger.setOnSelectedListener { position ->
            mMeasureAdapter.selectPosition(position)
            refreshHistory()
        }

        val linearLayoutManager1 = LinearLayoutManager(
            this@BloodThreeItemActivity,
            LinearLayoutManager.HORIZONTAL, false
        )
        mRvFamilyBloodThree.layoutManager = linearLayoutManager1
        mFamiliesAdapter = FamiliesBloodThreeItemAdapter(mRequestManager)
        mRvFamilyBloodThree.adapter = mFamiliesAdapter

        // Changing family resets all three values to "--" until the presenter returns that
        // member's latest data, starts a new BLE scan, and reloads the history chart for the
        // centered card.
        mFamiliesAdapter.setOnItemClickListener { quickAdapter, _, position ->
            val adapter = quickAdapter as FamiliesBloodThreeItemAdapter
            adapter.selectPosition(position)
            mMeasurementList[POSITION_BLOOD_SUGAR].value = "--"
            mMeasurementList[POSITION_URIC_ACID].value = "--"
            mMeasurementList[POSITION_CHOLESTEROL].value = "--"
            mMeasureAdapter.notifyDataSetChanged()
            mPresenter.getLastAllData(adapter.selectedFamily)
            mBleHelper?.scanLeDevice(true)
            refreshHistory()
        }
    }

    /**
     * Runs after initViews. The chart is first drawn with no data for the default period, then the
     * family list is loaded before initMeasureData reads selectedFamily for the first history
     * query.
     */
    override fun initData() {
        mTvTitle.text = CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XYSX)
        // Set here as well as in onResume so that ttsSpeak can speak prompts that arrive before
        // the first onResume.
        isResume = true
        val type = MeasureAssist.getClassifyType(mClassify)
        MeasureAssist.showBloodSugarLinechartInThreeOnOne(type, mLinechart, null)
        getFamilyData(mFamily)
        initMeasureData()
    }

    /**
     * 初始化三合一测量项
     */
    private fun initMeasureData() {
        // Each entity starts with only a name and unit; value, time, color, state and measureId
        // are filled in later by the presenter callbacks.
        val entity1 = BloodThreeItemEntity()

        entity1.name = "尿酸"
        entity1.unit = "mmol/L"

        val entity2 = BloodThreeItemEntity()
        entity2.name = "血糖"
        entity2.record_time = ""
        entity2.unit = "mmol/L"

        val entity3 = BloodThreeItemEntity()
        entity3.name = "总胆固醇"
        entity3.unit = "mmol/L"

        mMeasurementList.add(entity1)
        mMeasurementList.add(entity2)
        mMeasurementList.add(entity3)

        mMeasureAdapter.update(mMeasurementList)
        // Blood sugar is centered first, which is why its history is the one fetched here, rather
        // than through refreshHistory.
        mCoverFlowLayoutManger.scrollToPosition(POSITION_BLOOD_SUGAR)
        mPresenter.getLastBloodSugarByDate(mFamiliesAdapter.selectedFamily, mClassify)
    }

    /**
     * Reads the centered position once, updates the chart heading and asks the presenter for that
     * item's history in the current period; the matching getLast*ByDate callback then redraws the
     * shared chart. Example: cholesterol centered with mClassify "Q" calls
     * getLastCholesterolByDate(selectedFamily, "Q").
     */
    private fun refreshHistory() {
        val observable = Observable.just(mCoverFlowLayoutManger.centerPosition)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        mDisposeGetHistory = observable.subscribe { centerPosition: Int ->
            when (centerPosition) {
                POSITION_URIC_ACID -> {
                    mTvTendency.text = "尿酸趋势"
                    mPresenter.getLastUricAcidByDate(mFamiliesAdapter.selectedFamily, mClassify)
                }
                POSITION_BLOOD_SUGAR -> {
                    mTvTendency.text = "血糖趋势"
                    mPresenter.getLastBloodSugarByDate(mFamiliesAdapter.selectedFamily, mClassify)
                }
                POSITION_CHOLESTEROL -> {
                    mTvTendency.text = "胆固醇趋势"
                    mPresenter.getLastCholesterolByDate(mFamiliesAdapter.selectedFamily, mClassify)
                }
            }
        }
    }

    /**
     * Builds the family row from the user's own family (including the user) followed by followed
     * people, then hands the whole list to the adapter.
     */
    private fun getFamilyData(family: FamilyExtra?) {
        // 添加自己家庭人员
        val list: MutableList<FamilyExtra> = java.util.ArrayList<FamilyExtra>()
        list.addAll(FcFamilyListHelper.getInstance().familyExtraIncludeMySelf)
        // 添加所有关注的人
        list.addAll(FamilyListHelper.getInstance().getConvertFamily(false))
        if (family != null) {
            for (item in list) {
                if (item!!.family_id == family.family_id) {
                    break
                }
            }
        }
        mFamiliesAdapter.update(list)
    }

    /**
     * Stores the helper the BLE setup produces; until this runs, rescans from family clicks or the
     * open-Bluetooth button do nothing.
     */
    override fun initBleSuccess(bleHelper: BleHelper) {
        mBleHelper = bleHelper
    }

    /**
     * Releases BLE, TTS and the latest history subscription before the base class tears down the
     * activity.
     */
    override fun onDestroy() {
        mBleHelper?.destroy()
        mTtsProvider.ttsManager?.release()
        mDisposeGetHistory?.dispose()
        super.onDestroy()
    }

    override fun getTitleString(): String {
        return mTvTitle.text.toString()
    }

    /**
     * Expects a non-null argument, because of the !! on the next line. A missing id only clears
     * measureId, so the card keeps its old value but no longer opens a record; a null record_value
     * leaves the card untouched.
     */
    override fun getLastBloodSugarSuccess(bloodSugar: BloodSugar?) {
        val value: BigDecimal?
        if (bloodSugar!!.blood_sugar_id != null) {
            value = bloodSugar.record_value
            value?.apply {
                mMeasurementList[POSITION_BLOOD_SUGAR].value = toString()
                val dateTime =
                    bloodSugar.record_date + " " + CommAppUtils.bloodSugarTimePoint(bloodSugar.time_point.toInt())
                mMeasurementList[POSITION_BLOOD_SUGAR].record_time = dateTime
                // A null risk_grade gives a null result, which leaves color and state null on the
                // card.
                val result = getBloodSugarColor(bloodSugar)
                mMeasurementList[POSITION_BLOOD_SUGAR].textBgColor = result?.textColor
                mMeasurementList[POSITION_BLOOD_SUGAR].state = result?.textDesc
                mMeasurementList[POSITION_BLOOD_SUGAR].measureId = bloodSugar.blood_sugar_id
                mMeasureAdapter.notifyDataSetChanged()
            }
        } else {
            mMeasurementList[POSITION_BLOOD_SUGAR].measureId = ""
        }
    }

    /**
     * A null result only clears measureId, so the shown value stays but tapping the card no longer
     * opens a record.
     */
    override fun getLastCholesterolSuccess(cholesterol: Cholesterol?) {
        if (cholesterol != null) {
            mMeasurementList[POSITION_CHOLESTEROL].value = cholesterol.record_value.toString()
            mMeasurementList[POSITION_CHOLESTEROL].record_time = cholesterol.record_time
            val result = getCholesterolColor(cholesterol)
            mMeasurementList[POSITION_CHOLESTEROL].textBgColor = result?.textColor
            mMeasurementList[POSITION_CHOLESTEROL].state = result?.textDesc
            mMeasurementList[POSITION_CHOLESTEROL].measureId = cholesterol.cholesterol_id
            mMeasureAdapter.notifyDataSetChanged()
        } else {
            mMeasurementList[POSITION_CHOLESTEROL].measureId = ""
        }
    }

    /**
     * Same rules as the blood sugar callback: a non-null argument is required, a missing id clears
     * measureId only, and a null value changes nothing.
     */
    override fun getLastUricAcidSuccess(uricAcid: UricAcid?) {
        val value: BigDecimal?
        if (uricAcid!!.uric_acid_id != null) {
            value = uricAcid.record_value
            value?.apply {
                mMeasurementList[POSITION_URIC_ACID].value = toString()
                // Unlike blood sugar, the time comes from record_time formatted by
                // TimeUtil.getDateYmdHms.
                val dateTime = TimeUtil.getDateYmdHms(uricAcid.record_time)
                mMeasurementList[POSITION_URIC_ACID].record_time = dateTime
                val result = getUricAcidColor(uricAcid)
                mMeasurementList[POSITION_URIC_ACID].textBgColor = result?.textColor
                mMeasurementList[POSITION_URIC_ACID].state = result?.textDesc
                mMeasurementList[POSITION_URIC_ACID].measureId = uricAcid.uric_acid_id
                mMeasureAdapter.notifyDataSetChanged()
            }
        } else {
            mMeasurementList[POSITION_URIC_ACID].measureId = ""
        }
    }

    /**
     * Views are matched by identity, so each branch corresponds to one of the listeners set in
     * initViews.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBtnBack -> {
                finish()
            }
            mTvMeasureTips -> {
                startActivity(
                    MineRemindersActivity.getLauncherIntent(
                        this,
                        1
                    )
                )
            }
            mLayoutAlert -> {
                // The banner only opens help while it shows the failure message set by state 2 or
                // by the timeout; in other states tapping it does nothing.
                if (TextUtils.equals("设备连接失败，点击查看原因", mTvBloodThreeConnectStatus.text)) {
                    val intent = Intent(
                        this,
                        ManagerCholesterolHelpActivity::class.java
                    )
                    startActivity(intent)
                }
            }
            mTvOpenBluetooth -> {
                mBleHelper?.doReSearch()
            }
            mIvAddFamilyAvatar -> {
                val intent = Intent(this, AddFamilySelectedListActivity::class.java)
                startActivity(intent)
            }
            mBtnExpand -> {
                // Posted so the scroll and transition run after the current layout pass; the chart
                // group and the empty text are shown or hidden together.
                mNsRoot.post {
                    TransitionManager.beginDelayedTransition(mViewHistoryBg)
                    mNsRoot.smoothScrollTo(mLinechart.x.toInt(), mLinechart.y.toInt())
                    val visibility = mGroupChart.visibility
                    if (visibility == View.GONE) {
                        mTextEmpty.visibility = View.VISIBLE
                        mGroupChart.visibility = View.VISIBLE
                    } else {
                        mTextEmpty.visibility = View.GONE
                        mGroupChart.visibility = View.GONE
                    }
                }
            }
            // Each period tab stores its code, reloads the history for the centered card, and
            // keeps exactly one tab selected.
            mTextMonth -> {
                mClassify = CLASSIFY_MONTH
                refreshHistory()
                mTextMonth.isSelected = true
                mTextSeason.isSelected = false
                mTextYear.isSelected = false
            }
            mTextSeason -> {
                mClassify = CLASSIFY_SEASON
                refreshHistory()
                mTextMonth.isSelected = false
                mTextSeason.isSelected = true
                mTextYear.isSelected = false
            }
            mTextYear -> {
                mClassify = CLASSIFY_YEAR
                refreshHistory()
                mTextMonth.isSelected = false
                mTextSeason.isSelected = false
                mTextYear.isSelected = true
            }
            // Opens the full history for the selected card, passing a different type number to
            // HealthMonitorActivity for each of the three items.
            mViewHistoryBg -> {
                when (mMeasureAdapter.mSelectedPosition) {
                    POSITION_CHOLESTEROL -> {
                        startActivity(
                            HealthMonitorActivity.getLauncherIntent(
                                this,
                                mFamiliesAdapter.selectedFamily,
                                7
                            )
                        )
                    }

                    POSITION_BLOOD_SUGAR -> {
                        startActivity(
                            HealthMonitorActivity.getLauncherIntent(
                                this,
                                mFamiliesAdapter.selectedFamily,
                                1
                            )
                        )
                    }

                    POSITION_URIC_ACID -> {
                        startActivity(
                            HealthMonitorActivity.getLauncherIntent(
                                this,
                                mFamiliesAdapter.selectedFamily,
                                5
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * True from initData or onResume until onStop; ttsSpeak reads it to decide whether to speak
     * aloud.
     */
    private var isResume = false

    override fun onPause() {
        super.onPause()
        mTtsProvider.ttsManager?.pauseTTS()
    }

    /**
     * Each return to the screen resumes TTS, reloads all three latest readings for the selected
     * family, and syncs the voice switch with the TTS manager's enabled flag.
     */
    override fun onResume() {
        isResume = true
        mTtsProvider.ttsManager?.resumeTTS()
        super.onResume()
        mPresenter.getLastAllData(mFamiliesAdapter.selectedFamily)
        // 获取切换后的语音设置
        val enable = mTtsProvider.ttsManager?.isEnable == true
        mIvVoice.isChecked = (enable)
    }

    override fun onStop() {
        isResume = false
        super.onStop()
    }

    /**
     * An empty or null result only shows the empty text and leaves the chart as it was; otherwise
     * the chart is redrawn for the current period with a transition on the history panel.
     */
    override fun getLastBloodSugarByDateSuccess(result: LatestBloodSugarsResponse?) {
        if (result == null || result.total_count <= 0) {
            mTextEmpty.visibility = View.VISIBLE
            return
        }
        mTextEmpty.visibility = View.GONE
        TransitionManager.beginDelayedTransition(mViewHistoryBg)
        val type = MeasureAssist.getClassifyType(mClassify)
        MeasureAssist.showBloodSugarLinechartInThreeOnOne(
            type,
            mLinechart,
            result.blood_sugar_list
        )
    }

    /**
     * Same empty handling as blood sugar; the chart is redrawn without a transition.
     */
    override fun getLastUricAcidByDateSuccess(response: LatestUricAcidsResponse?) {
        if (response == null || response.total_count <= 0) {
            mTextEmpty.visibility = View.VISIBLE
            return
        }
        mTextEmpty.visibility = View.GONE
        val type = MeasureAssist.getClassifyType(mClassify)
        MeasureAssist.showUricLinechartInThreeOnOne(type, mLinechart, response.list)
    }

    /**
     * An empty list counts as no data; this callback is given a plain list, not a response with
     * total_count.
     */
    override fun getLastCholesterolByDate(list: List<Cholesterol>) {
        if (list.isEmpty()) {
            mTextEmpty.visibility = View.VISIBLE
            return
        }
        mTextEmpty.visibility = View.GONE
        val type = MeasureAssist.getClassifyType(mClassify)
        MeasureAssist.showCholesterolLinechartInThreeOnOne(type, mLinechart, list)
    }

    override fun showProgress(loadText: String) {
    }

    override fun hideProgress() {
    }

    /**
     * Pairs the color and label that the getLast*Success callbacks copy into a card's textBgColor
     * and state.
     */
    class ResultDesc(var textColor: Int, var textDesc: String)

    /**
     * 获得尿酸颜色
     */
    private fun getUricAcidColor(uricAcid: UricAcid): ResultDesc? {
        /**
         * Null risk_grade returns null. Otherwise 0 gives normal, 1 gives low, and any other value
         * gives high; for example, grade 4 gives high.
         */
        val level = uricAcid.risk_grade
        level?.apply {
            return when (level.toByte()) {
                0.toByte() -> ResultDesc(
                    Color.parseColor("#5ca1ba"),
                    "正常"
                )
                1.toByte() -> ResultDesc(Color.parseColor("#20667c"), "偏低")
                else -> ResultDesc(Color.parseColor("#986f8f"), "偏高")
            }
        }
        return null
    }

    /**
     * 获得胆固醇颜色
     */
    private fun getCholesterolColor(cholesterol: Cholesterol): ResultDesc {
        // Grades 2 and 3 choose yellow and red; any other grade, including unknown values, falls
        // through to the default color, and only the color depends on the grade.
        when (cholesterol.risk_grade) {
            2 -> {
                return ResultDesc(Color.YELLOW, "正常")
            }
            3 -> {
                return ResultDesc(Color.RED, "正常")
            }
        }
        return ResultDesc(Color.parseColor("#437EBA"), "正常")
    }

    private fun getBloodSugarColor(bloodSugar: BloodSugar): ResultDesc? {
        // Null risk_grade returns null. Grades 0 to 5 each map to a fixed color and label, for
        // example 3 gives impaired fasting glucose; any other grade gives "no result".
        val level = bloodSugar.risk_grade
        level?.apply {
            when (level.toInt()) {
                0 -> return ResultDesc(Color.parseColor("#c8b354"), "正常")
                1 -> return ResultDesc(Color.parseColor("#c97818"), "异常")
                2 -> return ResultDesc(Color.parseColor("#c97818"), "偏高")
                3 -> return ResultDesc(Color.parseColor("#c97818"), "空腹血糖受损")
                4 -> return ResultDesc(Color.parseColor("#c97818"), "糖耐量减低")
                5 -> return ResultDesc(Color.parseColor("#c97818"), "异常")
                else -> return ResultDesc(Color.parseColor("#c8b354"), "无结果")
            }
        }
        return null
    }

    /**
     * Acts only when the text differs from the current status, so a state that repeats is neither
     * spoken twice nor rewritten. The label is updated even while paused; only the speech depends
     * on isResume.
     */
    fun ttsSpeak(text: String) {
        if (!TextUtils.equals(text, mTvBloodThreeConnectStatus.text)) {
            if (isResume) {
                mTtsProvider.ttsSpeak(text)
            }
            mTvBloodThreeConnectStatus.text = text
        }
    }

    /**
     * When SystemHelper.isAboveAndrS() is true it asks for the newer Bluetooth scan, connect and
     * advertise permissions; otherwise it asks for location, which older Android versions require
     * for BLE scanning. The interceptor receives a title and reason text to show the user.
     */
    private fun requestBlePermission() {
        // 需要的权限
        val permissions = if (SystemHelper.isAboveAndrS()) {
            arrayOf(
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE"
            )
        } else {
            arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        }
        XXPermissions.with(this)
            .permission(*permissions)
            .interceptor(
                PermissionInterceptorFactory.newInterceptorBlue(
                    "蓝牙智能设备",
                    "用于连接您的蓝牙设备，测量您的身体数据"
                )
            )
            .request(object : CustomOnPermissionCallback() {
                override fun onCancelSystemSettingDialog() {
                    finish()
                }

                // BLE starts only if every requested permission was granted; a partial grant
                // leaves the screen open with no scanning.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        mPresenter.initBle(mTOOBleCallback, BTDeviceSupport.DeviceType.THREEONONE)
                    }
                }

                // A normal denial closes the screen; when never is true, the screen stays open,
                // and closing the system settings dialog also finishes it through
                // onCancelSystemSettingDialog.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // 当前蓝牙权限未获得
                    if (!never) {
                        finish()
                    }
                }
            })
    }
}
