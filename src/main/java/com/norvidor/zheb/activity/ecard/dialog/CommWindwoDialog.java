/*
 * Shows a full-width prompt asking whether to cancel an appointment. The caller hands over the
 * adapter and booking id through cancelSubscribe, and the confirm button passes that id to the
 * adapter's ebTerminateBook. initUI binds the views and listeners, and initState fills in the
 * title and question. onClick routes taps: the cancel button and the root layout close the dialog,
 * while confirm leaves it open.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.adapter.MyMakeAppointmentAdapter;

public class CommWindwoDialog extends YiBaoDialog {

    private TextView versionupdate_dialog_title_tv_33;
    private TextView versionupdate_dialog_content_tv_26;
    private Button versionupdate_dialog_update_btn_26;
    private Button versionupdate_dialog_notupdate_btn_26;
    private View mCustomView;
    /**
     * Set only by cancelSubscribe, together with mBookId. It must be set before the confirm button
     * is tapped, because onClick calls it without a null check.
     */
    private MyMakeAppointmentAdapter mCancelAdapterdia;
    private int mBookId;
    private LinearLayout mLinRootLayout;

    public CommWindwoDialog(Context context) {
        super(context, R.layout.comm_window_dialog, com.norvidor.base_ui.R.style.hkwbasedialog_full);
        // Inflates a second copy of the dialog layout, separate from the views initUI finds;
        // getCustomView returns this copy, whose buttons get no listeners here.
        mCustomView = LayoutInflater.from(context).inflate(R.layout.comm_window_dialog, null);
    }

    @Override
    public void initState() {
        // Writes to the text views, so initUI must have run first. The title reads "Hint" and the
        // question asks whether to cancel the appointment.
        setFullWidth();
        versionupdate_dialog_title_tv_33.setText("提示");
        versionupdate_dialog_content_tv_26.setText("是否取消预约?");
    }

    @Override
    public void initManager() {

    }

    public void cancelSubscribe(MyMakeAppointmentAdapter mCancelAdapterdia, int mBookId) {
        this.mCancelAdapterdia = mCancelAdapterdia;
        this.mBookId = mBookId;
    }

    @Override
    public void initUI() {
        versionupdate_dialog_title_tv_33 = (TextView) findViewById(R.id.versionupdate_dialog_title_tv_33);
        versionupdate_dialog_update_btn_26 = (Button) findViewById(R.id.versionupdate_dialog_update_btn_26);
        versionupdate_dialog_notupdate_btn_26 = (Button) findViewById(R.id.versionupdate_dialog_notupdate_btn_26);
        versionupdate_dialog_content_tv_26 = (TextView) findViewById(R.id.versionupdate_dialog_content_tv_26);
        mLinRootLayout = (LinearLayout) findViewById(R.id.windowdialog_rootlayout);
        versionupdate_dialog_update_btn_26.setOnClickListener(this);
        // Taps on the content text reach onClick but match none of its branches.
        versionupdate_dialog_content_tv_26.setOnClickListener(this);
        versionupdate_dialog_notupdate_btn_26.setOnClickListener(this);
        mLinRootLayout.setOnClickListener(this);
    }

    public View getCustomView() {
        return mCustomView;
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        if (v == versionupdate_dialog_update_btn_26) {
            // Only forwards the stored id; this branch does not dismiss the dialog.
            mCancelAdapterdia.ebTerminateBook(mBookId);
        }
        if (v == versionupdate_dialog_notupdate_btn_26) {
            dismiss();
        }
        // Tapping the root layout closes the dialog the same way the cancel button does.
        if (v == mLinRootLayout) {
            dismiss();
        }
    }
}
