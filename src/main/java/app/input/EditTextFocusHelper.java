/*
 * Gives a group of EditTexts one shared focus listener and then focuses the first field with the
 * keyboard shown. The listener hides the soft keyboard only when no field in the group holds
 * focus, so moving between the group's own fields leaves the keyboard up.
 */
package app.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

public final class EditTextFocusHelper {
    public static void bindFocusKeyboard(@NonNull EditText... editTexts) {
        // With no fields there is nothing to focus, and editTexts[0] below would throw an index
        // error.
        if (editTexts.length == 0) {
            return;
        }
        View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
            for (EditText editText: editTexts) {
                // If any field in the group has focus, the keyboard is left shown.
                if (editText.hasFocus()) {
                    return;
                }
            }
            InputMethodManager imm =
                    (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flags 0 hides the keyboard however it was shown, using the window of the view
                // whose focus changed.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        };

        // 给所有传入的 EditText 设置同一个监听器
        for (EditText editText : editTexts) {
            // This replaces any focus listener the field already had.
            editText.setOnFocusChangeListener(focusChangeListener);
        }
        // The listeners are attached before this focus request, so later focus changes are
        // tracked.
        com.google.android.material.internal.ViewUtils.requestFocusAndShowKeyboard(editTexts[0]);
    }
}
