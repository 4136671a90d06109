/*
 * Lets the user pick an account type from a list and returns it as an activity result. Callers
 * start the intent from getLaunchActivity for a result. A tapped row is sent back under
 * EXTRA_ACCOUNT_TYPE with RESULT_OK, while the toolbar back arrow returns RESULT_CANCELED.
 * EmptyPresenter fills the base class's presenter slot, since no data is loaded.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.adapter.AccountTypeAdapter
import com.norvidor.zheb.data.entity.AccountTypeEntity
import com.norvidor.zheb.newarch.mvp.presenter.EmptyPresenter
import kotlin.LazyThreadSafetyMode

class AccountTypeActivity : BaseActivity<EmptyPresenter>() {

    /**
     * Each lazy keeps whatever findViewById returns, so it must first be read after the layout
     * from getLayoutId has been inflated.
     */
    private val mRvAccountType by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.rv_bank_type) }
    private val mTlBankType by lazy(LazyThreadSafetyMode.NONE) { findViewById<Toolbar>(R.id.tl_photoclaim) }


    override fun tintStatus() = true

    override fun initPresenter(): EmptyPresenter = EmptyPresenter()

    override fun getLayoutId(): Int = R.layout.activity_bank_type

    override fun getTitleString() = "账户类型"

    override fun initViews() {

        setSupportActionBar(mTlBankType)
        mTlBankType.apply {
            setNavigationIcon(com.norvidor.base_ui.R.drawable.common_back)
            setNavigationOnClickListener { setResult(Activity.RESULT_CANCELED);finish() }
            setBackgroundColor(tintStatusColor())
        }

        mRvAccountType.apply {
            layoutManager = LinearLayoutManager(this@AccountTypeActivity)
            val bankAdapter = AccountTypeAdapter()
            adapter = bankAdapter
            addItemDecoration(DividerItemDecoration(this@AccountTypeActivity, DividerItemDecoration.VERTICAL))
            // The cast assumes every adapter item is an AccountTypeEntity, and a tap finishes the
            // activity at once.
            bankAdapter.setOnItemClickListener { adapter, _, position ->
                val bankType = adapter.getItem(position) as AccountTypeEntity
                val intent = Intent()
                intent.putExtra(EXTRA_ACCOUNT_TYPE, bankType)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the adapter drops the view's reference to the adapter and its click listener,
        // which captures this activity.
        mRvAccountType.adapter = null
    }


    companion object {

        const val EXTRA_ACCOUNT_TYPE = "account_type"

        fun getLaunchActivity(context: Context): Intent {
            return Intent(context, AccountTypeActivity::class.java)
        }
    }
}
