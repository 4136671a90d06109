package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.drawableRes
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimCheckInfoAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.luck.picture.lib.entity.LocalMedia

@SuppressLint("NotifyDataSetChanged")
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    private lateinit var isShowStashLazy: Lazy<Boolean>
    private var mCurrentStep: STEP = STEP.STEP_FIRST
    internal lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    private lateinit var mCheckInfoAdapter: PhotoClaimCheckInfoAdapter
    internal lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    internal lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter
    internal lateinit var mImgStrType: String

    private fun initItemInfoRecyclerView() {
        mRvProgress.apply {
            // The span count equals the number of progress items, so all steps share one row with
            // one column each. GridLayoutManager rejects a span count below 1, so the progress
            // adapter must hold at least one item before this runs.
            layoutManager = GridLayoutManager(this@PhotoClaimActivity, mProgressAdapter.itemCount)
            adapter = mProgressAdapter
        }

        mBasicInfoAdapter = PhotoClaimAdapter()
        mRvBasicInfo.apply {
            layoutManager = LinearLayoutManager(this@PhotoClaimActivity)
            setHasFixedSize(false)
            this.adapter = mBasicInfoAdapter
        }
        mBasicInfoAdapter.setOnItemClickListener(mPhotoClaimOnClickListener)

        mClaimImageAdapter = PhotoClaimImageItemAdapter(mRequestManager)
        mRvClaimImage.apply {
            layoutManager = LinearLayoutManager(this@PhotoClaimActivity)
            setHasFixedSize(false)
            this.adapter = mClaimImageAdapter
        }
        mClaimImageAdapter.setOnImageClick { imagePosition, hasImage, imagePath, signature ->
            if (signature) {
                // A signature slot that already holds an image ignores the tap. Only an empty slot
                // opens the signature dialog.
                if (!hasImage) mSignatureDialog.show()
            } else {
                if (hasImage) {
                    // A single image is previewed, so the start index is 0.
                    mPhotoPickerDialog.previewPhotos(mutableListOf<LocalMedia>().apply {
                        this += LocalMedia().apply { path = imagePath }
                    }, null, 0, false)
                } else {
                    // 打开图片选择器，选择图片
                    mPresenter.pickPhoto(imagePosition)
                }
            }
        }
        mClaimImageAdapter.setOnUploadStatusClick { message ->
            showMessage(message)
        }

        ContextCompat.getDrawable(this, R.drawable.shape_divider_white_10dp)?.let {
            mRvClaimImage.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply { setDrawable(it) })
        }

        mPhotoAdapter = PhotoClaimMedicalAdapter(ArrayList(), mRequestManager)
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this@PhotoClaimActivity, 3)
        mRvMedicalPhotoClaim.apply {
            layoutManager = gridLayoutManager
            setHasFixedSize(false)
            // Nested scrolling is turned off so that the parent container scrolls this grid with
            // the rest of the page.
            isNestedScrollingEnabled = false
            adapter = mPhotoAdapter
        }
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Medical items (section headers) take all 3 columns so they start a new row, and
                // photos take 1 column each. The value 3 must match the span count given above.
                val multiItemEntity = mPhotoAdapter.data[position]
                return if (multiItemEntity is PhotoClaimMedicalItem) {
                    3
                } else {
                    1
                }
            }
        }
        drawableRes(R.drawable.shape_divider_white_10dp, this)?.let {
            mRvMedicalPhotoClaim.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply { setDrawable(it) })
        }

        mPhotoAdapter.setOnItemChildClickListener { baseAdapter, view, position ->
            when (view.id) {
                // 查看/选择大图
                R.id.iv_photo, R.id.iv_photo_add -> {
                    val multiItemEntity = baseAdapter.getItem(position)
                    if (multiItemEntity is PhotoVo &&
                        !(multiItemEntity.isEmpty || multiItemEntity.isAdd)) {
                        // 预览
                        if (!TextUtils.isEmpty(multiItemEntity.originalPath)) {
                            val selectedList = arrayListOf<LocalMedia>()
                            var currentPreviewIndex = -1
                            // Only photos with the tapped photo's classification are collected, so
                            // the preview swipes within that one group.
                            baseAdapter.data.forEach {
                                (it as? PhotoVo)?.also {  photoVo ->
                                    if (!photoVo.isEmpty && !photoVo.isAdd && photoVo.imageClassification == multiItemEntity.imageClassification) {
                                        if (TextUtils.equals(multiItemEntity.originalPath, photoVo.originalPath)) {
                                            // This index points into selectedList, which holds
                                            // only the filled photos of the same classification,
                                            // not into the adapter data. It stays -1 if no path
                                            // matches.
                                            currentPreviewIndex = selectedList.size
                                        }
                                        selectedList += LocalMedia().apply {
                                            this.path = photoVo.originalPath
                                        }
                                    }
                                }
                            }

                            // The classification is stored before the preview opens, so later
                            // handling applies to this group.
                            mImgStrType = multiItemEntity.imageClassification
                            mPhotoPickerDialog.previewPhotos(selectedList, null, currentPreviewIndex, true)
                        }
                    } else {
                        // 弹出PictureSelect
                        (multiItemEntity as? PhotoVo)?.also {  photoVo ->
                            mImgStrType = photoVo.imageClassification
                            mPresenter.pickPhoto(18)
                        }
                    }
                }

                // 删除
                R.id.iv_photo_delete -> {
                    mDeleteDialog.apply {
                        setTitle("确定删除这张图片吗？")
                        setCancelTitle("取消")
                        setConfirmTitle("确定")
                        // The listener keeps the position from the moment of the click. If the
                        // data changes while the dialog is open, that position may point to a
                        // different item.
                        setOnLayerClickListener(PhotoClaimDeleteClickListener(this@PhotoClaimActivity, position))
                        show()
                    }
                }

                // 查看失败状态
                R.id.v_upload_status -> {
                    (baseAdapter.getItem(position) as? PhotoVo)?.also { photoPath ->
                        if (photoPath.uploadStatus == 2) {
                            photoPath.uploadError?.let { showMessage(it) }
                        }
                    }
                }

            }
        }

        mCheckInfoAdapter = PhotoClaimCheckInfoAdapter(mRequestManager)
        val gridLayoutManager1: GridLayoutManager = GridLayoutManager(this@PhotoClaimActivity, 3)
        mRvCheckInfo.apply {
            layoutManager = gridLayoutManager1
            // This list keeps a fixed size, unlike the other lists, which can resize with their
            // content.
            setHasFixedSize(true)
            adapter = mCheckInfoAdapter
        }
        mRvCheckInfo.addItemDecoration(PhotoClaimCheckInfoAdapter.CustomItemDecoration())
        gridLayoutManager1.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The hard cast throws if an item in this adapter is not a MultiItemEntity.
                // Medical and claim items take the full row of 3.
                val multiItemEntity = mCheckInfoAdapter.data[position] as MultiItemEntity
                return if (multiItemEntity is PhotoClaimMedicalItem || multiItemEntity is PhotoClaimItem) {
                    3
                } else {
                    1
                }
            }
        }
        mCheckInfoAdapter.setOnItemChildClickListener { baseAdapter, view, position ->
            when (view.id) {
                R.id.iv_photo -> {
                    // This cast assumes the tapped view belongs to a PhotoVo row and throws
                    // otherwise. The preview that follows is opened with false, unlike the
                    // medical-photo preview that passes true.
                    val photo = baseAdapter.data[position] as PhotoVo
                    val selectedList = arrayListOf<LocalMedia>()
                    var currentPreviewIndex = -1
                    baseAdapter.data.forEach {
                        (it as? PhotoVo)?.also {  photoVo ->
                            if (!photoVo.isEmpty && !photoVo.isAdd) {
                                if (TextUtils.equals(photo.originalPath, photoVo.originalPath)) {
                                    currentPreviewIndex = selectedList.size
                                }
                                selectedList += LocalMedia().apply {
                                    this.path = photoVo.originalPath
                                }
                            }
                        }
                    }
                    mImgStrType = photo.imageClassification
                    mPhotoPickerDialog.previewPhotos(selectedList, null, currentPreviewIndex, false)
                }

                R.id.btn_medical_example -> {
                    val example = (baseAdapter.data[position] as PhotoClaimMedicalItem).typeName
                    // The step is chosen by matching the displayed type name. If that text is
                    // renamed, the button stops switching steps, and any other name does nothing.
                    if (example == "基本信息") {
                        switchStep(STEP.STEP_FIRST)
                    } else if (example == "影像资料") {
                        switchStep(STEP.STEP_SECOND)
                    }
                }

                // 查看失败状态
                R.id.v_upload_status -> {
                    (baseAdapter.getItem(position) as? PhotoVo)?.also { photoPath ->
                        photoPath.uploadError?.let { showMessage(it) }
                    }
                }
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(mTlPhotoclaim)
        with(mTlPhotoclaim) {
            // 点击事件处理
            this.setNavigationIcon(R.drawable.common_back_black)
            this.setNavigationOnClickListener { onBackPressed() }
            this.setBackgroundColor(tintStatusColor())
        }
    }

    private fun onSubmitLongClick(v: View): Boolean {
        // A long press submits only on the third step. On other steps it does nothing.
        if (mCurrentStep == STEP.STEP_THIRD) {
            mPresenter.submit(mBasicInfoAdapter.data, mClaimImageAdapter.data, mPhotoAdapter.data, false, true)
        }
        // This returns true on every step, so the long press is always consumed.
        return true
    }

    /**
     * The lazy value is computed on first access and reused after that, so later changes to its
     * source are not seen.
     */
    private fun isShowStash() = isShowStashLazy.value

    enum class STEP {
        STEP_FIRST,
        STEP_SECOND,
        STEP_THIRD,
        STEP_FORTH
    }

    private fun notifyAdapters() {
        // All four lists are fully redrawn, because shared data changes can touch any of them.
        mBasicInfoAdapter.notifyDataSetChanged()
        mPhotoAdapter.notifyDataSetChanged()
        mClaimImageAdapter.notifyDataSetChanged()
        mCheckInfoAdapter.notifyDataSetChanged()
    }
}
