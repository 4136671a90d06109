/*
 * Asks the user to confirm a one-time archive authorization at the bottom of the screen. The
 * confirm button is enabled only while the checkbox is ticked. Tapping confirm closes the dialog
 * and calls OnAuthOnceListener; cancel only closes it.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.utils.ViewUtils;

public class AuthorizationForArchivesOnceDialog extends YiBaoDialog {

    private CheckBox mCheckBox;
    private Button mBtnConfirm;

    private OnAuthOnceListener mOnAuthOnceListener;

    public AuthorizationForArchivesOnceDialog(Context context) {
        super(context, R.layout.dialog_auth_once_for_archives);

    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Same placement as the other archive dialog: 20 pixels above the bottom edge and 40
        // pixels narrower than the screen.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.y = 20;
        int width = ViewUtils.getScreenWidth(getContext());
        lp.width = width - 40;
        window.setAttributes(lp);
        window.setWindowAnimations(com.norvidor.base_ui.R.style.dialog_animation);
    }

    @Override
    public void initUI() {
        mCheckBox = findViewById(R.id.cb_auth_once);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on each change of the check state and uses mBtnConfirm, which is assigned
                // only a few lines later.
                mBtnConfirm.setEnabled(isChecked);
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);

        // Ticked after mBtnConfirm is assigned, so the listener can use it; the listener fires
        // only if this call changes the box's state.
        mCheckBox.setChecked(true);
    }


    @Override
    public void onClick(View v) {
        // Closes on either button; only confirm reaches the listener.
        dismiss();
        if (v.getId() == R.id.btn_confirm) {
            if (mOnAuthOnceListener != null) {
                mOnAuthOnceListener.onSelected();
            }
        }
    }

    public void setOnAuthOnceListener(OnAuthOnceListener listener) {
        mOnAuthOnceListener = listener;
    }

    public interface OnAuthOnceListener {
        void onSelected();
    }
}
