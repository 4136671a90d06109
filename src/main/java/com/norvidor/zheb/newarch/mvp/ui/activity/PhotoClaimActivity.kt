package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimCheckInfoAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter

import kotlin.jvm.JvmStatic

/**
 * Photo claim screen: holds the step enum, the companion constants and launch-intent helper,
 * and the fields that hold adapters, lazily resolved views and dialogs, and claim state.
 */
@SuppressLint("NotifyDataSetChanged")
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {
    /**
     * Steps run in declaration order; code that compares steps by ordinal depends on this order.
     */
    enum class STEP {
        STEP_FIRST, STEP_SECOND, STEP_THIRD, STEP_FORTH
    }

    private lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    private lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    private lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter
    private lateinit var mCheckInfoAdapter: PhotoClaimCheckInfoAdapter
    /**
     * Views are resolved on first access, so none of these may be touched before the content view
     * is set.
     */
    private val mClPhotoclaimRoot: View by lazy { findViewById(R.id.cl_photoclaim_root) }
    private val mTlPhotoclaim: Toolbar by lazy { findViewById(R.id.tl_photoclaim) }
    private val mRvProgress: RecyclerView by lazy { findViewById(R.id.rv_progress) }
    private val mTvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    private val mRvBasicInfo: RecyclerView by lazy { findViewById(R.id.rv_basic_info) }
    private val mRvClaimImage: RecyclerView by lazy { findViewById(R.id.rv_claim_image) }
    private val mRvMedicalPhotoClaim: RecyclerView by lazy { findViewById(R.id.rv_medical_photo_claim) }
    private val mRvCheckInfo: RecyclerView by lazy { findViewById(R.id.rv_check_info) }
    private val mCbAgreement: CheckBox by lazy { findViewById(R.id.cb_agreement) }
    private val mTvAgreement: TextView by lazy { findViewById(R.id.tv_agreement) }
    private val mBtnStash: Button by lazy { findViewById(R.id.btn_stash) }
    private val mBtnNextStep: Button by lazy { findViewById(R.id.btn_next_step) }
    private val mGAgreement: Group by lazy { findViewById(R.id.g_agreement) }
    private val mTvClaimCaseNo: TextView by lazy { findViewById(R.id.tv_claim_case_no) }
    private val mBtnCopy: Button by lazy { findViewById(R.id.btn_copy) }
    private val mTvClaimApplyTime: TextView by lazy { findViewById(R.id.tv_claim_apply_time) }
    private val mTvClaimHint: TextView by lazy { findViewById(R.id.tv_claim_hint) }
    private val mBtnCheckRecord: Button by lazy { findViewById(R.id.btn_check_record) }
    private val mGUploadSuccessful: Group by lazy { findViewById(R.id.g_upload_successful) }
    private val mVBgBottom: View by lazy { findViewById(R.id.v_bg_bottom) }
    private val mNsvInfo: NestedScrollView by lazy { findViewById(R.id.nsv_info) }
    private val mClAgreement: ConstraintLayout by lazy { findViewById(R.id.cl_agreement) }
    private val mBankDialog: BankDialog by lazy { BankDialog(this@PhotoClaimActivity) }
    private val mInputDialog: InputDialog by lazy { InputDialog.newInstance() }
    private val mDeleteDialog: DeleteDialog by lazy { DeleteDialog.newInstance() }

    @Suppress("SpellCheckingInspection")
    private val mClipboardManager: ClipboardManager by lazy { getSystemService(CLIPBOARD_SERVICE) as ClipboardManager }
    /**
     * Created on first use with this activity and mDelayProcessAble, so mDelayProcessAble must be
     * ready before the picker is first opened.
     */
    private val mPhotoPickerDialog: PhotoPickerDialog by lazy {
        PhotoPickerDialog.newInstance(
            this@PhotoClaimActivity,
            mDelayProcessAble,
            true,
            true,
            ArrayList()
        ).also { it.mUserRoundPickerView = true }
    }

    private val mSignatureDialog: SignatureDialog by lazy { SignatureDialog.newInstance() }
    private val mAreaDialog: AreaDialog by lazy { AreaDialog.newInstance() }
    private val mProgressAdapter: ProgressAdapter by lazy { ProgressAdapter() }
    /**
     * One shared listener routes every click to onClick, so views can be told apart there by id.
     */
    private val mPhotoClaimOnClickListener: View.OnClickListener by lazy { View.OnClickListener { onClick(it) } }
    /**
     * Must be assigned before first read, otherwise lateinit throws; the same holds for
     * mImgStrType and mBankList.
     */
    private lateinit var mCurrentStep: STEP
    private lateinit var mImgStrType: String
    private lateinit var mBankList: List<BankCardEntity>
    private var resetBankCardPhoto = false
    /**
     * Separate transition instances, both 200 ms, for moving forward and back between steps.
     */
    private val nextTransition: AutoTransition by lazy { AutoTransition().apply { duration = 200 } }
    private val lastTransition: AutoTransition by lazy { AutoTransition().apply { duration = 200 } }
    /**
     * Read lazily from the launch intent under EXTRA_MCARD; null when the activity was started
     * without getLaunchIntent or the extra is missing.
     */
    private val mMcard: MCard? by lazy {
        Util.getSerializableObjectFromIntentExtra(intent, EXTRA_MCARD) as MCard?
    }
    private val isShowStash: Boolean by lazy {
        val claimId = Snippet.getMClaimId()
        // The stash action is offered only when no claim id exists yet or the OCR state reports a
        // redo; this is evaluated once on first access, so later changes to the claim id are not
        // seen, and mPhotoOCR must be non-null by then or this throws.
        claimId.isNullOrEmpty() || Snippet.mPhotoOCR!!.hasRedo()
    }
    private var gotoWebPage = false

    companion object {
        const val EXTRA_MCARD = "card"
        /**
         * Request codes must stay distinct from each other so results can be told apart.
         */
        const val REQUEST_CODE_SELECT_ACCIDENT_MAN = 1
        const val REQUEST_CODE_SELECT_TRANSFER_MAN = 2
        const val REQUEST_CODE_SELECT_BANK = 3
        const val REQUEST_CODE_CASE_TYPE = 4
        const val REQUEST_CODE_INSURED_UNIT = 5
        const val REQUEST_CODE_SELECT_ACCOUNT_TYPE = 6
        const val REQUEST_CODE_TAKE_BANK_CARD_PHOTO = 7
        const val REQUEST_CODE_SEARCH_BANK = 8
        /**
         * Photo tags start at 17, above the request codes 1 to 8, so a tag never equals a request
         * code.
         */
        const val TAG_PHOTO_BANK_TYPE = 17
        const val TAG_PHOTO_CERTIFICATE_TYPE = 18
        const val TAG_PHOTO_ID_FRONT_TYPE = 19
        const val TAG_PHOTO_ID_BACK_TYPE = 20
        const val TAG_PHOTO_ACCIDENT_ID_FRONT_TYPE = 21
        const val TAG_PHOTO_ACCIDENT_ID_BACK_TYPE = 22
        const val TAG_PHOTO_ACCIDENT_DOCUMENTS_FRONT_TYPE = 23
        const val TAG_PHOTO_ACCIDENT_DOCUMENTS_BACK_TYPE = 24
        /**
         * Use this to start the screen so the card is stored under EXTRA_MCARD, the key mMcard
         * reads back.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, card: MCard): Intent {
            val intent = Intent(context, PhotoClaimActivity::class.java)
            intent.putExtra(EXTRA_MCARD, card)
            return intent
        }
    }
}
