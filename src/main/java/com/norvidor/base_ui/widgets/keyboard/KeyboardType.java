package com.norvidor.base_ui.widgets.keyboard;

/**
 * The layouts of the secure keyboard.
 */
public enum KeyboardType {
    /** letters (with shift) */
    LETTER,
    /** digits */
    NUMBER,
    /** punctuation and symbols */
    SYMBOL
}
