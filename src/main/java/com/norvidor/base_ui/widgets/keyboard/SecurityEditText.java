package com.norvidor.base_ui.widgets.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field typed through a SecurityKeyboard only: focus does not bring up the system input method,
 * and its text cannot be selected for copy, cut or paste.
 */
public class SecurityEditText extends AppCompatEditText {

    public SecurityEditText(Context context) {
        super(context);
        init();
    }

    public SecurityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecurityEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setShowSoftInputOnFocus(false);
        setLongClickable(false);
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // no copy, cut or paste
        return false;
    }
}
