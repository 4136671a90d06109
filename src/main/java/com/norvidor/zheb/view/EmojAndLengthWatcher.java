/*
 * Rejects inserted text that matches its emoji pattern by restoring the text captured before the
 * change, and passes every afterTextChanged to an optional callback. beforeTextChanged records the
 * cursor and the old text, and onTextChanged checks only the inserted characters. The resetText
 * flag makes the watcher skip the change caused by its own setText. The constructor does not
 * register the watcher; the caller adds it to the EditText.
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

public class EmojAndLengthWatcher implements TextWatcher {

    private int cursorPos;
    private String inputAfterText;
    private boolean resetText;
    private EditText mEditText;
    private TextChanged mTextChagned;

    public interface TextChanged{
        void afterTextChanged(Editable editable);
    }

    public EmojAndLengthWatcher(EditText editText,TextChanged mTextChagned){
        this.mEditText = editText;
        this.mTextChagned = mTextChagned;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This is skipped while resetText is set, so the snapshot keeps the text from before the
        // rejected input.
        if (!resetText) {
            cursorPos = mEditText.getSelectionEnd();
            inputAfterText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!resetText) {

            // Only pure insertions are checked; replacements and deletions pass through unchanged.
            if (before != 0) {
                return;
            }
            if(TextUtils.isEmpty(s)) return;
            if (count >= 1) {
                //遇到 Emoji 表情符号就会被过滤
                String emoji = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
                Pattern emojiPattern = Pattern.compile(emoji, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                // The inserted span starts at the cursor saved before the change. For example,
                // typing two characters with the cursor at 3 checks positions 3 to 5.
                CharSequence input = s.subSequence(cursorPos, cursorPos + count);
                Matcher emojiMatcher = emojiPattern.matcher(input.toString());

                if (emojiMatcher.find()) {
                    // The flag is set before setText, whose own callbacks then reach the else
                    // branch below, which clears it.
                    resetText = true;
                    ModuleZhebAppInit.showToastCenter("不支持输入Emoji表情符号");
                    mEditText.setText(inputAfterText);
                    Editable text = mEditText.getText();
                    if (text.length() - 1 >= 0) {
                        Selection.setSelection(text, text.length());
                    }
                }

            }

        } else
            resetText = false;

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(mTextChagned!=null){
            mTextChagned.afterTextChanged(s);
        }
    }
}
