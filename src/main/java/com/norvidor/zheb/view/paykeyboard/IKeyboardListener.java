package com.norvidor.zheb.view.paykeyboard;

/**
 * Listener of the pay keyboard ({@link KeyboardDialog}); the same events as the newer keyboard's
 * {@link com.norvidor.zheb.newarch.widgets.newpaykeyboard.IKeyboardListener}.
 */
public interface IKeyboardListener extends com.norvidor.zheb.newarch.widgets.newpaykeyboard.IKeyboardListener {
}
