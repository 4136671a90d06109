/*
 * Asks the user to confirm a family member's phone number. showTips builds a prompt with the name
 * coloured, showPhoneNumber fills the number view, and confirm hands that view's trimmed text to
 * the listener. The views are looked up in initUI, so both show methods depend on it having run.
 */
package com.norvidor.zheb.activity.family.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class AddFamilyConfirmPhoneDialog extends YiBaoDialog {

    public AddFamilyConfirmPhoneDialog(Context context) {
        super(context, R.layout.dialog_add_family_confirm_phone);
    }

    private OnConfirmListener listener;

    private TextView mTvPhoneNumber;
    private TextView mTvTips;

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mTvPhoneNumber = (TextView) findViewById(R.id.tv_phone);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Cancel only dismisses. The empty branch also means an unknown view id does nothing after
        // dismissal.
        if (view.getId() == R.id.btn_cancel) {
        } else if (view.getId() == R.id.btn_confirm) {
            if (listener != null) {
                // The number is read back from the displayed view and trimmed, not taken from a
                // stored argument, so the listener gets exactly what was shown.
                listener.onConfirm(mTvPhoneNumber.getText().toString().trim());
            }
        }

    }

    /**
     * 显示手机号码
     */
    public void showPhoneNumber(String phone) {
        mTvPhoneNumber.setText(phone);
    }

    public void showTips(String name) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请确认");
        builder.append(name);
        builder.append("手机号");
        // The span starts at 3, the length of the fixed prefix, and ends at name.length() + 3, so
        // it covers exactly the name. For a two-character name it spans 3 to 5, which leaves the
        // trailing 手机号 uncoloured. If the prefix text changes, this offset must change with it.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2BB0F1")), 3, name.length() + 3, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTips.setText(builder);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String showPhoneNumber);
    }
}
