package com.norvidor.zheb.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Shows a clear button beside an EditText while it holds text; a click on the button empties it.
 */
public class ClearTextWatcher implements TextWatcher {

    private final EditText editText;
    private final View clearView;

    public ClearTextWatcher(EditText editText, View clearView) {
        this.editText = editText;
        this.clearView = clearView;
    }

    /** Hooks the watcher and the button up and shows the button for the current text. */
    public void init() {
        editText.addTextChangedListener(this);
        clearView.setOnClickListener(v -> editText.setText(""));
        updateClearView(editText.getText());
    }

    private void updateClearView(CharSequence text) {
        clearView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearView(s);
    }
}
