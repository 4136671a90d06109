/*
 * Shows a row of code cells fed by one edit text: each typed character goes into the first empty
 * cell, and each DEL clears the last filled cell. The text watcher and the delete listener both
 * update mContentArr and mViewArr together. They then move the highlight through updateSelectUI
 * and report through notifyTextChanged, which calls onFinish once every cell holds a value and
 * onEdit otherwise. After a delete, setEditText rewrites the edit text to match the cells and
 * raises skip so the watcher ignores that rewrite. Clicking the view focuses the edit text and
 * asks for the soft keyboard.
 */
package com.galmenix.android.sdk.uikit.widget.numberCode;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

public class NumberCodeView extends LinearLayout {

    /**
     * One slot per cell, null when empty; cells fill left to right and clear right to left, so the
     * filled slots form a prefix of the array.
     */
    private String[] mContentArr;

    private OnInputListener mListener;

    /**
     * Cell count, read from the numberLength attribute with a default of 4; it fixes the size of
     * both arrays.
     */
    private int mNumberLength;

    private TextView[] mViewArr;

    private ImeDelBugFixedEditText mInputView;

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Drops exactly one change, the one caused by setEditText, so rewriting the edit text
            // after a delete does not fill a cell.
            if (skip) {
                skip = false;
                return;
            }
            if (s == null) return;
            String value = s.toString();
            if (TextUtils.isEmpty(value)) return;
            // Once every cell is filled, further typing is ignored and no cell stays highlighted.
            if (getPassWord().length() == mNumberLength) {
                clearSelectedUI();
                return;
            }
            // 获取当前空内容所在index
            int curInputIndex = -1;
            for (int i = 0; i < mContentArr.length; i++) {
                if (mContentArr[i] == null) {
                    curInputIndex = i;
                    break;
                }
            }
            // curInputIndex is the first empty cell; the character is taken only when the edit
            // text is longer than that index, e.g. with cells [1, 2, null, null] index 2 needs at
            // least 3 characters.
            if (curInputIndex > value.length() - 1) return;
            // 获取输入内容
            String inputValue = value.substring(value.length() - 1);
            // 赋值
            for (int i = 0; i < mContentArr.length; i++) {
                // The last character of the edit text goes into the first empty cell, the same
                // index found by the scan above.
                if (mContentArr[i] == null) {
                    mContentArr[i] = inputValue;
                    mViewArr[i].setText(inputValue);
                    break;
                }
            }
            updateSelectUI();
            notifyTextChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private ImeDelBugFixedEditText.OnDelKeyEventListener onDelKeyEventListener = new ImeDelBugFixedEditText.OnDelKeyEventListener() {
        @Override
        public void onDeleteClick() {
            // Walks back from the last cell and clears the first filled one; empty cells passed on
            // the way are blanked on screen too. With [1, 2, null, null], cells 3 and 2 are
            // blanked and cell 1 is cleared and reported; with no filled cell nothing is reported.
            for (int i = mContentArr.length - 1; i >= 0; i--) {
                if (mContentArr[i] != null) {
                    mContentArr[i] = null;
                    mViewArr[i].setText(null);
                    notifyTextChanged();
                    break;
                }
                mViewArr[i].setText(null);
            }
            updateSelectUI();
            // Resyncs the edit text with the remaining cells so later typing appends after them.
            setEditText(getPassWord());
        }
    };

    public NumberCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private boolean skip = false;

    private void clearSelectedUI() {
        for (int i = 0; i < mContentArr.length; i++) {
            mViewArr[i].setSelected(false);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        initAttrs(context, attrs, defStyle);
        initViews(context);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NumberCodeView,
                defStyle, 0);
        mNumberLength = array.getInt(R.styleable.NumberCodeView_numberLength, 4);
        array.recycle();
        mContentArr = new String[mNumberLength];
        mViewArr = new TextView[mNumberLength];
    }

