/*
 * Stand-in for per.goweii.layer:layer-core (ktx): Kotlin shorthands over Layer's setters and
 * listeners, written from the app's callers. Each returns the layer for chaining.
 */
package per.goweii.layer.core.ktx

import android.view.View
import androidx.annotation.IdRes
import per.goweii.layer.core.Layer

fun <T : Layer> T.cancelableOnClickKeyBack(enable: Boolean): T = apply {
    setCancelableOnClickKeyBack(enable)
}

fun <T : Layer> T.viewCacheable(enable: Boolean): T = apply {
    setViewCacheable(enable)
}

@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onClick(@IdRes viewId: Int, onClickListener: T.(view: View) -> Unit): T = apply {
    addOnClickListener(Layer.OnClickListener { layer, view -> (layer as T).onClickListener(view) }, viewId)
}

@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onClickToDismiss(@IdRes viewId: Int, onClickListener: (T.(view: View) -> Unit)? = null): T = apply {
    addOnClickToDismissListener(onClickListener?.let { l ->
        Layer.OnClickListener { layer, view -> (layer as T).l(view) }
    }, viewId)
}

@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onPreShow(block: T.() -> Unit): T = apply {
    addOnShowListener(object : Layer.OnShowListener {
        override fun onPreShow(layer: Layer) = (layer as T).block()
        override fun onPostShow(layer: Layer) {}
    })
}

@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onPostShow(block: T.() -> Unit): T = apply {
    addOnShowListener(object : Layer.OnShowListener {
        override fun onPreShow(layer: Layer) {}
        override fun onPostShow(layer: Layer) = (layer as T).block()
    })
}

@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onPreDismiss(block: T.() -> Unit): T = apply {
    addOnDismissListener(object : Layer.OnDismissListener {
        override fun onPreDismiss(layer: Layer) = (layer as T).block()
        override fun onPostDismiss(layer: Layer) {}
    })
}

/** Runs once the layer has left the screen. */
@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onDismiss(block: T.() -> Unit): T = apply {
    addOnDismissListener(object : Layer.OnDismissListener {
        override fun onPreDismiss(layer: Layer) {}
        override fun onPostDismiss(layer: Layer) = (layer as T).block()
    })
}
