/*
 * Full-screen dialog that shows medals one at a time and lets the user open a medal's detail page
 * or share it as a generated image. Callers load medals through setMedals or setMedalPrices after
 * initView has bound the views. Both methods append to mMedalList and draw the item at index. The
 * see button either steps index forward or, when there is a single medal, opens that medal's web
 * page. A completed share is reported to the server through an Rx call, which is disposed when the
 * window detaches.
 */
package com.norvidor.zheb.newarch.mvp.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.hjq.toast.Toaster
import com.norvidor.base_ui.R
import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeDialog
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.protocal.base.restful.entity.MedalBean
import com.norvidor.zheb.common.ShareConfig
import com.norvidor.zheb.common.ShareDataType
import com.norvidor.zheb.common.ShareManager
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.MedalPrices
import com.norvidor.zheb.newarch.data.entity.Prize
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.utils.BitmapUtils
import com.norvidor.zheb.view.ShareView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class GotMedalDialog(context: Context) : BaseAutoSizeDialog(context, R.style.hkwbasedialog),
    View.OnClickListener {
    private lateinit var mBtnClose: AppCompatImageButton
    private lateinit var mIvMedalIcon: AppCompatImageView
    private lateinit var mTvPrice: AppCompatTextView
    private lateinit var mBtnSeeMedal: AppCompatButton
    private lateinit var mBtnShareMedal: AppCompatButton
    private lateinit var mTvTitle: AppCompatTextView
    /**
     * Medals are only appended, never cleared, by setMedals and setMedalPrices; index points into
     * this list.
     */
    private val mMedalList = mutableListOf<MedalBean>()
    /**
     * Filled only by setMedalPrices and used only to build mPrize.
     */
    private val mPriceList = mutableListOf<Prize>()
    /**
     * Holds the latest share-report subscription so onDetachedFromWindow can dispose it.
     */
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int {
        return com.norvidor.zheb.R.layout.dialog_got_medal
    }

    override fun initView() {
        mBtnClose = findViewById(com.norvidor.zheb.R.id.btn_close)
        mIvMedalIcon = findViewById(com.norvidor.zheb.R.id.iv_medal_icon)
        mTvPrice = findViewById(com.norvidor.zheb.R.id.tv_price)
        mBtnSeeMedal = findViewById(com.norvidor.zheb.R.id.btn_see_medal)
        mBtnShareMedal = findViewById(com.norvidor.zheb.R.id.btn_share_medal)
        mTvTitle = findViewById(com.norvidor.zheb.R.id.tv_title)
        mBtnClose.setOnClickListener(this)
        mBtnSeeMedal.setOnClickListener(this)
        mBtnShareMedal.setOnClickListener(this)
        setFullHeight()
        setFullWidth()
    }

    override fun onClick(v: View?) {
        if (v == mBtnClose) {
            dismiss()
        } else if (v == mBtnSeeMedal) {
            // With several medals the button pages forward. With 3 medals, clicks move index
            // 0→1→2; a further click raises it to 3, which is clamped back to 2 and a toast is
            // shown instead of redrawing.
            if (mMedalList.size > 1) {
                index += 1
                if (index >= mMedalList.size) {
                    index = mMedalList.size - 1
                    Toaster.show("已经是最后一个勋章了")
                } else {
                    showMedal()
                }
            } else {
                // A single medal has nothing to page to, so the button opens its detail page,
                // passing user_grade_id both after the base URL and as the isDetail parameter.
                val medalBean = mMedalList[index]
                ActivityUtils.goToWebpage(
                    context,
                    ActivityUtils.MEDAL_DETAIL + medalBean.user_grade_id + "&isDetail=" + medalBean.user_grade_id
                )
            }
        } else if (v == mBtnShareMedal) {
            val medalBean = mMedalList[index]
            val shareView = ShareView(mContext, medalBean)
            val dialog = this@GotMedalDialog
            Toaster.show("正在生成图片,请稍等...")
            // Rendering starts now, but the bitmap is read two seconds later in the runnable
            // posted on mBtnClose, which gives the view time to finish before generateBitmap.
            shareView.alreadyToGenerate()
            mBtnClose.postDelayed({
                // Closed (or its screen left) within the wait: no share dialog on a gone window.
                if (!mBtnClose.isAttachedToWindow) return@postDelayed
                // The bitmap is saved as a PNG file, and its path is what the share dialog
                // receives.
                val path: String = BitmapUtils.savePicPng(shareView.generateBitmap())
                val shareConfig = ShareConfig()
                shareConfig
                    .withShowFamilyCircle(false)
                    .withShowCopy(false)
                    .withShareDataType(ShareDataType.MEDAL)
                    .withListener(object : PlatformActionListener {
                        override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                            // Only a completed share is reported, tagged medal_share. The request
                            // runs on the io scheduler and the result toast runs on the main
                            // thread.
                            val observable = RetrofitManager.getInstance().apiService.doShareSuccess("medal_share")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                            // The dialog is captured because this inside the anonymous listener
                            // refers to the listener; the toast shows data on success and errorMsg
                            // otherwise.
                            dialog.disposable = observable.subscribe(Consumer {
                                if (it.isSuccess) {
                                    Toaster.show(it.data)
                                } else {
                                    Toaster.show(it.errorMsg)
                                }
                            }, Consumer {
                                // Network or parsing failures show their exception message as a
                                // toast.
                                Toaster.show(it.message)
                            })
                        }

                        // Failed and cancelled shares are ignored.
                        override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                        }

                        override fun onCancel(platform: Platform?, i: Int) {
                        }
                    })
                    .withShowMsg(false)

                ShareManager.showSharePicDialog(
                    mContext,
                    medalBean.medal_grade_id,
                    path,
                    shareConfig
                )
            }, 2000)

        }
    }

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    private fun showMedal() {
        val medalBean = mMedalList[index]
        ImageLoader.loadImageGlide(mRequestManager, mIvMedalIcon, medalBean.big_icon_src)
        // The prize text wins whenever it is not blank; otherwise the medal's congratulation_words
        // are used, and its remark only when those are empty.
        mTvPrice.text = if (mPrize.isNotBlank()) {
            "分享可获得$mPrize"
        } else {
            if (medalBean.congratulation_words.isNotEmpty()) {
                medalBean.congratulation_words
            } else {
                medalBean.remark
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setMedalPrices(medalPrices: MedalPrices) {
        // This appends rather than replaces, so a second call adds to the medals and prizes
        // already held.
        mMedalList.addAll(medalPrices.medals)
        mPriceList.addAll(medalPrices.prizes)
        val size = mMedalList.size
        // The label marks viewing for exactly one medal and next otherwise, matching the two
        // branches in onClick.
        if (size == 1) {
            mBtnSeeMedal.text = "查看勋章"
        } else {
            mBtnSeeMedal.text = "下一个"
        }
        if (mPriceList.size > 0) {
            // Each prize adds its calc_formula and then its prize_name with no separator, so
            // prizes (A, B) and (C, D) give ABCD. With no prizes, mPrize keeps its previous value.
            var stringBuilder = StringBuilder("")
            for (prize in mPriceList) {
                stringBuilder.append(prize.calc_formula)
                stringBuilder.append(prize.prize_name)
            }
            mPrize = stringBuilder.toString()
        }
        // mPrize is set before this call so the first medal already shows the share reward.
        showMedal()
    }

    /**
     * Works like setMedalPrices without prizes; the lateinit mBtnSeeMedal means this throws if
     * initView has not run yet.
     */
    fun setMedals(medals: List<MedalBean>) {
        mMedalList.addAll(medals)
        val size = mMedalList.size
        if (size == 1) {
            mBtnSeeMedal.text = "查看勋章"
        } else {
            mBtnSeeMedal.text = "下一个"
        }
        showMedal()
    }

    /**
     * Concatenated prize text; while it is blank, showMedal falls back to the medal's own wording.
     */
    private var mPrize: String = ""
    /**
     * Position in mMedalList of the medal on screen; it starts at 0 and only moves forward.
     */
    private var index = 0

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending share report so its toast callback does not run after the dialog
        // leaves the window.
        disposable?.dispose()
    }
}
