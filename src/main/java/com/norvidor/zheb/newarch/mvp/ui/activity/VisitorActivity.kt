/*
 * Guest-mode screen with a grid of top-menu items and a paged recommendation list, both loaded
 * through VisitorPresenter as soon as initData runs. Every tap on a menu item, a recommendation or
 * a recommendation sub-item opens the same prompt. Confirming that prompt opens the privacy
 * dialog, and accepting the dialog calls initializeThirdPart on the presenter. The view callbacks
 * goNextActivity and openWelcome then leave the screen, and both finish this activity. The page
 * field is shared by the load-more listener and the two list callbacks, which advance it.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.lib.fingerprint.CipherHelper
import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.WelcomeActivity
import com.norvidor.zheb.activity.dialog.PrivacyDialog
import com.norvidor.zheb.newarch.mvp.presenter.VisitorPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.VisitorContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.VisitorHeadlineFixedAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.VisitorMenuAdapter
import com.norvidor.zheb.utils.ActivityUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import per.goweii.layer.core.Layer

/**
 * <pre>
 *     desc   : 游客模式
 * </pre>
 */
class VisitorActivity : BaseActivity<VisitorContract.Presenter>(), VisitorContract.View {
    /**
     * The two adapters are created in initViews and replaced in place by the show callbacks.
     */
    private lateinit var mMenuAdapter: VisitorMenuAdapter
    private lateinit var mFixedAdapter: VisitorHeadlineFixedAdapter
    private val mRvVisitorMenu: RecyclerView by lazy { findViewById(R.id.rv_visitor_menu) }
    private val mRvRecommend: RecyclerView by lazy { findViewById(R.id.rv_recommend) }
    private val mSrlRecommend: SmartRefreshLayout by lazy { findViewById(R.id.srl_recommend) }
    /**
     * This is the next page to request. For example, the first result moves it from 1 to 2, so the
     * first load-more asks for page 2.
     */
    private var page = 1
    /**
     * A missing extra becomes an empty string rather than null.
     */
    private val mModifiedDate: String by lazy { intent.getStringExtra(EXTRA_MODIFY_DATE) ?: "" }
    /**
     * Without the extra, the dialog falls back to ActivityUtils.URL_PRIVACY.
     */
    private val mPrivacyUrl: String by lazy { intent.getStringExtra(EXTRA_PRIVACY_URL) ?: ActivityUtils.URL_PRIVACY }

    /**
     * The dialog is created on first use and then reused, so later confirmations show the same
     * instance.
     */
    internal val privacyDialog: PrivacyDialog by lazy {
        PrivacyDialog(this@VisitorActivity, mPrivacyUrl, mModifiedDate)
    }

    override fun getLayoutId(): Int = R.layout.activity_visitor

    override fun getTitleString(): String = "游客模式"

    override fun tintStatus(): Boolean = true

    override fun tintStatusColor(): Int = com.norvidor.base_ui.R.color.new_blue.colorRes(this)

    override fun initData() {
        mPresenter.getTopMenu()
        mPresenter.getNextRecommendList(1)
    }

    override fun initViews() {
        // The grid uses 20 spans per row.
        val manager = GridLayoutManager(this, 20)
        mMenuAdapter = VisitorMenuAdapter(mRequestManager)
        mRvVisitorMenu.layoutManager = manager
        mRvVisitorMenu.adapter = mMenuAdapter

        mMenuAdapter.setOnItemClickListener { adapter, _, _ ->
            showPrivacyTipDialog()
        }

        val manager1 = LinearLayoutManager(this)
        mFixedAdapter = VisitorHeadlineFixedAdapter(mRequestManager)
        // RecyclerView rejects changing stable ids once observers are registered, so this call
        // must come before the adapter is attached on the next lines.
        mFixedAdapter.setHasStableIds(true)
        mRvRecommend.layoutManager = manager1
        mRvRecommend.adapter = mFixedAdapter

        mFixedAdapter.setOnItemClickListener { adapter, view, position ->
            showPrivacyTipDialog()
        }

        mFixedAdapter.setOnSubItemClickListener(object : VisitorHeadlineFixedAdapter.OnSubItemClickListener {
            override fun onSubItemClick() {
                showPrivacyTipDialog()
            }
        })

        // Each load-more requests the current page, and only a delivered result moves the counter
        // forward.
        mSrlRecommend.setOnLoadMoreListener {
            mPresenter.getNextRecommendList(page)
        }
    }

