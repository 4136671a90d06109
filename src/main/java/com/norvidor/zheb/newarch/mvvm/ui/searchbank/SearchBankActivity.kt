/*
 * Lets the user search for an opening bank by name and returns the chosen name to the caller as a
 * RESULT_OK extra. initData copies the card, the address flag and the starting bank name from the
 * intent into the view model. It also asks over a local broadcast for the area list to be
 * refreshed and registers AreaReceiver to refill the province/city dialog when that finishes. Each
 * card value starts a rule-id lookup, and once that lookup reports success, debounced edits to the
 * name field are searched together with the chosen province and city. bankListState then drives
 * the list, the empty label and the progress bar.
 */
package com.norvidor.zheb.newarch.mvvm.ui.searchbank

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvvm.BaseVMActivity
import com.norvidor.base_utils.utils.SystemHelper
import com.norvidor.libraryrtc.widget.pip.textChangeFlow
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.dialog.SelectProvinceCityDialog
import com.norvidor.zheb.activity.ecard.adapter.OpeningBankAdapter
import com.norvidor.zheb.databinding.ActivitySearchBankBinding
import com.norvidor.zheb.newarch.data.entity.LinkedAreaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

/**
 * 搜索开户行名称
 *
 */
class SearchBankActivity : BaseVMActivity() {

    private val viewModel: SearchBankViewModel by viewModel()
    /**
     * The layout is set as content view on first access of binding, so initView must touch it
     * before anything is shown; lifecycleOwner lets LiveData-bound views update.
     */
    private val binding  by lazy {
        DataBindingUtil.setContentView<ActivitySearchBankBinding>(this, R.layout.activity_search_bank).apply {
            lifecycleOwner = this@SearchBankActivity
        }
    }
    private val bankListAdapter by lazy { OpeningBankAdapter() }

