/*
 * Builds one popup keyboard for all SecurityEditText views found under the root view at
 * construction time and routes its key events into whichever field is current. Touch and focus
 * listeners on each field call show, which records that field and opens the popup, while hide
 * clears it. Key presses arrive through the KeyboardView listener and go to onKeyCode, which edits
 * the current field's Editable, toggles case or reloads a layout through switchTo. mType,
 * mUpperCase and the Keyboard object on screen must change together, so switchTo resets case each
 * time it builds a new Keyboard.
 */
package com.norvidor.base_ui.widgets.keyboard;

import android.content.Context;
import android.content.res.Configuration;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvidor.base_ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app keyboard of the SecurityEditText fields under a root view: touching such a field (or
 * giving it focus) shows the keyboard at the bottom of the window in the configured layout, keys
 * type into the focused field, and "done", the close button or the field losing focus hide it.
 */
public class SecurityKeyboard {

    /** key codes of the keyboard xml files */
    static final int CODE_SHIFT = Keyboard.KEYCODE_SHIFT;
    static final int CODE_SWITCH = Keyboard.KEYCODE_MODE_CHANGE;
    static final int CODE_DONE = Keyboard.KEYCODE_DONE;
    static final int CODE_DELETE = Keyboard.KEYCODE_DELETE;

    /**
     * Fires only on real transitions: onShow when the popup goes from hidden to showing, onHide
     * when a showing popup is dismissed.
     */
    public interface OnKeyboardStateListener {
        void onShow();

        void onHide();
    }

    private final ViewGroup mRootView;
    private final SecurityConfigure mConfigure;
    private final Context mContext;
    private final PopupWindow mPopup;
    private final KeyboardView mKeyboardView;
    private final TextView mTvLetter;
    private final TextView mTvNumber;
    private final TextView mTvSymbol;
    /**
     * Filled once by collect during construction; SecurityEditText views added to the tree
     * afterwards get no listeners.
     */
    private final List<SecurityEditText> mEditTexts = new ArrayList<>();

    private KeyboardType mType;
    private boolean mUpperCase;
    /**
     * Set by show and cleared by hide; insert and delete do nothing while it is null.
     */
    private SecurityEditText mCurrent;
    private OnKeyboardStateListener mStateListener;

    public SecurityKeyboard(ViewGroup rootView, SecurityConfigure configure) {
        mRootView = rootView;
        // A null configure falls back to a default SecurityConfigure, so the first layout is
        // letters.
        mConfigure = configure == null ? new SecurityConfigure() : configure;
        mContext = rootView.getContext();
        // Inflated without a parent because the popup, not the root view, hosts this content.
        View content = LayoutInflater.from(mContext).inflate(R.layout.gs_keyboard, null);
        mKeyboardView = content.findViewById(R.id.keyboard_view);
        mTvLetter = content.findViewById(R.id.tv_letter);
        mTvNumber = content.findViewById(R.id.tv_number);
        mTvSymbol = content.findViewById(R.id.tv_symbol);
        mPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setAnimationStyle(R.style.PopupKeybroad);
        // A non-focusable popup leaves focus with the activity window, so the field keeps its
        // focus while keys are pressed.
        mPopup.setFocusable(false);
        mPopup.setOutsideTouchable(false);

        mTvLetter.setOnClickListener(v -> switchTo(KeyboardType.LETTER));
        mTvNumber.setOnClickListener(v -> switchTo(KeyboardType.NUMBER));
        mTvSymbol.setOnClickListener(v -> switchTo(KeyboardType.SYMBOL));
        content.findViewById(R.id.iv_back).setOnClickListener(v -> hide());

        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // Delete, done, shift, switch and plain character keys all arrive here as a single
                // primary code.
                onKeyCode(primaryCode);
            }

            @Override
            public void onText(CharSequence text) {
                // Keys that carry an output text insert it whole at the selection, bypassing
                // onKeyCode.
                insert(text);
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        // Loaded before any field is attached, so the first show already has a layout on screen.
        switchTo(mConfigure.getDefaultKeyboardType());
        collect(rootView);
        for (SecurityEditText edit : mEditTexts) {
            attach(edit);
        }
    }

