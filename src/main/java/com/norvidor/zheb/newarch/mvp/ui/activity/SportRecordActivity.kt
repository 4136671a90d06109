/*
 * Shows a paged list of sport records that can be filtered by sport type through a title spinner.
 * initViews binds the views and wires pull-to-refresh and load-more, and initData, which uses
 * those views, builds the spinner with a fixed "all sports" entry, sets up the record list, then
 * asks the presenter for the sport types and the first page of records. The presenter answers
 * through showSportType, which appends type names to the spinner, and showSportRecords, which
 * replaces or extends the list depending on mCurrentPage. mCurrentType and mCurrentPage are shared
 * by the spinner, refresh and load-more handlers and are set before every request.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.libraryrtc.widget.pip.addSelectedListener
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.SportRecord
import com.norvidor.zheb.newarch.data.entity.SportType
import com.norvidor.zheb.newarch.mvp.presenter.SportRecordPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.SportRecordContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.SportRecordAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.lang.ref.WeakReference

/**
 * 运动记录
 */
class SportRecordActivity : BaseActivity<SportRecordContract.Presenter>(), SportRecordContract.View {

    companion object {
        const val TYPE_TOTAL = 0
    }

    private lateinit var mBtnBack: AppCompatImageButton

    private lateinit var mSpinnerTitle: AppCompatSpinner
    private lateinit var mRecordAdapter: SportRecordAdapter
    private lateinit var mRvSportRecord: RecyclerView
    private lateinit var mSrlSportRecord: SmartRefreshLayout
    private lateinit var mTitleAdapter: SpinnerAdapter<String>
    private lateinit var mSportRecordOnclickListener: SportRecordOnclickListener

    /**
     * Null means all types; whatever this holds is passed to every getSportRecords call.
     */
    private var mCurrentType: String? = null
    private var mTitleList: List<SportType>? = null
    private var mRecords: MutableList<SportRecord>? = null
    /**
     * Page number starting at 1; when it is 1, showSportRecords treats the result as a fresh list
     * and clears old records.
     */
    private var mCurrentPage: Int = 1

    override fun getLayoutId() = R.layout.activity_sport_record

    override fun getTitleString() = "运动记录"

    override fun hideProgress() {
        mLoading.dismiss()
    }

    override fun initData() {
        mTitleAdapter =
            SpinnerAdapter<String>(this, R.layout.layout_spinner_sportrecord).apply {
                setDropDownViewResource(R.layout.item_spinner_sportrecord)
            }
        mSpinnerTitle.adapter = mTitleAdapter
        // This fixed entry sits at position 0, so spinner position p maps to mTitleList[p - 1];
        // for example position 2 selects mTitleList[1].
        mTitleAdapter.add("所有运动")

        mSpinnerTitle.setPopupBackgroundResource(R.drawable.shape_white_fill_stroke_corner)
        mSpinnerTitle.dropDownVerticalOffset = CommAppUtils.dip2px(applicationContext, 30f)
        mSpinnerTitle.addSelectedListener {
            // Stores the position so the drop-down can highlight it, and resets the page to 1 so
            // the new filter's result replaces the list.
            onItemSelected = { parent, view, position, id ->
                mTitleAdapter.selectedPosition = position

                if (position == 0) {
                    mCurrentType = null
                    mCurrentPage = 1
                    mPresenter.getSportRecords(null, 1)
                } else {
                    // If the types have not arrived yet, mTitleList is null and the request falls
                    // back to all records.
                    mCurrentType = mTitleList?.get(position - 1)?.id
                    mCurrentPage = 1
                    mPresenter.getSportRecords(mCurrentType, mCurrentPage)
                }
            }
        }

        // The adapter gets this same list object, so showSportRecords edits it in place and then
        // calls notifyDataSetChanged.
        mRecords = mutableListOf()
        mRecordAdapter = SportRecordAdapter(mRecords!!, mRequestManager)
        mRvSportRecord.layoutManager = LinearLayoutManager(this)
        mRvSportRecord.setHasFixedSize(true)
        mRvSportRecord.adapter = mRecordAdapter
        mRecordAdapter.setEmptyView(R.layout.layout_empty)
        mRvSportRecord.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mRecordAdapter.setOnItemClickListener { adapter, _, position ->
            startActivity(Intent(this, DailySportActivity::class.java).apply {
                putExtra("sport_record", "${(adapter.getItem(position) as SportRecord).id}")
            })
        }

        // Both requests go out together, so records may be shown before the spinner has any type
        // names.
        mPresenter.getSportType()
        mPresenter.getSportRecords(mCurrentType, mCurrentPage)
    }

