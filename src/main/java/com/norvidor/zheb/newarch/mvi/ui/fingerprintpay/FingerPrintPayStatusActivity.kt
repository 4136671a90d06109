/*
 * Activity for the fingerprint payment flow that receives a card through its launch Intent and
 * runs on the shared MVI base activity. Callers build that Intent with getLauncher. The extras
 * then reach the view model through the factory the first time viewModel is read. setUpViews sets
 * up the back button, title bar and system bar colors, and State and Effect values come in through
 * render and handleEffect.
 */
package com.norvidor.zheb.newarch.mvi.ui.fingerprintpay

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.belvodor.lib.ui.arch.delegation.StatusBarDelegation
import com.belvodor.lib.ui.arch.delegation.StatusBarDelegationImpl
import com.belvodor.lib.ui.arch.mvi.BaseMVIActivity
import com.norvidor.base_ui.ThemeConfig
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.databinding.ActivityFingerPrintPayStatusBinding
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.FingerPrintPayStatusContract
import com.norvidor.zheb.newarch.mvi.vm.fingerprintpay.FingerPrintPayStatusViewModel
import com.norvidor.zheb.newarch.mvi.vm.fingerprintpay.FingerPrintViewModelProviderFactory

class FingerPrintPayStatusActivity
    : BaseMVIActivity<ActivityFingerPrintPayStatusBinding, FingerPrintPayStatusViewModel, FingerPrintPayStatusContract.Event, FingerPrintPayStatusContract.State, FingerPrintPayStatusContract.Effect>(),
StatusBarDelegation by StatusBarDelegationImpl(){

    companion object{
        const val EXTRA_CARD = "card"
        @JvmStatic
        fun getLauncher(context: Context, card: MCard) : Intent{
            val  intent = Intent(context, FingerPrintPayStatusActivity::class.java)
            // The card is stored under EXTRA_CARD, so it lands in the extras Bundle that viewModel
            // later hands to the factory.
            intent.putExtra(EXTRA_CARD, card)
            return intent
        }
    }

    override val bindingInflater: (inflater: LayoutInflater) -> ActivityFingerPrintPayStatusBinding
        get() = ActivityFingerPrintPayStatusBinding::inflate

    override fun render(s: FingerPrintPayStatusContract.State) {

    }

    override fun setUpViews() {
        registerLifecycleInToStatusBar(this)
        binding.apply {
            ivBack.setOnClickListener {
                // The this@ qualifier is needed because plain this inside binding.apply is the
                // binding, not the activity.
                this@FingerPrintPayStatusActivity.onBackPressed()
            }
            titlebarBackArea.setBackgroundColor(ThemeConfig.getTitleBarColor())
            titlebarTitle.text = "指纹支付"
            // The same theme color as the title bar background is passed on to the system bar
            // update.
            val config = ThemeConfig.getTitleBarColor()
            updateSystemBar(false,false, config)
        }
    }


    // Built lazily, so intent.extras is read on first access. ViewModelProvider keeps the instance
    // in this activity's store, so the factory and its bundle are used only when no instance
    // exists yet, not after a rotation.
    override val viewModel: FingerPrintPayStatusViewModel by lazy {
        ViewModelProvider(this, FingerPrintViewModelProviderFactory(intent.extras))
            .get(FingerPrintPayStatusViewModel::class.java)
    }

    override fun handleEffect(s: FingerPrintPayStatusContract.Effect) {
        when(s){
            is FingerPrintPayStatusContract.Effect.ShowToast -> {

            }
            FingerPrintPayStatusContract.Effect.TokenTired -> {

            }
        }
    }


}
