/*
 * Empty extension functions on a nullable DefaultLifecycleObserver, one per lifecycle event. A
 * call on a nullable receiver resolves here and does nothing, while a non-null receiver still uses
 * the interface's own member.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

public fun DefaultLifecycleObserver?.onCreate(owner: LifecycleOwner) {}

public fun DefaultLifecycleObserver?.onStart(owner: LifecycleOwner) {}

public fun DefaultLifecycleObserver?.onResume(owner: LifecycleOwner) {}

public fun DefaultLifecycleObserver?.onPause(owner: LifecycleOwner) {}

public fun DefaultLifecycleObserver?.onStop(owner: LifecycleOwner) {}

public fun DefaultLifecycleObserver?.onDestroy(owner: LifecycleOwner) {}
