// Stand-in for the customer-service SDK's event-handler factory (com.qiyukf.unicorn.api.event.EventProcessFactory).
// Returns the app's handler for an event type, or null to leave it to the SDK.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
