// Stand-in for the customer-service SDK's event result callback (com.qiyukf.unicorn.api.event.EventCallback).
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T result);
}
