/*
 * Lets the user choose how archive access is authorized: not at all, this time only, or always,
 * encoded as the three AUTHORIZATION_ constants. The dialog sits at the bottom of the screen. The
 * confirm button maps the checked radio button to one of those values and passes it to
 * OnAuthorizationSelectedListener; cancel only closes the dialog.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.utils.ViewUtils;

public class AuthorizationForArchivesDialog extends YiBaoDialog {

    public static final int AUTHORIZATION_NONE = 0;
    public static final int AUTHORIZATION_ONCE = 1;
    public static final int AUTHORIZATION_FOREVER = 2;

    private RadioGroup mRgAuthorization;

    private OnAuthorizationSelectedListener mOnAuthorizationSelectedListener;

    public AuthorizationForArchivesDialog(Context context) {
        super(context, R.layout.dialog_authorization_for_archives);

    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With bottom gravity, y is a gap from the bottom edge, here 20 pixels. On a
        // 1080-pixel-wide screen the width becomes 1040, leaving 20 pixels on each side.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.y = 20;
        int width = ViewUtils.getScreenWidth(getContext());
        lp.width = width - 40;
        window.setAttributes(lp);
        window.setWindowAnimations(com.norvidor.base_ui.R.style.dialog_animation);
    }

    @Override
    public void initUI() {
        mRgAuthorization = findViewById(R.id.rg_authorization);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    private int getAuthorizationType() {
        // Falls back to AUTHORIZATION_NONE when no radio button is checked, since
        // getCheckedRadioButtonId then returns -1, or when some other id is checked.
        int type = AUTHORIZATION_NONE;
        int id = mRgAuthorization.getCheckedRadioButtonId();
        if (id == R.id.rb_authorization_forever) {
            type = AUTHORIZATION_FOREVER;
        } else if (id == R.id.rb_authorization_this_time) {
            type = AUTHORIZATION_ONCE;
        }

        return type;
    }

    @Override
    public void onClick(View v) {
        // Closes for both buttons before the listener is told the choice.
        dismiss();
        if (v.getId() == R.id.btn_confirm) {
            if (mOnAuthorizationSelectedListener != null) {
                int type = getAuthorizationType();
                mOnAuthorizationSelectedListener.onSelected(type);
            }
        }
    }

    public void setOnAuthorizationSelectedListener(OnAuthorizationSelectedListener listener) {
        mOnAuthorizationSelectedListener = listener;
    }

    public interface OnAuthorizationSelectedListener {
        void onSelected(int type);
    }
}
