/*
 * Shows a hint with cancel, confirm and "know" actions. Cancel closes it, and confirm opens the
 * screen that ActivityUtils maps to the label "预约体检" and then closes. "Know" is forwarded to the
 * caller's KnowClickLinstener and leaves the dialog open. showView makes the "know" option
 * visible.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.utils.ActivityUtils;

public class HealthNursingHintDialog extends YiBaoDialog {

    private TextView mTextCancel;
    private TextView mTextSure;
    private TextView mTextKnow;

    private KnowClickLinstener mKnowClickLinstener;


    public HealthNursingHintDialog(Context context) {
        super(context, R.layout.dialog_healthnursing_hint, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mTextCancel = findViewById(R.id.loginout_cancel);
        mTextSure = findViewById(R.id.loginout_sure);
        mTextKnow = findViewById(R.id.loginout_know);
        mTextCancel.setOnClickListener(this);
        mTextSure.setOnClickListener(this);
        mTextKnow.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if(v == mTextCancel){
            dismiss();
        }

        if(v == mTextKnow){
            // There is no null check, so setmKnowClickLinstener must be called before this view
            // can be tapped. The dialog stays open afterwards.
            mKnowClickLinstener.knowClick();
        }

        if(v == mTextSure){
            // ActivityUtils picks the target screen from this label string, and the dialog's own
            // context is used to start it.
            ActivityUtils.goToActivity("预约体检",getContext());
            dismiss();
        }

    }

    /**
     * Only ever makes the view visible; its starting visibility comes from the layout.
     */
    public void showView(){
        mTextKnow.setVisibility(View.VISIBLE);
    }

    public interface KnowClickLinstener{

        void knowClick();

    }

    public void setmKnowClickLinstener(KnowClickLinstener linstener){
        mKnowClickLinstener = linstener;
    }
}