    private void initViews(Context context) {
        // 拿到inflater
        LayoutInflater inflater = LayoutInflater.from(context);
        inflate(context, R.layout.hh_numbercode_input, this);
        mInputView = (ImeDelBugFixedEditText) findViewById(R.id.inputView);
        mInputView.setMaxLines(mNumberLength);
        mInputView.addTextChangedListener(textWatcher);
        mInputView.setDelKeyEventListener(onDelKeyEventListener);
        LinearLayout contentLay = (LinearLayout) findViewById(R.id.number_content);
        for (int i = 0; i < mNumberLength; i++) {
            // Each cell is inflated from the item layout with weight 1 and zero width, so the
            // cells split the row evenly.
            View itemView = inflater.inflate(R.layout.hh_numbercode_item, null);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            contentLay.addView(itemView, params);
            TextView itemTextView = (TextView) itemView.findViewById(R.id.text);
            mViewArr[i] = itemTextView;
            // The first cell starts highlighted as the next one to fill.
            if (i == 0) itemTextView.setSelected(true);
        }
        setOnClickListener(mOnClickListener);
    }

    private void notifyTextChanged() {
        if (mListener == null) return;
        String value = getPassWord();
        // Nothing is reported without a listener; the keyboard is closed only for a complete code,
        // and partial codes go to onEdit.
        if (value.length() == mNumberLength) {
            mListener.onFinish(value);
            HHUIUtils.closeSoftKeyboard(getContext());
        } else {
            mListener.onEdit(value);
        }
    }

    private void setEditText(String text) {
        // For empty text the edit text is cleared; otherwise the cursor moves to the end so the
        // next character lands after the existing digits.
        skip = true;
        if (TextUtils.isEmpty(text)) {
            mInputView.setText(null);
        } else {
            mInputView.setText(text);
            mInputView.setSelection(text.length());
        }
    }

    private void updateSelectUI() {
        // Highlights only the first empty cell and unhighlights the rest; with no empty cell, none
        // is highlighted.
        if (getPassWord().length() == mNumberLength) {
            clearSelectedUI();
            return;
        }
        boolean isSelected = false;
        for (int i = 0; i < mContentArr.length; i++) {
            if (mContentArr[i] == null) {
                if (!isSelected) {
                    mViewArr[i].setSelected(true);
                    isSelected = true;
                } else {
                    mViewArr[i].setSelected(false);
                }
            } else {
                mViewArr[i].setSelected(false);
            }
        }
    }

    /**
     * 添加输入监听事件
     */
    public void addListener(OnInputListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.mListener = listener;
    }

    /**
     * 强制获取焦点
     */
    public void forceInputViewGetFocus() {
        //强制获取焦点
        mInputView.setFocusable(true);
        mInputView.setFocusableInTouchMode(true);
        mInputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mInputView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 返回输入内容转换成String
     *
     * @return 输入内容
     */
    public String getPassWord() {
        // Empty cells are skipped, so the length equals the number of filled cells.
        StringBuilder sb = new StringBuilder();
        for (String str : mContentArr) {
            if (!TextUtils.isEmpty(str)) {
                sb.append(str);
            }
        }
        return sb.toString();
    }

    /***
     * 主动设置文本，外部调用
     */
    public boolean setText(String text) {
        setEditText(text);
        if (!TextUtils.isEmpty(text)) {
            try {
                char[] chars = text.toCharArray();
                // The text needs exactly one character per cell; e.g. with 4 cells "123" returns
                // false and leaves the cells unchanged.
                if (chars.length != mContentArr.length) {
                    return false;
                }
                for (int i = 0; i < mContentArr.length; i++) {
                    mContentArr[i] = chars[i] + "";
                }
                for (int i = 0; i < mContentArr.length; i++) {
                    mViewArr[i].setText(mContentArr[i]);
                }
                clearSelectedUI();
                return true;
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
        // Empty or null text returns false and leaves the cells as they were.
        return false;
    }

    /**
     * Set as the row's click listener in initViews, so a tap anywhere on the row focuses the edit
     * text.
     */
    private View.OnClickListener mOnClickListener = view -> forceInputViewGetFocus();

}