    private void collect(View view) {
        if (view instanceof SecurityEditText) {
            mEditTexts.add((SecurityEditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    private void attach(SecurityEditText edit) {
        // The listener returns false so the field still handles the touch itself (focus, cursor
        // placement); show runs only when the finger lifts from an enabled field.
        edit.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && v.isEnabled()) {
                show(edit);
            }
            return false;
        });
        // A focus listener set before the keyboard was built is kept and called after the
        // keyboard's own handling; one set on the field later replaces this wrapper.
        View.OnFocusChangeListener previous = edit.getOnFocusChangeListener();
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show(edit);
            } else if (mCurrent == edit) {
                hide();
            }
            if (previous != null) {
                previous.onFocusChange(v, hasFocus);
            }
        });
    }

    public void setOnKeyboardStateListener(OnKeyboardStateListener listener) {
        mStateListener = listener;
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    /** the field the keys type into, or null while hidden */
    public SecurityEditText getCurrentEditText() {
        return mCurrent;
    }

    public KeyboardType getKeyboardType() {
        return mType;
    }

    /** the keyboard the key view shows */
    Keyboard getKeyboard() {
        return mKeyboardView.getKeyboard();
    }

    public void show(SecurityEditText edit) {
        mCurrent = edit;
        // Closes any system input method open for the field's window before the popup appears.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
        // Showing needs the root's window token: before the root is attached nothing appears,
        // though mCurrent is still set. When already showing, show only changes the target field.
        if (!mPopup.isShowing() && mRootView.getWindowToken() != null) {
            mPopup.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.START, 0, 0);
            if (mStateListener != null) {
                mStateListener.onShow();
            }
        }
    }

    public void hide() {
        // Cleared even when the popup was not showing.
        mCurrent = null;
        if (mPopup.isShowing()) {
            mPopup.dismiss();
            if (mStateListener != null) {
                mStateListener.onHide();
            }
        }
    }

    /** shows the layout of type */
    public void switchTo(KeyboardType type) {
        mType = type;
        mUpperCase = false;
        // Orientation is read only here, so after a rotation the layout changes at the next
        // switchTo.
        boolean land = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int xml;
        switch (type) {
            case NUMBER:
                xml = land ? R.xml.gs_keyboard_number_land : R.xml.gs_keyboard_number;
                break;
            case SYMBOL:
                xml = land ? R.xml.gs_keyboard_symbols_shift_land : R.xml.gs_keyboard_symbols_shift;
                break;
            // LETTER takes this branch.
            default:
                xml = land ? R.xml.gs_keyboard_english_land : R.xml.gs_keyboard_english;
                break;
        }
        // A fresh Keyboard is parsed from xml each time, with its own lower-case labels, which is
        // why mUpperCase is reset above.
        mKeyboardView.setKeyboard(new Keyboard(mContext, xml));
        mTvLetter.setSelected(type == KeyboardType.LETTER);
        mTvNumber.setSelected(type == KeyboardType.NUMBER);
        mTvSymbol.setSelected(type == KeyboardType.SYMBOL);
    }

    void onKeyCode(int code) {
        switch (code) {
            case CODE_DELETE:
                delete();
                break;
            case CODE_DONE:
                hide();
                break;
            case CODE_SHIFT:
                shift();
                break;
            case CODE_SWITCH:
                // letters <-> digits from the letter layout; symbols go back to letters
                switchTo(mType == KeyboardType.LETTER ? KeyboardType.NUMBER : KeyboardType.LETTER);
                break;
            default:
                // Negative codes other than the four above are ignored; a positive code is
                // inserted as the single character with that code.
                if (code > 0) {
                    insert(String.valueOf((char) code));
                }
                break;
        }
    }

    private void insert(CharSequence text) {
        if (mCurrent == null) {
            return;
        }
        Editable editable = mCurrent.getText();
        if (editable == null) {
            return;
        }
        // Selection ends may come in either order, or be negative when the field has no cursor;
        // min, max and the clamp at 0 give a valid range. Example: start 5, end 2 replaces 2 to 5;
        // start and end -1 insert at 0.
        int start = Math.max(0, Math.min(mCurrent.getSelectionStart(), mCurrent.getSelectionEnd()));
        int end = Math.max(0, Math.max(mCurrent.getSelectionStart(), mCurrent.getSelectionEnd()));
        editable.replace(start, end, text);
    }

    private void delete() {
        if (mCurrent == null) {
            return;
        }
        Editable editable = mCurrent.getText();
        if (editable == null || editable.length() == 0) {
            return;
        }
        int start = Math.max(0, Math.min(mCurrent.getSelectionStart(), mCurrent.getSelectionEnd()));
        int end = Math.max(0, Math.max(mCurrent.getSelectionStart(), mCurrent.getSelectionEnd()));
        // With a selection the whole range is removed, otherwise the character before the cursor.
        // Example: cursor at 3 removes index 2; cursor at 0 removes nothing.
        if (start != end) {
            editable.delete(start, end);
        } else if (start > 0) {
            editable.delete(start - 1, start);
        }
    }

    /** toggles the letter keys between lower and upper case */
    private void shift() {
        Keyboard keyboard = mKeyboardView.getKeyboard();
        // Shift has no effect on the number and symbol layouts.
        if (keyboard == null || mType != KeyboardType.LETTER) {
            return;
        }
        mUpperCase = !mUpperCase;
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Only one-character letter labels change; codes[0] is rewritten too, so onKey then
            // delivers the character in the new case.
            if (key.label != null && key.label.length() == 1 && Character.isLetter(key.label.charAt(0))) {
                char c = key.label.charAt(0);
                c = mUpperCase ? Character.toUpperCase(c) : Character.toLowerCase(c);
                key.label = String.valueOf(c);
                key.codes[0] = c;
            }
        }
        keyboard.setShifted(mUpperCase);
        // Labels were changed in place on the existing keys, so every key must be redrawn.
        mKeyboardView.invalidateAllKeys();
    }
}
