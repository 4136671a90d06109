/*
 * Routes clicks through NoShakeClickListener's onSingleClick; a null receiver is silently skipped.
 */
package com.belvodor.lib.ui.extension

import android.view.View
import com.belvodor.lib.ui.widget.NoShakeClickListener

@JvmName("noShake")
fun View?.noShake(block: ((View?) -> Unit)) {
    this?.setOnClickListener(object : NoShakeClickListener() {
        override fun onSingleClick(v: View?) {
            block.invoke(v)
        }
    })
}
