/*
 * A non-cancellable notice with a title and message. It either shows a single alert button or a
 * cancel/confirm pair, as chosen by showAlertView. Each button dismisses first and then notifies
 * the inherited listener. The setters return the dialog so calls can be chained, and they need
 * initUI to have found the views.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class HomeNoticeDialog extends YiBaoDialog {

    private Button btnCancel, btnConfirm, btnAlert;
    private TextView tvTitle, tvMsg;
    private View mLayoutConfirm;

    public HomeNoticeDialog(Context context) {
        super(context, R.layout.dialog_home_notice);
    }

    @Override
    public void initState() {
        // Back presses and outside taps are ignored, so only the three buttons close the notice.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_msg);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        mLayoutConfirm = findViewById(R.id.layout_confirm);
        btnAlert = findViewById(R.id.btn_alert);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnAlert.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling any listener, so a listener may open another dialog without
        // this one still on screen.
        dismiss();
        if (v == btnCancel) {
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
        } else if (v == btnConfirm) {
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
        } else if (v == btnAlert) {
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
        }
    }


    public HomeNoticeDialog setNoticeMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public HomeNoticeDialog setNoticeTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Only the value 1 selects the alert layout; any other value, such as 0, shows the
     * confirm/cancel pair.
     */
    public HomeNoticeDialog showAlertView(int title) {
        if (title == 1) {
            btnAlert.setVisibility(View.VISIBLE);
            mLayoutConfirm.setVisibility(View.GONE);
        } else {
            btnAlert.setVisibility(View.GONE);
            mLayoutConfirm.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
