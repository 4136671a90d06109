/*
 * Screen showing the user's sport summary: the avatar, name, level, medal count, today's steps, a
 * seven-column week grid and a tabbed pager of timer pages. initViews binds every view and
 * attaches one shared click listener. initData wires the tabs, pager and grid, then asks the
 * presenter for weekly data for today's date. The presenter answers through showSportRecordWeekly,
 * showDailySportInfo and showTodayStep. The firstLoad flag lets onResume repeat the request only
 * after the first daily info has arrived, and clicks route by view identity through a listener
 * that holds the activity weakly.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_utils.customized.CustomFunctionNameHelper
import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.base_utils.utils.ImageLoader
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.zheb.R
import com.norvidor.zheb.common.ShareConfig
import com.norvidor.zheb.common.ShareDataType
import com.norvidor.zheb.common.ShareManager
import com.norvidor.zheb.newarch.data.entity.DailySportInfo
import com.norvidor.zheb.newarch.data.entity.DailyStatus
import com.norvidor.zheb.newarch.data.entity.TodayInfo
import com.norvidor.zheb.newarch.mvp.presenter.SportRecordManagerPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.SportRecordManagerContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.SportRecordPagerAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.SportWeekAdapter
import com.norvidor.zheb.newarch.mvp.ui.fragment.TimerFragment
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.view.ImageCircleView
import java.lang.ref.WeakReference
import java.util.Date

/**
 *  desc   : 运动管理
 */

