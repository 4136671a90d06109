/*
 * Callback contract with a single method, closeDialog, taking no arguments.
 */
package com.norvidor.zheb.activity.dialog;

public interface CloseDialogListener {
    public void closeDialog();
}
