/*
 * Holds the layout a SecurityKeyboard loads when it is built; the setter returns the same object,
 * so settings can be chained at creation.
 */
package com.norvidor.base_ui.widgets.keyboard;

/**
 * Settings of a SecurityKeyboard: the layout shown first.
 */
public class SecurityConfigure {

    private KeyboardType defaultKeyboardType = KeyboardType.LETTER;

    public KeyboardType getDefaultKeyboardType() {
        return defaultKeyboardType;
    }

    public SecurityConfigure setDefaultKeyboardType(KeyboardType type) {
        this.defaultKeyboardType = type;
        return this;
    }
}
