/*
 * A bottom-anchored dialog whose key grid feeds digits into a PasswordView. It forwards that
 * view's change and complete events, plus taps on close and forgot-password, to an
 * IKeyboardListener. onCreate builds the layout and a newly shuffled key list; before that,
 * setPasswordCount only stores the count and the state setters return early. setPaySuccess swaps
 * the password panel for the success panel, and when passed true it schedules a dismiss after 3000
 * ms on a main-looper Handler. The wrapped dismiss listener resets the password, panels, loading
 * overlay and pending dismiss before passing the event on.
 */
package com.norvidor.zheb.view.paykeyboard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvidor.zheb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pay keyboard at the bottom of the screen: a password row ({@link PasswordView}) over a keypad
 * of the ten digits in random order, a blank key and a delete key (a long press on delete clears
 * all). It reports to its {@link IKeyboardListener}; showLoading locks the keypad, and
 * setPaySuccess(true) shows the success panel and closes the dialog three seconds later. Every
 * dismiss resets it.
 */
public class KeyboardDialog extends Dialog implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public static final int STATE_PASSWORD = 1;
    public static final int STATE_PAY_SUCCESS = 2;

    private static final int KEY_BLANK = -1;
    private static final int KEY_DELETE = -2;
    private static final long SUCCESS_DISMISS_DELAY = 3000;

    private PasswordView mPasswordView;
    private View mRlPaySuccess;
    private View mViewPassword;
    private TextView mTvPayDetail;
    private TextView mLoadingText;
    private View mDialogLoading;
    private final KeyAdapter mKeyAdapter = new KeyAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismissRunnable = this::dismiss;
    private IKeyboardListener mListener;
    private OnDismissListener mDismissListener;
    private boolean canClick = true;
    private int mState = STATE_PASSWORD;
    /**
     * A value of -1 means no count was given before onCreate. A positive value is applied to the
     * PasswordView there.
     */
    private int mPasswordCount = -1;

    public KeyboardDialog(Context context) {
        this(context, R.style.KeyboardDialog);
    }

    public KeyboardDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The internal listener is registered through super, so the override below, which only
        // stores the caller's listener, cannot replace it. As a result, reset runs on every
        // dismiss before the caller is told.
        super.setOnDismissListener(dialog -> {
            reset();
            if (mDismissListener != null) {
                mDismissListener.onDismiss(dialog);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyboard_dialog);
        // Touches outside the dialog do not cancel it; it closes through dismiss calls such as the
        // success timer.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        mPasswordView = findViewById(R.id.dialog_password);
        mRlPaySuccess = findViewById(R.id.rl_pay_success);
        mViewPassword = findViewById(R.id.view_password);
        mTvPayDetail = findViewById(R.id.tv_pay_detail);
        mLoadingText = findViewById(R.id.loading_text);
        mDialogLoading = findViewById(R.id.dialog_loading);
        // Applies a count that setPasswordCount received before the views existed.
        if (mPasswordCount > 0) {
            mPasswordView.setPasswordCount(mPasswordCount);
        }
        mPasswordView.setOnPasswordListener(new PasswordView.OnPasswordListener() {
            @Override
            public void onPasswordChange(String password) {
                if (mListener != null) {
                    mListener.onPasswordChange(password);
                }
            }

            @Override
            public void onPasswordComplete(String password) {
                if (mListener != null) {
                    mListener.onPasswordComplete(password);
                }
            }
        });
        findViewById(R.id.dialog_close).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClose();
            }
        });
        findViewById(R.id.dialog_forget_pwd).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onForgetPwd();
            }
        });
        KeyboardGirdView grid = findViewById(R.id.dialog_grid);
        grid.setAdapter(mKeyAdapter);
        grid.setOnItemClickListener(this);
        grid.setOnItemLongClickListener(this);

        List<Integer> keys = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            keys.add(i);
        }
        // Only the ten digits are shuffled, then the blank and delete keys go into fixed slots.
        // Inserting the blank at index 9 moves the tenth shuffled digit to index 10, and delete
        // lands at 11. With three columns, the fourth row therefore reads blank, digit, delete.
        Collections.shuffle(keys);
        keys.add(9, KEY_BLANK);
        keys.add(KEY_DELETE);
        mKeyAdapter.update(keys);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    private void reset() {
        // Drops a pending success dismiss so that an old timer cannot close a reopened dialog.
        mHandler.removeCallbacks(mDismissRunnable);
        // Before onCreate there are no views to reset, so only the timer is cleared.
        if (mPasswordView != null) {
            clearPassword();
            setPaySuccess(false);
            // This also unlocks the keypad, because showLoading(false) sets canClick back to true.
            showLoading(false, "");
        }
    }

    public void setKeyboardListener(IKeyboardListener listener) {
        mListener = listener;
    }

    /**
     * Non-positive counts are stored, but PasswordView ignores them and onCreate applies only
     * positive ones.
     */
    public void setPasswordCount(int count) {
        mPasswordCount = count;
        if (mPasswordView != null) {
            mPasswordView.setPasswordCount(count);
        }
    }

    public void clearPassword() {
        if (mPasswordView != null) {
            mPasswordView.clearPassword();
        }
    }

    public int getState() {
        return mState;
    }

    public void setPaySuccess(boolean success) {
        // Before onCreate has found the views, this returns without changing mState.
        if (mViewPassword == null) {
            return;
        }
        if (success) {
            mState = STATE_PAY_SUCCESS;
            mViewPassword.setVisibility(View.GONE);
            mRlPaySuccess.setVisibility(View.VISIBLE);
            mTvPayDetail.setText("付款详情");
            // Each true call posts another dismiss; reset removes every pending one through
            // removeCallbacks.
            mHandler.postDelayed(mDismissRunnable, SUCCESS_DISMISS_DELAY);
        } else {
            mState = STATE_PASSWORD;
            mViewPassword.setVisibility(View.VISIBLE);
            mRlPaySuccess.setVisibility(View.GONE);
            mTvPayDetail.setText("请输入支付密码");
        }
    }

    public void showLoading(boolean show, String text) {
        if (mDialogLoading == null) {
            return;
        }
        mDialogLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        mLoadingText.setText(text);
        // canClick is checked only in onItemClick, so a long press on delete still works while
        // loading is shown.
        canClick = !show;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!canClick) {
            return;
        }
        // The key is looked up by grid position in the adapter's list, so the digits follow the
        // shuffled order shown on screen.
        int key = mKeyAdapter.getItem(position);
        if (key == KEY_BLANK) {
            return;
        }
        if (key == KEY_DELETE) {
            mPasswordView.deletePassword();
        } else {
            mPasswordView.addPassword(key);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A long press on delete clears the whole password and returns true to consume the long
        // press. Other keys return false.
        if (mKeyAdapter.getItem(position) == KEY_DELETE) {
            mPasswordView.clearPassword();
            return true;
        }
        return false;
    }

    /** Keys: digits as text, -1 blank, -2 the delete icon. */
    private static class KeyAdapter extends BaseAdapter {
        private final List<Integer> keys = new ArrayList<>();

        void update(List<Integer> data) {
            keys.clear();
            keys.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return keys.size();
        }

        @Override
        public Integer getItem(int position) {
            return keys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // There are two view types, so a recycled convertView is never an image row reused for
            // a text key, or the reverse.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the delete icon; digits and the blank key share type 0, the text layout.
            return keys.get(position) == KEY_DELETE ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int key = keys.get(position);
            if (key == KEY_DELETE) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.keyboard_grid_item_image, parent, false);
                }
                return convertView;
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.keyboard_grid_item_text, parent, false);
            }
            TextView text = convertView.findViewById(R.id.text);
            // The blank key uses the text layout with empty text.
            text.setText(key == KEY_BLANK ? "" : String.valueOf(key));
            return convertView;
        }
    }
}
