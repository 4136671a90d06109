/*
 * A function object that creates a new TtsManagerProviderImpl on each invoke.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.norvidor.zheb.activity.home.TtsManagerProviderImpl

internal object BloodThreeItemTtsProvider : () -> TtsManagerProviderImpl {
    override fun invoke() = TtsManagerProviderImpl()
}
