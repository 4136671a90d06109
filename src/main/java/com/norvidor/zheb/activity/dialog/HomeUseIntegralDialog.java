/*
 * Shows a full-screen dialog with a close icon and a link text. initUI registers this dialog as
 * the click listener of both views, and initManager stretches the window to full width and height.
 * The close icon only dismisses. The link opens MyHealthBeanHomeActivity through mContext and then
 * dismisses.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.personal.MyHealthBeanHomeActivity;

public class HomeUseIntegralDialog extends YiBaoDialog {
    private ImageView mImageCloseDialog;
    private TextView mTextLeaveForLook;

    public HomeUseIntegralDialog(Context context) {
        super(context, R.layout.home_integral_dialog, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mImageCloseDialog = (ImageView) findViewById(R.id.integral_close);
        mTextLeaveForLook = (TextView) findViewById(R.id.leave_for_look);
        mImageCloseDialog.setOnClickListener(this);
        mTextLeaveForLook.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mImageCloseDialog) {
            dismiss();
        }
        if (view == mTextLeaveForLook) {
            Intent intent = new Intent(mContext, MyHealthBeanHomeActivity.class);
            mContext.startActivity(intent);
            dismiss();
        }
    }

    @Override
    public void initManager() {
        setFullWidth();
        setFullHeight();
    }

    /**
     * Only delegates to the base show, so showing behaves exactly as in YiBaoDialog.
     */
    @Override
    public void show() {
        super.show();
    }
}