    /**
     * The OK handler takes full_name when it is non-empty, else area_name: a province with empty
     * full_name and area_name "A" yields "A".
     */
    private val selectProvinceCityDialog by lazy {
        SelectProvinceCityDialog(this).apply {
            setClickOkListener {
                val areaLevel1Bean = selectProvince
                // 省份
                val provinceName = if (TextUtils.isEmpty(areaLevel1Bean.full_name)) {
                    areaLevel1Bean.area_name
                } else {
                    areaLevel1Bean.full_name
                }
                // 城市
                val cityName = if (selectCity != null) {
                    if (TextUtils.isEmpty(selectCity.full_name)) {
                        selectCity.area_name
                    } else {
                        selectCity.full_name
                    }
                } else {
                    ""
                }

                viewModel.updateProvinceName(provinceName)
                viewModel.updateCityName(cityName)
            }
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Created on first use, both when registering in initData and when unregistering in onDestroy.
     */
    private val receiver by lazy { AreaReceiver(this) }


    override fun getTitleString(): String {
        return "搜索开户行银行"
    }

    override fun initData() {
        if (SystemHelper.isAboveAndrT()) {
            // From Android T the typed overload is used; below it, as? turns a missing or
            // wrong-typed extra into null.
            viewModel.card.postValue(intent.getSerializableExtra(EXTRA_CARD, MCard::class.java))
        } else {
            viewModel.card.postValue(intent.getSerializableExtra(EXTRA_CARD) as? MCard)
        }
        viewModel.showAddress.postValue(intent.getBooleanExtra(EXTRA_SHOW_ADDRESS, false))
        viewModel.bankName.postValue(intent.getStringExtra(EXTRA_BANK_NAME))

        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // The completion is received by the receiver registered just below, which reloads the
        // dialog's lists.
        localBroadcastManager.sendBroadcast(Intent("action_refresh_area_list"))

        val filter = IntentFilter("action_refresh_area_list_complete")
        localBroadcastManager.registerReceiver(receiver, filter)
    }

    override fun initView() {
        binding.vm = viewModel
        binding.rvOpeningBank.layoutManager = LinearLayoutManager(this)
        binding.rvOpeningBank.adapter = bankListAdapter
        // A tapped row returns its bank_name, which can be null, and closes the screen.
        bankListAdapter.setOnItemClickListener { _, _, position ->
            val bankName = bankListAdapter.getItem(position)?.bank_name
            val intent = Intent()
            intent.putExtra(EXTRA_BANK_NAME, bankName)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.layerAddress.setOnClickListener {
            // The lists are reloaded from LinkedAreaEntity on every open, so the dialog shows
            // current data even if the completion broadcast never arrived.
            selectProvinceCityDialog.update(LinkedAreaEntity.provinceList, LinkedAreaEntity.cityMap)
            selectProvinceCityDialog.showBottom()
            selectProvinceCityDialog.setTitle("开户行地区")
        }
        binding.ivBack.setOnClickListener { finish() }
        // Save returns whatever text is typed, whether or not it matches a listed bank.
        binding.btnSave.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_BANK_NAME, binding.edtBankName.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun startObserve() {
        // Every posted card triggers getBankRuleId with that card's mcNO.
        viewModel.card.observe(this) { card ->
            viewModel.getBankRuleId(card.mcNO)
        }
        viewModel.ruleId.observe(this) {
            // The hint depends on whether a rule id was found.
            if (TextUtils.isEmpty(it)) {
                binding.edtBankName.hint = "请输入银行名称"
            } else {
                binding.edtBankName.hint = "请输入要搜索的银行名称"
            }

        }
        viewModel.ruleIdState.observe(this) {
            val msg = it.showSuccess
            if (!TextUtils.isEmpty(msg)) {
                // debounce(300) waits for 300 ms without typing before searching, and mapLatest
                // cancels a search still running when newer text arrives; province and city are
                // read at call time, so later dialog choices apply to the next search. Collection
                // lasts until lifecycleScope is cancelled.
                binding.edtBankName.textChangeFlow()
                    .debounce(300)
                    .mapLatest {
                        viewModel.searchBankByName(
                            viewModel.ruleId.value, it.toString(),viewModel.provinceName.value,viewModel.cityName.value
                        )
                    }
                    .flowOn(Dispatchers.IO)
                    .launchIn(lifecycleScope)
            }
            // Errors go to a toast while the loading dialog follows showLoading.
            Toaster.show(it.showError)
            if (it.showLoading) {
                mLoading.showMessage("查询中...")
            } else {
                mLoading.cancel()
            }
        }

        viewModel.bankListState.observe(this) {
            val bankList = it.showSuccess
            if (bankList != null) {
                // The empty label appears only for a non-null empty list; the adapter is only
                // updated with non-empty lists.
                binding.tvEmpty.visibility = if (bankList.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (bankList.isNotEmpty()) {
                    bankListAdapter.update(bankList)
                }

            }
            Toaster.show(it.showError)
            if (it.showLoading) {
                binding.pbLoading.visibility = View.VISIBLE
            } else {
                binding.pbLoading.visibility = View.GONE
            }
        }
    }

    override fun lightSystemUi(): Boolean {
        return true
    }

    override fun tintStatus(): Boolean {
        return true
    }

    override fun tintStatusColor() = Color.WHITE
    companion object {
        private const val EXTRA_CARD = "card"
        const val EXTRA_BANK_NAME = "bank_name"
        private const val EXTRA_SHOW_ADDRESS = "show_address"

        /**
         * Builds the launch intent; bankName defaults to "" and showAddress to false.
         */
        fun getIntent(context: Context, card: MCard, bankName: String? = "", showAddress: Boolean = false): Intent {
            return Intent(context, SearchBankActivity::class.java).apply {
                putExtra(EXTRA_CARD, card)
                putExtra(EXTRA_BANK_NAME, bankName)
                putExtra(EXTRA_SHOW_ADDRESS, showAddress)
            }
        }
    }

    /**
     * Holds the activity only through a WeakReference; once it has been collected, broadcasts are
     * ignored.
     */
    class AreaReceiver(activity: SearchBankActivity) : BroadcastReceiver() {
        private val weakReference = WeakReference(activity)
        override fun onReceive(context: Context?, intent: Intent?) {
            val activity = weakReference.get() ?: return
            if (intent != null) {
                when (intent.action) {
                    "action_refresh_area_list_complete" -> {
                        // Refills the dialog from the freshly loaded LinkedAreaEntity lists.
                        activity.selectProvinceCityDialog.update(LinkedAreaEntity.provinceList, LinkedAreaEntity.cityMap)
                    }
                }
            }
        }
    }
}