    override fun initViews() {
        mBtnBack = findViewById(R.id.btn_back)
        mSpinnerTitle = findViewById(R.id.spinner_title)
        mRvSportRecord = findViewById(R.id.rv_sport_record)
        mSrlSportRecord = findViewById(R.id.srl_sport_record)

        mSportRecordOnclickListener = SportRecordOnclickListener(this)

        mBtnBack.setOnClickListener(mSportRecordOnclickListener)

        mSrlSportRecord.setOnRefreshListener {
            mCurrentPage = 1
            mPresenter.getSportRecords(mCurrentType, mCurrentPage)
        }

        mSrlSportRecord.setOnLoadMoreListener {
            // Pre-increment advances the page before the request; on page 1 this asks for page 2.
            mPresenter.getSportRecords(mCurrentType, ++mCurrentPage)
        }
    }

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun showSportRecords(sportRecords: List<SportRecord>) {
        // On page 1, which covers the first load, a filter change and a refresh, the list is
        // cleared and the refresh indicator ends; otherwise only the load-more indicator ends.
        mRecords?.let { list ->
            if (mCurrentPage == 1) {
                list.clear()
                mSrlSportRecord.finishRefresh()
            } else {
                mSrlSportRecord.finishLoadMore()
            }

            list.addAll(sportRecords)
        }

        // Load-more stays on only when a page has more than 20 items; a page of exactly 20 turns
        // it off.
        mSrlSportRecord.setEnableLoadMore(sportRecords.size > 20)
        mRecordAdapter.notifyDataSetChanged()
    }

    override fun showSportType(sportTypes: List<SportType>) {
        mTitleList = sportTypes
        // Names go after "所有运动", which gives the one-position offset used in the spinner listener;
        // each call appends again without clearing.
        mTitleAdapter.addAll(mTitleList!!.map {
            it.type_name
        })
    }

    override fun initPresenter() = SportRecordPresenter(this)

    override fun lightSystemUi() = true

    override fun tintStatusColor() = Color.WHITE

    override fun tintStatus() = true

    class SpinnerAdapter<T>(
        context: Context,
        resource: Int
    ) : ArrayAdapter<T>(context, resource) {
        /**
         * Starts at 0 to match the initial "all sports" entry and is updated by the spinner
         * listener.
         */
        var selectedPosition: Int = 0

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The cast requires the drop-down item layout's root to be a TextView.
            val view = super.getDropDownView(position, convertView, parent) as TextView
            if (selectedPosition == position) {
                view.setTextColor(0xFF373741.toInt())
                view.paint.isFakeBoldText = true
            } else {
                view.setTextColor(0xFF6D6D6D.toInt())
                view.paint.isFakeBoldText = false
            }

            return view
        }
    }

    class SportRecordOnclickListener(activity: SportRecordActivity) : View.OnClickListener {
        /**
         * Holding the activity weakly means the listener does not keep it alive; once it is
         * collected, clicks do nothing.
         */
        private var mWeakReference: WeakReference<SportRecordActivity> = WeakReference(activity)

        override fun onClick(v: View?) {
            mWeakReference.get()?.let { activity ->
                if (v == activity.mBtnBack)
                    activity.finish()
            }
        }
    }
}
