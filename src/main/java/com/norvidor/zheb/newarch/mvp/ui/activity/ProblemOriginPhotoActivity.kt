/*
 * Shows the original images of a problem case in a three-column grid and previews one when it is
 * tapped. The launch intent carries either a whole case entity or a raw case id and number;
 * initData picks whichever is present and asks the presenter for the image list under the default
 * card's mcId. The presenter answers through showProgress, hideProgress and showOriginImageList,
 * which turns each image URL into a media item for the adapter. The view lookups run on first
 * access, so those fields must not be touched before the layout is inflated.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.PhotoLocalMedia
import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity
import com.norvidor.zheb.newarch.data.response.OriginImage
import com.norvidor.zheb.newarch.mvp.presenter.ProblemOriginPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.ProblemOriginContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.ProblemPhotoAdapter

/**
 * @description 查看原始影像
 */
class ProblemOriginPhotoActivity : BaseActivity<ProblemOriginContract.Presenter>(),
    ProblemOriginContract.View, View.OnClickListener {

    private val mIvBackXy: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.iv_back_xy)
    }
    private val mRvExist: RecyclerView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<RecyclerView>(R.id.rv_exist)
    }
    private val mPhotoPickerDialog: PhotoPickerDialog by lazy(LazyThreadSafetyMode.NONE) {
        PhotoPickerDialog(this)
    }

    /**
     * Read once from the intent and null when the id/number overload of getLaunchIntent was used,
     * which is the case initData tests for.
     */
    private val mProblemClaimDetail: ProblemCaseEntity? by lazy {
        intent.getParcelableExtra(EXTRA_PROBLEM_DETAIL)
    }

    private val card by lazy {
        EcardListHelper.getInstance().getDefaultCard()
    }
    private val mExistAdapter: ProblemPhotoAdapter by lazy { ProblemPhotoAdapter() }

    override fun initViews() {
        mIvBackXy.setOnClickListener(this)

        mRvExist.layoutManager = GridLayoutManager(this, 3)
        mRvExist.adapter = mExistAdapter
        // One white divider drawable serves both decorations, so lines appear between rows and
        // between columns; if it resolves to null, no dividers are added.
        ContextCompat.getDrawable(this, R.drawable.shape_divider_white)?.let {
            mRvExist.addItemDecoration(
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
                    .apply { setDrawable(it) })
            mRvExist.addItemDecoration(
                DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
                    .apply { setDrawable(it) })
        }
        mExistAdapter.setOnItemClickListener { adapter, _, position ->
            val list = (adapter as ProblemPhotoAdapter).data.toMutableList()
            mPhotoPickerDialog.previewPhotos(list, clickPosition = position)
        }
    }

    override fun initData() {
        // Held in a local so the null check smart-casts; the divisional case id is passed as a
        // String, or null when it is absent.
        val case = mProblemClaimDetail
        if (case != null) {
            mPresenter.getOriginImageList(
                card.mcId,
                case.divisionalCaseId?.toString(),
                case.divisionalCaseNo
            )
        } else {
            // Either extra may be null if the caller passed null, and it goes to the presenter as
            // is.
            val caseId = intent.getStringExtra(EXTRA_PROBLEM_CASE_ID)
            val caseNo = intent.getStringExtra(EXTRA_PROBLEM_CASE_NO)
            mPresenter.getOriginImageList(card.mcId, caseId, caseNo)
        }
    }

    override fun lightSystemUi() = true
    override fun getTitleString() = "原始影像"
    override fun getLayoutId() = R.layout.activity_problem_original
    override fun tintStatus() = true
    override fun tintStatusColor() = Color.WHITE

    override fun onClick(v: View?) {
        // Only the back arrow is registered with this listener, so no other view reaches finish.
        if (v == mIvBackXy) finish()
    }

    override fun initPresenter(): ProblemOriginPresenter = ProblemOriginPresenter(
        RetrofitManager.getInstance().apiService,
        this
    )

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.dismiss()
    }

    override fun showOriginImageList(list: List<OriginImage>) {
        // Each image's img URL becomes both stringPath and path, keeping the order: three images
        // yield three items, and an empty list yields an empty one.
        val photos = list.map {
            PhotoLocalMedia().apply {
                stringPath = it.img
                path = it.img
            }
        }
        mExistAdapter.updateList(photos)
    }

    companion object {
        const val EXTRA_PROBLEM_DETAIL = "problem_detail"
        const val EXTRA_PROBLEM_CASE_ID = "problem_case_id"
        const val EXTRA_PROBLEM_CASE_NO = "problem_case_no"

        fun getLaunchIntent(context: Context, detail: ProblemCaseEntity): Intent {
            return Intent(context, ProblemOriginPhotoActivity::class.java)
                .putExtra(EXTRA_PROBLEM_DETAIL, detail)
        }

        /**
         * Counterpart to the entity overload, for callers that hold only the case id and number;
         * initData reads these extras when no entity was sent.
         */
        fun getLaunchIntent(context: Context, caseID: String?, caseNo: String?): Intent {
            val intent = Intent(context, ProblemOriginPhotoActivity::class.java)
            intent.putExtra(EXTRA_PROBLEM_CASE_ID, caseID)
            intent.putExtra(EXTRA_PROBLEM_CASE_NO, caseNo)
            return intent
        }
    }
}
