/*
 * Turns a view click into a call on a shared Listener, passing the id fixed at construction with
 * the clicked view, so one listener can handle many views.
 */
package com.norvidor.zheb.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final com.norvidor.zheb.generated.callback.OnClickListener.Listener mListener;
    final int mSourceId;
    public OnClickListener(com.norvidor.zheb.generated.callback.OnClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId,  android.view.View view );
    }
}
