package com.norvidor.base_ui.widgets.keyboard;

/**
 * Settings of a SecurityKeyboard: the layout shown first, and which layouts the user may switch to.
 */
public class SecurityConfigure {

    private KeyboardType defaultKeyboardType = KeyboardType.LETTER;
    private boolean letterEnabled = true;
    private boolean numberEnabled = true;
    private boolean symbolEnabled = true;

    public KeyboardType getDefaultKeyboardType() {
        return defaultKeyboardType;
    }

    public SecurityConfigure setDefaultKeyboardType(KeyboardType type) {
        this.defaultKeyboardType = type;
        return this;
    }

    public boolean isLetterEnabled() {
        return letterEnabled;
    }

    public SecurityConfigure setLetterEnabled(boolean enabled) {
        this.letterEnabled = enabled;
        return this;
    }

    public boolean isNumberEnabled() {
        return numberEnabled;
    }

    public SecurityConfigure setNumberEnabled(boolean enabled) {
        this.numberEnabled = enabled;
        return this;
    }

    public boolean isSymbolEnabled() {
        return symbolEnabled;
    }

    public SecurityConfigure setSymbolEnabled(boolean enabled) {
        this.symbolEnabled = enabled;
        return this;
    }

    /** whether type may be shown: the default type always may */
    public boolean isEnabled(KeyboardType type) {
        if (type == defaultKeyboardType) {
            return true;
        }
        switch (type) {
            case LETTER:
                return letterEnabled;
            case NUMBER:
                return numberEnabled;
            default:
                return symbolEnabled;
        }
    }
}
