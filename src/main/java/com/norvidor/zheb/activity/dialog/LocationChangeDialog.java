/*
 * Asks the user to confirm a city change. update fills the message from the message_city_change
 * string with the given city. OK and Cancel call onActionOK or onActionCancel on their listeners,
 * when set, and both then dismiss.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.zheb.R;

public class LocationChangeDialog extends YiBaoAutoSizeDialog {
    private TextView mTextMessage;
    private View mBtnCancel;
    private View mBtnOK;

    public LocationChangeDialog(Context context) {
        super(context, R.layout.dialog_location_change);


    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        mTextMessage = (TextView) findViewById(R.id.location_message);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnOK = findViewById(R.id.btn_ok);
        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnOK) {
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
            dismiss();
        }
        if (view == mBtnCancel) {
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
            dismiss();
        }
    }

    @Override
    public void initManager() {
    }

    /**
     * Must run after initUI has found mTextMessage. The city is passed as the format argument of
     * the string resource.
     */
    public void update(String city) {
        mTextMessage.setText(getContext().getString(R.string.message_city_change, city));
    }

}
