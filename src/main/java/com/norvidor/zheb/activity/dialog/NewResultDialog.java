/*
 * Shows the result layout, whose single button pops a fixed toast message and then closes the
 * dialog.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.hjq.toast.Toaster;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class NewResultDialog extends YiBaoDialog {
    private View mBtn;

    public NewResultDialog(Context context, int theme) {
        super(context, R.layout.dialog_new_result,com.norvidor.base_ui.R.style.hkwbasedialog);

    }
    @Override
    public void initManager() {

    }
    @Override
    public void initState() {
    }
    @Override
    public void initUI() {
        mBtn =  findViewById(R.id.btn_see);
        mBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view == mBtn){
            Toaster.show("点击查看");
            dismiss();
        }
    }
}
