/*
 * Shows a dialog with three buttons and reports the choice: the first two call onAuth or onNoAuth
 * on the listener, and the third only closes the dialog.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class AuthTpaDialog extends YiBaoDialog {

    private Button mBtnAuth,mBtnNoAuth,mBtnCancel;
    OnAuthTpaListener mAuthTpaListener;
    public AuthTpaDialog(Context context) {
        super(context, R.layout.dialog_auth_tpa, com.norvidor.base_ui.R.style.hkwbasedialog);

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mBtnAuth = findViewById(R.id.btn_auth);
        mBtnNoAuth = findViewById(R.id.btn_no_auth);
        mBtnCancel = findViewById(R.id.btn_cancel);
        // The dialog itself handles clicks for all three buttons, and onClick tells them apart by
        // identity.
        mBtnAuth.setOnClickListener(this);
        mBtnNoAuth.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
       // Dismisses before checking which button was pressed, so every press, cancel included,
       // closes the dialog even when no listener is set; the listener runs after dismissal.
       dismiss();
       if(v == mBtnAuth)
       {
           if(mAuthTpaListener != null)
           {
               mAuthTpaListener.onAuth();
           }
       }else if(v == mBtnNoAuth)
       {
           if(mAuthTpaListener != null)
           {
               mAuthTpaListener.onNoAuth();
           }
       }
    }

    public void setOnAuthTpaListener(OnAuthTpaListener authTpaListener)
    {
        this.mAuthTpaListener = authTpaListener;
    }

    public interface OnAuthTpaListener
    {
        public void onAuth();
        public void onNoAuth();
    }
}