class SportRecordManagerActivity :
    BaseActivity<SportRecordManagerContract.Presenter>(),
    SportRecordManagerContract.View {

    private var pagerAdapter: SportRecordPagerAdapter? = null
    private var weekAdapter: SportWeekAdapter? = null
    /**
     * Stays true until showDailySportInfo runs. If the daily info never arrives, onResume never
     * refetches and the request in initData is the only one.
     */
    private var firstLoad: Boolean = true

    private lateinit var btn_back: AppCompatImageButton
    private lateinit var tv_title: TextView
    private lateinit var btn_families: AppCompatImageButton
    private lateinit var btn_share: AppCompatImageButton
    private lateinit var gl_top: Guideline
    private lateinit var iv_avatar: ImageCircleView
    private lateinit var tv_username: TextView
    private lateinit var tv_level: TextView
    private lateinit var btn_medal_count: AppCompatButton
    private lateinit var btn_my_sportrecord: AppCompatButton
    private lateinit var btn_daily_steps: AppCompatButton
    private lateinit var gl_userinfo: Guideline
    private lateinit var tl_sport: TabLayout
    private lateinit var tv_title_sport_week: TextView
    private lateinit var rv_week: RecyclerView
    private lateinit var btn_enter_calendar: AppCompatImageView
    private lateinit var ll_week: LinearLayout
    private lateinit var vp_timer: ViewPager
    private lateinit var btn_training: AppCompatButton
    private lateinit var mSportRecordManagerOnclickListener: SportRecordManagerOnclickListener

    override fun initViews() {
        btn_back = findViewById(R.id.btn_back)
        tv_title = findViewById(R.id.tv_title)
        btn_families = findViewById(R.id.btn_families)
        btn_share = findViewById(R.id.btn_share)
        gl_top = findViewById(R.id.gl_top)
        iv_avatar = findViewById(R.id.iv_avatar)
        tv_username = findViewById(R.id.tv_username)
        tv_level = findViewById(R.id.tv_level)
        btn_medal_count = findViewById(R.id.btn_medal_count)
        btn_my_sportrecord = findViewById(R.id.btn_my_sportrecord)
        btn_daily_steps = findViewById(R.id.btn_daily_steps)
        gl_userinfo = findViewById(R.id.gl_userinfo)
        tl_sport = findViewById(R.id.tl_sport)
        tv_title_sport_week = findViewById(R.id.tv_title_sport_week)
        rv_week = findViewById(R.id.rv_week)
        btn_enter_calendar = findViewById(R.id.btn_enter_calendar)
        ll_week = findViewById(R.id.ll_week)
        vp_timer = findViewById(R.id.vp_timer)
        btn_training = findViewById(R.id.btn_training)

        // Adapters are created here because initData installs them. If initData ran before
        // initViews, the pager would get a null adapter.
        pagerAdapter = SportRecordPagerAdapter(supportFragmentManager)
        weekAdapter = SportWeekAdapter()
        // One listener instance serves every clickable view below; onClick tells them apart by
        // comparing the clicked view with each field.
        mSportRecordManagerOnclickListener = SportRecordManagerOnclickListener(this)
        btn_back.setOnClickListener(mSportRecordManagerOnclickListener)
        btn_families.setOnClickListener(mSportRecordManagerOnclickListener)
        btn_share.setOnClickListener(mSportRecordManagerOnclickListener)
        iv_avatar.setOnClickListener(mSportRecordManagerOnclickListener)
        btn_my_sportrecord.setOnClickListener(mSportRecordManagerOnclickListener)
        btn_daily_steps.setOnClickListener(mSportRecordManagerOnclickListener)
        btn_training.setOnClickListener(mSportRecordManagerOnclickListener)
        ll_week.setOnClickListener(mSportRecordManagerOnclickListener)
        // Whether this tap does anything depends on tv_level.isEnabled, which showDailySportInfo
        // sets from the grade.
        tv_level.setOnClickListener(mSportRecordManagerOnclickListener)
        btn_medal_count.setOnClickListener(mSportRecordManagerOnclickListener)
    }

    override fun initData() {
        // getTitleString later reads this same text back from tv_title.
        tv_title.text = CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YDGL)

        vp_timer.adapter = pagerAdapter
        vp_timer.currentItem = 0
        // Keeps one page on each side of the current page alive, so switching to a neighbouring
        // tab does not recreate its fragment.
        vp_timer.offscreenPageLimit = 1
        // setupWithViewPager builds the tabs from the adapter's pages and keeps them in step with
        // swipes. The extra listener below also moves the pager to the tapped tab's position.
        tl_sport.setupWithViewPager(vp_timer)
        tl_sport.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                vp_timer.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Seven columns, so a list of seven DailyStatus items fills exactly one row, and any items
        // past seven wrap onto a new row.
        rv_week.layoutManager = GridLayoutManager(this, 7)
        rv_week.adapter = weekAdapter
        // Taps on the grid would otherwise be taken by the RecyclerView, so onRecyclerTouch
        // forwards them to the parent's click handling.
        rv_week.setOnTouchListener { v, event -> onRecyclerTouch(v, event) }

        ImageLoader.loadImageGlide(
            mRequestManager,
            iv_avatar,
            UserStateHelper.getInstance().userHeadThumb,
            R.drawable.me_message_head_portrait_two
        )
        tv_username.text = UserStateHelper.getInstance().user.real_name

        // Starts the first load for the week containing today; the presenter's replies drive the
        // show methods below.
        mPresenter.getSportRecordWeekly("WEEK", TimeUtil.getDateYmd(Date()))
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume, because initData has just made the same request. After daily
        // info has arrived once, each return to this screen reloads the week.
        if (!firstLoad) {
            mPresenter.getSportRecordWeekly("WEEK", TimeUtil.getDateYmd(Date()))
        }
    }

    // Passes a finished touch on the week list to its parent as a click
    private fun onRecyclerTouch(v: View?, event: MotionEvent): Boolean {
        // actionMasked strips the pointer index bits, so a lift is recognised in multi-touch too.
        // ACTION_CANCEL does not count as a click.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            (v?.parent as ViewGroup).performClick()
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still handles its own
        // scrolling and touch feedback.
        return false
    }

    override fun initPresenter() = SportRecordManagerPresenter(this)

    /**
     * Reads the view rather than a stored string, so it returns the custom name only after
     * initViews and initData have run.
     */
    override fun getTitleString() =
        tv_title.text.toString()

    override fun tintStatus() = true

    override fun tintStatusColor(): Int {
        return colorRes(com.norvidor.base_ui.R.color.color_deep_blue_sportrecord, this)
    }

    override fun getLayoutId() = R.layout.activity_sportrecordmanager_autosize

    override fun showSportRecordWeekly(list: List<DailyStatus>) {
        // Replaces the grid's contents with the presenter's list; if the adapter was never
        // created, the call does nothing.
        weekAdapter?.update(list)
    }

    override fun showDailySportInfo(dailySportInfo: DailySportInfo) {
        // Marks that real data has arrived, which enables the reload in onResume.
        firstLoad = false
        btn_medal_count.text = "运动勋章: ${dailySportInfo.sport_medal_count} 枚"
        // An empty grade gives an empty label, and the next line disables the level tap so there
        // is nothing to open.
        tv_level.text = if (dailySportInfo.current_grade.isEmpty()) "" else dailySportInfo.current_grade
        tv_level.isEnabled = dailySportInfo.current_grade.isNotEmpty()
        // Page i receives sport_record_sum[i]. With three pages, sums 0 to 2 are used and any
        // extra entries are ignored. A shorter list throws IndexOutOfBoundsException, and every
        // page must be a TimerFragment for the cast to succeed.
        for (i in 0 until pagerAdapter!!.count) {
            (pagerAdapter!!.getItem(i) as TimerFragment)
                .setKm(dailySportInfo.sport_record_sum[i])
        }
    }

    override fun showTodayStep(todayInfo: TodayInfo) {
        // A negative step count hides the button, while zero still shows it. For example, -1 gives
        // GONE, and 8000 shows the label with 8000 in bold.
        btn_daily_steps.visibility = if (todayInfo.todaySteps >= 0) View.VISIBLE else View.GONE
        if (todayInfo.todaySteps >= 0) {
            // Only the number after the label is bolded and drawn at 1.6 times the normal size;
            // the prefix keeps the button's own style.
            btn_daily_steps.text = SpannableStringUtils.getBuilder("今日步数:")
                .append("${todayInfo.todaySteps}")
                .setBold()
                .setProportion(1.6f)
                .create()
        }
    }

    /**
     * mLoading comes from BaseActivity; this View method and hideProgress below let the presenter
     * drive it.
     */
    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.dismiss()
    }

    /**
     * Holds the activity through a WeakReference, so a pending click does not keep a finished
     * activity in memory.
     */
    class SportRecordManagerOnclickListener(activity: SportRecordManagerActivity) : View.OnClickListener {
        private var mWeakReference: WeakReference<SportRecordManagerActivity>

        init {
            mWeakReference = WeakReference(activity)
        }

        override fun onClick(v: View?) {
            // Once the activity has been collected, get() returns null and the click is silently
            // ignored.
            var realActivity = mWeakReference.get()
            if (realActivity != null) {
                // Each branch compares the clicked view with a field of the activity; a view with
                // no matching branch falls through and does nothing.
                when (v) {
                    realActivity.btn_back -> {
                        realActivity.finish()
                    }
                    // The ll_week branch below opens the same screen, so the button and the week
                    // area lead to one place.
                    realActivity.btn_my_sportrecord -> {
                        realActivity.startActivity(
                            Intent(
                                realActivity,
                                SportRecordActivity::class.java
                            )
                        )
                    }
                    // The target screen is chosen by the name string passed to
                    // ActivityUtils.goToActivity; the btn_families branch uses the same routing.
                    realActivity.btn_daily_steps -> {
                        ActivityUtils.goToActivity(
                            "今日运动",
                            realActivity
                        )
                    }
                    realActivity.btn_training -> {
                        ActivityUtils.gotoFitnessCoach(realActivity, ActivityUtils.FITNESS_HOT_LIST)
                    }
                    // Appends a medalType query parameter so the medal wall page can filter to
                    // sport medals.
                    realActivity.btn_medal_count -> {
                        ActivityUtils.goToWebpage(
                            realActivity,
                            ActivityUtils.MY_MEDAL_WALL + "?medalType=运动勋章"
                        )
                    }
                    realActivity.ll_week -> {
                        realActivity.startActivity(
                            Intent(
                                realActivity,
                                SportRecordActivity::class.java
                            )
                        )
                    }
                    realActivity.tv_level -> {
                        realActivity.startActivity(
                            Intent(
                                realActivity,
                                SportLevelActivity::class.java
                            )
                        )
                    }
                    realActivity.btn_families -> {
                        ActivityUtils.goToActivity(
                            "运动管理家庭圈",
                            realActivity
                        )
                    }
                    realActivity.btn_share -> {
                        // The SPORT data type travels in the config, and the user's avatar
                        // thumbnail is passed as the share image beside the fixed title, text and
                        // link.
                        val config = ShareConfig().withShareDataType(ShareDataType.SPORT)
                        ShareManager.doShareTextConfig(
                            realActivity,
                            "运动管理",
                            "来和我一起运动吧，健康人生从每天万步开始！",
                            "https://www.sportapp.example/html/appDownload/downloading.html",
                            UserStateHelper.getInstance().userHeadThumb,
                            config
                        )
                    }
                }
            }
        }

    }
}
