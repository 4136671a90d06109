/*
 * Asks the user to confirm that a named person should be recorded with a given relation to them.
 * showTips colours both the name and the relation inside a fixed Chinese sentence, and onClick
 * calls OnConfirmListener only for confirm. The text view is bound in initUI, so showTips needs it
 * to have run.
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

public class FamilyUpgradeConfirRelationDialog extends YiBaoDialog {

    public FamilyUpgradeConfirRelationDialog(Context context) {
        super(context, R.layout.dialog_family_upgrade_confirm_relation);
    }

    private OnConfirmListener listener;

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {

    }

    private TextView mTvRelationConfirm;

    @Override
    public void initUI() {
        mTvRelationConfirm = (TextView) findViewById(R.id.tv_confirm_tips);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons close the dialog first. Cancel has no further effect, and confirm with no
        // listener does the same.
        dismiss();
        if (view.getId() == R.id.btn_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public void showTips(String name, String relation) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("确认");
        builder.append(name);
        builder.append("为您的");
        builder.append(relation);
        builder.append("吗？");
        int nameLenth = name.length();
        int relationLenth = relation.length();
        // Offset 2 is the length of 确认, so the first span covers only the name. With a
        // two-character name it runs from 2 to 4.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2BB0F1")), 2, nameLenth + 2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span skips 确认 and 为您的 (2 + 3 characters) plus the name. With a two-character
        // name and a two-character relation it covers 7 to 9, which leaves 吗？ uncoloured. Editing
        // any fixed fragment means updating these offsets.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2BB0F1")), 5 + nameLenth, 5 + nameLenth +
                relationLenth, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRelationConfirm.setText(builder);

    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
