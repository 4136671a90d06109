/*
 * Shows the user's current sport medal level. The presenter loads a SportMedalLevel, and the
 * activity picks the medal matching the current grade code. It fills the header with the icon,
 * name and distance progress and passes the full medal list to the adapter, while a skeleton
 * placeholder covers the list until the data arrives. The share button builds a ShareView, waits
 * two seconds on the back button's message queue, then saves the view's bitmap and opens the share
 * dialog; a completed share is reported to the presenter. The pending share Runnable is kept in a
 * field so repeated taps and onDestroy can cancel it.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.protocal.base.restful.entity.MedalBean
import com.norvidor.zheb.R
import com.norvidor.zheb.common.ShareConfig
import com.norvidor.zheb.common.ShareDataType
import com.norvidor.zheb.common.ShareManager
import com.norvidor.zheb.newarch.data.entity.SportMedalLevel
import com.norvidor.zheb.newarch.mvp.presenter.SportLevelPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.SportLevelContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.SportMedalLevelAdapter
import com.norvidor.zheb.utils.BitmapUtils
import com.norvidor.zheb.view.ShareView
import java.lang.ref.WeakReference

class SportLevelActivity : BaseActivity<SportLevelContract.Presenter>(), SportLevelContract.View {

    //基础控件
    private lateinit var mBtnBack: AppCompatImageButton
    private lateinit var mTvTitle: TextView
    private lateinit var mBtnShareLevel: AppCompatButton

    //等级
    private lateinit var mIvSportLevelMedal: AppCompatImageView
    private lateinit var mTvSportLevelName: AppCompatTextView
    private lateinit var mTvDistanceFraction: AppCompatTextView
    private lateinit var mPbDistance: ProgressBar

    //列表
    private lateinit var mRvLevel: RecyclerView

    private lateinit var mSportMedalLevelAdapter: SportMedalLevelAdapter

    /**
     * Medal whose grade_code equals the current grade code; stays null until showSportMedalLevel
     * finds a match, and the share flow reads it.
     */
    private var mMedalBean: MedalBean? = null


    private lateinit var mSportOnclickListener: SportOnclickListener

    /**
     * Created in initData, hidden once level data is shown, and cleared in onDestroy.
     */
    private var mSSLevel: SkeletonScreen? = null

    /**
     * At most one delayed share capture is pending; this holds it so it can be removed.
     */
    private var mShareTask: Runnable? = null

    /**
     * Holds the activity only through a WeakReference, so clicks do nothing once the activity has
     * been collected; inside run, the buttons and helpers resolve to that activity's members.
     */
    class SportOnclickListener(activity:SportLevelActivity): View.OnClickListener{

        private var mWeakReference: WeakReference<SportLevelActivity> = WeakReference(activity)

        override fun onClick(v: View?) {
            mWeakReference.get()?.run {
                when(v){
                    mBtnBack -> {
                        finish()
                    }
                    mBtnShareLevel -> {
                        val shareView = ShareView(this, mMedalBean)
                        shareView.alreadyToGenerate()
                        showProgress("正在生成图片")
                        // give the share view time to render before capturing it
                        mShareTask?.let { mBtnBack.removeCallbacks(it) }
                        val task = Runnable {
                            hideProgress()
                            // The bitmap is taken only now, after the delay, and written as PNG;
                            // the returned path is what the dialog shares.
                            val path = BitmapUtils.savePicPng(shareView.generateBitmap())
                            var shareConfig = ShareConfig()
                            shareConfig.withShowFamilyCircle(false)
                                .withShowCopy(false)
                                .withListener(object : PlatformActionListener{
                                    override fun onComplete(
                                        platform: Platform?,
                                        action: Int,
                                        res: HashMap<String, Any>?
                                    ) {
                                        // Only a completed share is reported; cancel and error
                                        // leave the presenter untouched.
                                        mPresenter.doShareSuccess()
                                    }

                                    override fun onCancel(platform: Platform?, action: Int) {

                                    }

                                    override fun onError(
                                        platform: Platform?,
                                        action: Int,
                                        t: Throwable?
                                    ) {

                                    }
                                })
                                .withShareDataType(ShareDataType.MEDAL)
                                .withShowMsg(false)
                            // If there is no medal or grade id, the Runnable returns here without
                            // a dialog, after the progress is hidden and the image already saved.
                            ShareManager.showSharePicDialog(this,mMedalBean?.medal_grade_id?:return@Runnable, path, shareConfig)

                        }
                        mShareTask = task
                        // Posting through mBtnBack runs the task on that view's UI thread after
                        // 2000 ms.
                        mBtnBack.postDelayed(task, 2000)




                    }
                }
            }
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sport_level
    }

    override fun initPresenter(): SportLevelPresenter {
        return SportLevelPresenter(this)
    }


    override fun tintStatus(): Boolean {
        return true
    }

    override fun tintStatusColor(): Int {
        return Color.parseColor("#3A4252")
    }

    /**
     * Reads the title view's text, so it needs initViews to have run first.
     */
    override fun getTitleString(): String {
        return mTvTitle.text.toString()
    }


    override fun showProgress(loadText: String) {
       mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.dismiss()
    }

    override fun initViews() {
        mBtnBack = findViewById(R.id.btn_back)
        mTvTitle = findViewById(R.id.tv_title)
        mBtnShareLevel = findViewById(R.id.btn_share_level)
        mIvSportLevelMedal = findViewById(R.id.iv_sport_level_medal)
        mTvSportLevelName = findViewById(R.id.tv_sport_level_name)
        mTvDistanceFraction = findViewById(R.id.tv_distance_fraction)
        mPbDistance = findViewById(R.id.pb_distance)
        mRvLevel = findViewById(R.id.rv_level)
        mSportMedalLevelAdapter = SportMedalLevelAdapter()
        mSportOnclickListener = SportOnclickListener(this)
        // Both buttons share one listener, which tells them apart by comparing the clicked view.
        mBtnShareLevel.setOnClickListener(mSportOnclickListener)
        mBtnBack.setOnClickListener(mSportOnclickListener)
    }

    /**
     * The skeleton is bound with the real adapter and shown before the request, so the list shows
     * the placeholder layout with a 1000 ms animation until data arrives.
     */
    override fun initData() {
       mRvLevel.layoutManager = LinearLayoutManager(this)
        val builder = Skeleton.bind(mRvLevel)
        mSSLevel =  builder.adapter(mSportMedalLevelAdapter)
            .load(R.layout.item_sport_level_skeleton)
            .duration(1000)
            .show()
        mPresenter.getSportMedalLevel()
    }

    override fun onDestroy() {
        // Removing the pending task before teardown stops it from hiding progress or opening a
        // dialog on a destroyed activity.
        mShareTask?.let { mBtnBack.removeCallbacks(it) }
        mShareTask = null
        super.onDestroy()
        mSSLevel = null
    }

    override fun showSportMedalLevel(sportMedalLevel: SportMedalLevel) {
        sportMedalLevel.user_medal_dtos.forEach {
            // If several medals match, the last one wins; if none match, mMedalBean keeps its
            // previous value.
            if (it.grade_code == sportMedalLevel.current_grade_code){
                mMedalBean = it
            }
        }
        ImageLoader.loadImageGlide(mRequestManager,mIvSportLevelMedal, mMedalBean?.icon_src)
        mTvSportLevelName.text = mMedalBean?.medal_grade_name
        mPbDistance.max = 100
        // Percent of the next target, truncated: 12.5 km of 50 gives 0.25 × 100 = 25. A zero
        // target makes the floating division infinite or NaN, which toInt turns into Int.MAX_VALUE
        // or 0.
        mPbDistance.progress = sportMedalLevel.accumulation.div(sportMedalLevel.next_level_target).times(100).toInt()

        // One decimal for distance and an integer target, for example "12.5/50公里".
        val format = String.format("%.1f/%d公里", sportMedalLevel.accumulation, sportMedalLevel.next_level_target)

        mTvDistanceFraction.text = format
        mSSLevel?.hide()
        // The adapter gets every medal, not just the current one, after the skeleton is hidden.
        mSportMedalLevelAdapter.update(sportMedalLevel.user_medal_dtos)
    }



}
