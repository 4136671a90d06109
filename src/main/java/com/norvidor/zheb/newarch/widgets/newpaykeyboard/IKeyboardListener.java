package com.norvidor.zheb.newarch.widgets.newpaykeyboard;

/**
 * keyboard event
 */
public interface IKeyboardListener {
    /**
     * password change event
     */
    void onPasswordChange(String password);

    /**
     * password complete change event
     */
    void onPasswordComplete(String password);

    /**
     * Called when the keyboard is dismissed without completing a password.
     */
    void onClose();

    /**
     * Called when the user asks to recover a forgotten password.
     */
    void onForgetPwd();
}
