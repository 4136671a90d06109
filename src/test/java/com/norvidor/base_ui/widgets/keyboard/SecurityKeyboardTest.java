/*
 * Hosts one SecurityEditText in a plain activity and attaches a SecurityKeyboard to its root, with
 * NUMBER as the default type. Focusing the field should open the keyboard; digits and delete then
 * arrive through onKeyCode, and DONE closes it. A state listener records each show and hide in
 * order.
 */
package com.norvidor.base_ui.widgets.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.widget.LinearLayout;

import com.norvidor.base_ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The password screens type through the secure keyboard: it opens on the field, types, deletes and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecurityKeyboardTest {

    @Test
    public void typesIntoTheFocusedFieldAndClosesOnDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any view is built, so the field and the keyboard's views resolve the app
        // theme.
        activity.setTheme(R.style.AppTheme);
        LinearLayout root = new LinearLayout(activity);
        SecurityEditText password = new SecurityEditText(activity);
        root.addView(password);
        activity.setContentView(root);

        // The keyboard is given the root after the field has been added to it.
        SecurityKeyboard keyboard = new SecurityKeyboard(root, new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER));
        List<String> states = new ArrayList<>();
        keyboard.setOnKeyboardStateListener(new SecurityKeyboard.OnKeyboardStateListener() {
            @Override
            public void onShow() {
                states.add("show");
            }

            @Override
            public void onHide() {
                states.add("hide");
            }
        });
        assertEquals(KeyboardType.NUMBER, keyboard.getKeyboardType());

        // Only focus is requested; no explicit show call is made.
        password.requestFocus();
        assertTrue(keyboard.isShowing());
        keyboard.onKeyCode('1');
        keyboard.onKeyCode('2');
        keyboard.onKeyCode('3');
        // After '1', '2', '3' the text is "123"; delete removes the last character, leaving "12".
        keyboard.onKeyCode(Keyboard.KEYCODE_DELETE);
        assertEquals("12", password.getText().toString());

        keyboard.onKeyCode(Keyboard.KEYCODE_DONE);
        assertFalse(keyboard.isShowing());
        // Exactly one show and one hide, in that order, with none repeated.
        assertEquals(List.of("show", "hide"), states);
    }
}
