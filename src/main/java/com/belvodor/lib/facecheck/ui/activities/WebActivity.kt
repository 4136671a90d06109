/*
 * Hosts a titled in-app browser for the URL passed in the launching intent, and finishes with a
 * toast when no URL is given. onCreate builds an AgentWeb inside the binding's root container and
 * loads that URL. The resulting instance is kept in mAgentWeb, which the title bar buttons, the
 * back-press callback and the pause, resume and destroy hooks all read. A custom WebViewClient
 * keeps the title text and the close button's visibility in step with the page and its history.
 */
package com.belvodor.lib.facecheck.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.AppUtils
import com.belvodor.lib.facecheck.databinding.FcActivityWebBinding
import com.belvodor.lib.ui.arch.delegation.LightStatusBarDelegationImpl
import com.belvodor.lib.ui.arch.delegation.StatusBarDelegation
import com.hjq.toast.Toaster
import com.just.agentweb.AgentWeb
import com.just.agentweb.NestedScrollAgentWebView
import com.just.agentweb.WebViewClient

const val EXTRA_URL = "url"

/**
 * Status bar styling comes from the delegated LightStatusBarDelegationImpl, which onCreate
 * attaches to this lifecycle.
 */
class WebActivity : AppCompatActivity(), StatusBarDelegation by LightStatusBarDelegationImpl(),
    View.OnClickListener {

    private val binding: FcActivityWebBinding by lazy { FcActivityWebBinding.inflate(layoutInflater) }
    private val initUrl: String? by lazy { intent.getStringExtra(EXTRA_URL) }
    /**
     * Set only after a URL is loaded in onCreate, so every use is null-safe.
     */
    private var mAgentWeb: AgentWeb? = null
    private val webView: NestedScrollAgentWebView by lazy { NestedScrollAgentWebView(this) }

    override fun onClick(v: View?) {
        val binding = binding.uploadTitlebar
        when {
            // Back steps through web history first and closes the screen only when there is
            // nothing left to go back to.
            v == binding.btnBack -> mAgentWeb?.webCreator?.webView?.apply {
                if (canGoBack()) {
                    goBack()
                } else {
                    finish()
                }
            }
            v == binding.btnRefresh -> mAgentWeb?.urlLoader?.reload()
            v == binding.btnClose -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        registerLifecycleInToStatusBar(this)
        // Match-parent params (-1, -1) make the web view fill fRoot.
        val web = AgentWeb
            .with(this)
            .setAgentWebParent(binding.fRoot, ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebView(webView)
            .setWebViewClient(object : WebViewClient() {
                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String?,
                    isReload: Boolean
                ) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                    // Animates the close button appearing or disappearing.
                    TransitionManager.beginDelayedTransition(binding.root)
                    // The close button shows once there is history to go back through; a null view
                    // gives null, not false, so it stays visible.
                    binding.uploadTitlebar.gClose.visibility =
                        if (view?.canGoBack() == false) View.GONE else View.VISIBLE
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    // The title is set here and again when loading finishes, so it appears early
                    // and is corrected if the page changes it while loading.
                    binding.uploadTitlebar.tvTitle.text = view?.title
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.uploadTitlebar.tvTitle.text = view?.title
                    // The script returns early if the console is already present, so running it
                    // after every page load does not inject it twice. It also parks any global
                    // define while the script loads and restores it after init.
                    if (AppUtils.isAppDebug()) {
                        // Inject the eruda debug console in debug builds
                        view?.evaluateJavascript("""
                    (function () {
                        if (window.eruda) return;
                        var define;
                        if (window.define) {
                            define = window.define;
                            window.define = null;
                        }
                        var script = document.createElement('script'); 
                        script.src = '//cdn.jsdelivr.net/npm/eruda'; 
                        document.body.appendChild(script); 
                        script.onload = function () { 
                            eruda.init();
                            if (define) {
                                window.define = define;
                            }
                        }
                    })();
                """) {

                        }
                    }
                }
            })
            .createAgentWeb()
            .ready()
        // The assignment inside let makes the lambda return Unit, so the elvis branch runs only
        // when the extra is missing, not when go returns null.
        initUrl?.let {
            println("intent.extras?.getString(EXTRA_URL) = $it, time = ${System.currentTimeMillis()}")
            mAgentWeb = web.go(it)
        } ?: let {
            Toaster.show("没有 url")
            finish()
        }
        binding.uploadTitlebar.apply {
            btnRefresh.setOnClickListener(this@WebActivity)
            btnClose.setOnClickListener(this@WebActivity)
            btnBack.setOnClickListener(this@WebActivity)
        }
        // System back is sent through the back button's click path so both behave the same.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.uploadTitlebar.btnBack.callOnClick()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwarding each lifecycle event lets AgentWeb pause, resume and release its web view
        // together with the activity.
        mAgentWeb?.webLifeCycle?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb?.webLifeCycle?.onResume()
    }

    companion object {
        @JvmStatic
        fun gotoWeb(context: Context, url: String) =
            Intent(context, WebActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
            }
    }
}
