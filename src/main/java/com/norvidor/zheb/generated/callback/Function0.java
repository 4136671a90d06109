/*
 * Adapts a no-argument Kotlin function to a Listener that takes an int, so one listener can serve
 * several sources and tell them apart by the id fixed at construction.
 */
package com.norvidor.zheb.generated.callback;

public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final com.norvidor.zheb.generated.callback.Function0.Listener mListener;
    final int mSourceId;
    public Function0(com.norvidor.zheb.generated.callback.Function0.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public kotlin.Unit invoke() {
        return this.mListener._internalCallbackInvoke(mSourceId);
    }

    public interface Listener {
        kotlin.Unit _internalCallbackInvoke(int sourceId );
    }
}
