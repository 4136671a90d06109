/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each value to it. Equality holds against
 * any Observer that is also a FunctionAdapter with an equal delegate, and the hash code is the
 * delegate's, so wrappers of one lambda act as one key.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class CardActivateObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
