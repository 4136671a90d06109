/*
 * Applies the same emoji filter as EmojAndLengthWatcher but registers itself. The constructor adds
 * the watcher to the EditText, and beforeTextChanged snapshots the cursor and the text.
 * onTextChanged tests only inserted characters and restores the snapshot on a match, while
 * resetText makes it ignore the change caused by that restore. afterTextChanged does nothing.
 */
package com.norvidor.zheb.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.norvidor.zheb.ModuleZhebAppInit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterEmojiTextWatcher implements TextWatcher {

    private int cursorPos;
    private String inputAfterText;
    private boolean resetText;
    public EditText mEditText;

    public FilterEmojiTextWatcher(EditText editText){
        this.mEditText = editText;
        // Each construction adds another listener to the given EditText.
        mEditText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!resetText) {
            cursorPos = mEditText.getSelectionEnd();
            inputAfterText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!resetText) {

            if (before != 0) {
                return;
            }

            if (count >= 1) {
                //遇到 Emoji 表情符号就会被过滤
                String emoji = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
                Pattern emojiPattern = Pattern.compile(emoji, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                // cursorPos was read before the change, so the count inserted characters start
                // there.
                CharSequence input = s.subSequence(cursorPos, cursorPos + count);
                Matcher emojiMatcher = emojiPattern.matcher(input.toString());

                if (emojiMatcher.find()) {
                    // The flag is raised before setText so that the change it triggers is passed
                    // over once, then cleared in the else branch.
                    resetText = true;
                    ModuleZhebAppInit.showToastCenter("不支持输入Emoji表情符号");
                    mEditText.setText(inputAfterText);
                    Editable text = mEditText.getText();
                    // The emptiness check keeps the cursor from being moved when the restored text
                    // is empty.
                    if (!TextUtils.isEmpty(text) && text.length() - 1 >= 0) {
                        Selection.setSelection(text, text.length());
                    }
                }

            }

        } else
            resetText = false;

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
