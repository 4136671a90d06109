/*
 * Step-count screen built on BaseActivity. It supplies its layout and a StepCountPresenter, and
 * binds its eight views by id in initViews. Nothing is filled with data yet.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.mvp.presenter.StepCountPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.StepCountContract
import com.norvidor.zheb.view.StepCountView

/**
 * <pre>
 *     desc   : 首页-计步页面
 * </pre>
 */
class StepCountActivity : BaseActivity<StepCountContract.Presenter>(), StepCountContract.View {

    /**
     * Each lateinit view is assigned only in initViews, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBtnBack: AppCompatImageButton
    private lateinit var mTvTitle: TextView
    private lateinit var mBtnFamilies: AppCompatImageButton
    private lateinit var mBtnShare: AppCompatImageButton
    private lateinit var mIvBg: AppCompatImageView
    private lateinit var mIvDistance: StepCountView
    private lateinit var mTvMyRecordTitle: AppCompatTextView
    private lateinit var mRvWeek: RecyclerView

    override fun getLayoutId(): Int = R.layout.activity_sportrecord_step_count

    /**
     * The title comes from whatever tv_title shows in the layout. It therefore works only after
     * initViews has bound mTvTitle.
     */
    override fun getTitleString(): String = mTvTitle.text.toString()

    override fun initViews() {
        mBtnBack = findViewById(R.id.btn_back)
        mTvTitle = findViewById(R.id.tv_title)
        mBtnFamilies = findViewById(R.id.btn_families)
        mBtnShare = findViewById(R.id.btn_share)
        mIvBg = findViewById(R.id.iv_bg)
        mIvDistance = findViewById(R.id.iv_distance)
        mTvMyRecordTitle = findViewById(R.id.tv_my_record_title)
        mRvWeek = findViewById(R.id.rv_week)
    }

    override fun initData() {

    }

    override fun initPresenter(): StepCountPresenter = StepCountPresenter()

    override fun showProgress(loadText: String) {

    }

    override fun hideProgress() {

    }

}
