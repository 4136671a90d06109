// Stand-in for the customer-service SDK's app-handled event (com.qiyukf.unicorn.api.event.UnicornEventBase).
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T entry, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T entry);
}