    /**
     * Guest actions go through two steps: first this notice, then, on confirm, the privacy dialog.
     */
    private fun showPrivacyTipDialog() {
        val dialog = NormalDialog(this)
        dialog.setCancelTitle("取消")
        dialog.setConfirmTitle("确定")
        dialog.showDescription(true)
        dialog.setDescriptionText("当前为游客模式，如要使用功能需同意隐私政策并登录后方可正常使用")
        dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            override fun onClickNo(layer: Layer) {
                layer.dismiss()
            }

            override fun onClickYes(layer: Layer) {
                layer.dismiss()
                // Both listeners are set again on each confirmation before the dialog is shown.
                privacyDialog.setOnclickListener {
                    mPresenter.initializeThirdPart()
                    privacyDialog.dismiss()
                }
                privacyDialog.setOnClickCancelListener {
                    privacyDialog.dismiss()
                }
                privacyDialog.show()
            }

        })
        dialog.show()
    }

    override fun goNextActivity() {
        // A logged-in user goes to the screen picked by ActivityUtils.goToNextActivity. Anyone
        // else is sent to LoginActivity.
        if (UserStateHelper.getInstance().hasLogin()) {
            ActivityUtils.goToNextActivity(this, UserStateHelper.getInstance().user, "")
            // On API 23 and up, the fingerprint key name is set per user by appending the user id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CipherHelper.getInstance().setKeyName("finger_print_key_name_" + UserStateHelper.getInstance().userId)
            }
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("content", "")
            startActivity(intent)
        }
        // The activity finishes in either branch, so guest mode is not left on the back stack.
        finish()
    }

    override fun openWelcome() {
        // The stored WELCOME_v20 flag is set to false before the welcome screen opens.
        PreferenceUtils.putBoolean(this, "WELCOME_v20", false)
        intent = Intent(this, WelcomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun showMoreRecommendList(list: List<MultiItemEntity>) {
        // The load-more footer stops before the new items are appended, and then the whole list is
        // redrawn.
        mSrlRecommend.finishLoadMore()
        mFixedAdapter.data.addAll(list)
        mFixedAdapter.notifyDataSetChanged()
        page++
    }

    override fun showRecommendHot(list: List<MultiItemEntity>) {
        // The list replaces all current recommendations, and the counter advances to the next
        // page.
        mFixedAdapter.setNewInstance(list.toMutableList())
        page++
    }

    override fun showTopMenu(list: List<MultiItemEntity>) {
        // The menu list is replaced with a mutable copy of what the presenter delivered.
        mMenuAdapter.setNewInstance(list.toMutableList())
    }

    override fun initPresenter(): VisitorContract.Presenter = VisitorPresenter(this)

    override fun showProgress(loadText: String) {
    }

    override fun hideProgress() {
    }

    companion object {
        const val EXTRA_MODIFY_DATE = "up_date_of_privacy_protocol"
        const val EXTRA_PRIVACY_URL = "privacy_url"

        /**
         * The date and URL extras set here are the ones the lazy mModifiedDate and mPrivacyUrl
         * properties read.
         */
        @JvmStatic
        fun getIntent(context: Context, privacyUrl: String, date: String): Intent {
            val intent = Intent(context, VisitorActivity::class.java)
            intent.putExtra(EXTRA_MODIFY_DATE, date)
            intent.putExtra(EXTRA_PRIVACY_URL, privacyUrl)
            return intent
        }
    }
}
