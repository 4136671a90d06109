/*
 * Shows one sport record on a screen with a header, a three-column grid of figures and a
 * horizontal list of achievements. The id comes from the launching intent, and initData passes it
 * to the presenter. The presenter's reply arrives in showSportRecord, which hides the skeleton
 * placeholders and fills both adapters. initData reads views and adapters that initViews assigns,
 * so initViews must run first. The nested decoration draws the divider lines between the grid
 * cells.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.SportRecord
import com.norvidor.zheb.newarch.mvp.presenter.DailySportPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.DailySportContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.AchievementAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.SportIndexAdapter
import com.norvidor.zheb.view.ImageCircleView
import java.lang.ref.WeakReference

class DailySportActivity : BaseActivity<DailySportContract.Presenter>(), DailySportContract.View {
    /**
     * Read from the intent extra keyed by EXTRA_SPORT_RECORD. If it is null, no request is sent
     * and the skeletons stay on screen.
     */
    private var mSportRecordId: String? = null

    private lateinit var mTvTitle: AppCompatTextView

    private lateinit var mBtnBack: AppCompatImageButton

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_sport
    }

    override fun getTitleString(): String {
        // Reads the title view, so it returns the date-and-sport text only after showSportRecord
        // has set it.
        return mTvTitle.text.toString()
    }

    override fun hideProgress() {
        mLoading.dismiss()
    }

    override fun initData() {
        mSportRecordId = intent.getStringExtra(EXTRA_SPORT_RECORD)
        ImageLoader.loadImageGlide(
            mRequestManager,
            mIvDailyAvatar,
            UserStateHelper.getInstance().getUserHeadThumb()
        )
        mTvUserName.text = UserStateHelper.getInstance().getUser().getReal_name()
        mRvDailySportDetail.layoutManager = GridLayoutManager(this, 3)
        mRvDailySportDetail.addItemDecoration(MDGridRvDividerDecoration(this))
        // The skeleton wraps the detail list with six placeholder rows of the skeleton layout
        // until hide is called in showSportRecord.
        mSSDetail = Skeleton.bind(mRvDailySportDetail)
            .adapter(mSportIndexAdapter)
            .load(R.layout.item_daily_sport_detail_skeleton)
            .count(6).show()
        mRvAchievements.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // No count is given here, so the skeleton library's default number of placeholder items is
        // shown.
        mSSAchievement = Skeleton.bind(mRvAchievements)
            .adapter(mAchievementAdapter)
            .load(R.layout.item_my_achievement_skeleton)
            .show()

        mSportRecordId?.let {
            mPresenter.getSportRecord(it)
        }
    }

    private lateinit var mIvDailyAvatar: ImageCircleView
    private lateinit var mTvDistanceCount: AppCompatTextView
    private lateinit var mTvUserName: AppCompatTextView
    private lateinit var mTvDate: AppCompatTextView
    private lateinit var mRvDailySportDetail: RecyclerView
    private lateinit var mSportIndexAdapter: SportIndexAdapter
    /**
     * Both skeleton screens are nullable so onDestroy can drop them and the safe calls in
     * showSportRecord do nothing afterwards.
     */
    private var mSSDetail: RecyclerViewSkeletonScreen? = null
    private var mSSAchievement: RecyclerViewSkeletonScreen? = null
    private lateinit var mRvAchievements: RecyclerView
    private lateinit var mAchievementAdapter: AchievementAdapter
    private lateinit var mGAchievement: Group
    /**
     * Kept as a field so the back button's listener refers to the activity only through a weak
     * reference.
     */
    private var mSportOnclickListener: SportOnclickListener? = null

    override fun initViews() {
        mBtnBack = findViewById(R.id.btn_back)
        mTvTitle = findViewById(R.id.tv_title)
        mTvDistanceCount = findViewById(R.id.tv_distance_count)
        mIvDailyAvatar = findViewById(R.id.iv_daily_avatar)
        mTvUserName = findViewById(R.id.tv_user_name)
        mTvDate = findViewById(R.id.tv_date)
        mRvDailySportDetail = findViewById(R.id.rv_daily_sport_detail)
        mRvAchievements = findViewById(R.id.rv_achievements)
        mGAchievement = findViewById(R.id.g_achievement)
        mSportIndexAdapter = SportIndexAdapter()
        mAchievementAdapter = AchievementAdapter(mRequestManager)
        // initData hands these adapters to Skeleton.bind, so they must be created here first.
        mSportOnclickListener = SportOnclickListener(this)
        mBtnBack.setOnClickListener(mSportOnclickListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the skeleton references after the superclass teardown.
        mSSAchievement = null
        mSSDetail = null
    }

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun showSportRecord(sportRecord: SportRecord) {
        // A sport_type_id of 1 picks the first label, and any other id falls back to the second.
        val sportName = if (sportRecord.sport_type_id == 1) "健走" else "跑步"
        mTvTitle.text = "${TimeUtil.getDateMD(sportRecord.start_time)}$sportName"
        // Distance gets two decimals, so 5.0 shows as "5.00". Calories and speed below use one and
        // two decimals the same way.
        mTvDistanceCount.text = String.format("%.2f", sportRecord.distance)
        mTvDate.text = TimeUtil.getDateMDHMZ(sportRecord.start_time)
        val sportIndexList = arrayListOf(
            Pair("平均配速", TimeUtil.secondToMS(sportRecord.pace)),
            Pair("时长", TimeUtil.secondToHMS(sportRecord.duration)),
            Pair("千卡", String.format("%.1f", sportRecord.calorie)),
            Pair("步数", sportRecord.steps.toString()),
            Pair("平均步数(步/分钟)", sportRecord.steps_average.toString()),
            Pair("平均速度(公里/小时)", String.format("%.2f", sportRecord.velocity_average))
        )
        // Hides the skeletons before the real data goes in.
        mSSDetail?.hide()
        mSSAchievement?.hide()
        mSportIndexAdapter.update(sportIndexList)
        // An empty achievement list hides the whole achievement group. The group is not made
        // visible again on a later non-empty call.
        if (sportRecord.sport_achievement_list.isEmpty()) {
            mGAchievement.visibility = View.GONE
        } else {
            mAchievementAdapter.update(sportRecord.sport_achievement_list)
        }
    }

    override fun initPresenter(): DailySportPresenter {
        return DailySportPresenter(this)
    }

    class SportOnclickListener(view: DailySportActivity) : View.OnClickListener {
        /**
         * A weak reference keeps the button's listener from holding the activity alive. If the
         * activity has been collected, the click does nothing.
         */
        private var mWeakReference = WeakReference(view)
        override fun onClick(v: View?) {
            mWeakReference.get()?.run {
                when (v) {
                    // Inside run, mBtnBack is the activity's own button, so only a click on that
                    // view finishes the screen.
                    mBtnBack -> {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Grid divider: draws a bottom and a right line for each cell,
     * skipping the outer edges of the grid.
     */
    class MDGridRvDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * The same drawable supplies the offsets in getItemOffsets and the lines drawn in onDraw.
         * Both assert it is non-null.
         */
        private val mDivider: Drawable?

        init {
            mDivider =
                ResourcesCompat.getDrawable(context.resources, R.drawable.line_divider, null)
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Casts without a check, so the decoration only works on a RecyclerView whose layout
            // manager is a GridLayoutManager.
            val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
            val orientation = (parent.layoutManager as GridLayoutManager).orientation

            val childLayoutPosition = parent.getChildLayoutPosition(view)

            // With spanCount 3 in vertical mode, positions 2, 5 and 8 end a row and reserve only a
            // bottom gap. Every other cell also reserves a right gap, and the last row still gets
            // the bottom gap.
            if (orientation == GridLayoutManager.VERTICAL && (childLayoutPosition + 1) % spanCount == 0) {
                outRect.set(0, 0, 0, mDivider!!.intrinsicHeight)
            } else if (orientation == GridLayoutManager.HORIZONTAL && (childLayoutPosition + 1) % spanCount == 0) {
                outRect.set(0, 0, mDivider!!.intrinsicWidth, 0)
            } else {
                outRect.set(0, 0, mDivider!!.intrinsicWidth, mDivider.intrinsicHeight)
            }
        }

        /**
         * Works on the children currently attached, indexed from 0, not on adapter positions. So
         * the skipped edges are judged among the visible cells.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
            val orientation = (parent.layoutManager as GridLayoutManager).orientation
            // Number of cells in the final row. For example, 7 children with 3 spans give 1. 6
            // children give 0, which becomes 3, because a full last row still has 3 cells.
            var lastRowCount = childCount % spanCount
            if (lastRowCount == 0) {
                lastRowCount = spanCount
            }
            for (i in 0 until childCount) {
                var isDrawRightLine = true
                var isDrawBottomLine = true

                if (orientation == GridLayoutManager.VERTICAL && (i + 1) % spanCount == 0) {
                    isDrawRightLine = false
                }
                // With 6 children and 3 spans, indices 3 to 5 form the last row and get no bottom
                // line. The right line is skipped for indices 2 and 5 above.
                if (orientation == GridLayoutManager.VERTICAL && i >= childCount - lastRowCount) {
                    isDrawBottomLine = false
                }
                // In horizontal mode the roles swap. Cells ending a span column lose the bottom
                // line, and cells in the final column lose the right line.
                if (orientation == GridLayoutManager.HORIZONTAL && (i + 1) % spanCount == 0) {
                    isDrawBottomLine = false
                }
                if (orientation == GridLayoutManager.HORIZONTAL && i >= childCount - lastRowCount) {
                    isDrawRightLine = false
                }

                if (isDrawBottomLine) {
                    drawHorizontalDivider(c, parent, i)
                }
                if (isDrawRightLine) {
                    drawVerticalDivider(c, parent, i)
                }
            }
        }

        private fun drawHorizontalDivider(c: Canvas, parent: RecyclerView, i: Int) {
            val childAt = parent.getChildAt(i)
            val layoutParams = childAt.layoutParams as RecyclerView.LayoutParams
            val top = childAt.bottom + layoutParams.bottomMargin
            val bottom = top + mDivider!!.intrinsicHeight
            val left = childAt.left - layoutParams.leftMargin
            // The horizontal line extends past the cell by the divider's width, so it reaches
            // under the right-hand vertical line at the corner.
            val right = childAt.right + layoutParams.rightMargin + mDivider.intrinsicWidth
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c)
        }

        private fun drawVerticalDivider(c: Canvas, parent: RecyclerView, i: Int) {
            val childAt = parent.getChildAt(i)
            val layoutParams = childAt.layoutParams as RecyclerView.LayoutParams
            // The vertical line starts 50 pixels below the cell top and ends 50 pixels above the
            // bottom line's end, so it does not run the cell's full height.
            val top = childAt.top - layoutParams.topMargin+50
            val bottom = childAt.bottom + layoutParams.bottomMargin + mDivider!!.intrinsicHeight-50
            val left = childAt.right + layoutParams.rightMargin
            val right = left + mDivider.intrinsicWidth
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c)
        }
    }

    companion object {
        /**
         * Intent extra key that initData reads the record id from. A caller must put the id under
         * this key.
         */
        const val EXTRA_SPORT_RECORD = "sport_record"
    }
}
