/*
 * Builds a fresh AccessibilityEvent through its no-argument constructor on every call.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventFactory {

    public static AccessibilityEvent createAccessibilityEvent() {
        return new AccessibilityEvent();
    }
}
