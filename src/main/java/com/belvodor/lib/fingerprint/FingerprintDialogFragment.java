package com.belvodor.lib.fingerprint;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * The fingerprint prompt: an icon in the configured colour, a tip line and a cancel button. The
 * scan runs while the dialog is resumed.
 */
public class FingerprintDialogFragment extends DialogFragment {

    public static final String TAG = "FingerprintDialogFragment";
    private static final String ARG_COLOR = "color";
    private static final String ARG_CANCELABLE_OUTSIDE = "cancelable_outside";

    private FingerprintVerifyManager.Verification verification;
    private TextView tipView;

    static FingerprintDialogFragment newInstance(int color, boolean cancelableOutside) {
        FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLOR, color);
        args.putBoolean(ARG_CANCELABLE_OUTSIDE, cancelableOutside);
        fragment.setArguments(args);
        return fragment;
    }

    void setVerification(FingerprintVerifyManager.Verification verification) {
        this.verification = verification;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (verification == null) {
            // Recreated by the system without a running verification: nothing to drive this prompt.
            dismissAllowingStateLoss();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(requireArguments().getBoolean(ARG_CANCELABLE_OUTSIDE, true));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int color = requireArguments().getInt(ARG_COLOR);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(24), dp(24), dp(24), dp(8));
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(requireContext());
        title.setText("请验证指纹");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        root.addView(title);

        View icon = new View(requireContext());
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        icon.setBackground(shape);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(56), dp(56));
        iconParams.topMargin = dp(16);
        root.addView(icon, iconParams);

        tipView = new TextView(requireContext());
        tipView.setText("请将手指放在指纹传感器上");
        tipView.setTextColor(Color.DKGRAY);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = dp(12);
        root.addView(tipView, tipParams);

        TextView cancel = new TextView(requireContext());
        cancel.setText("取消");
        cancel.setTextColor(color);
        cancel.setPadding(dp(16), dp(12), dp(16), dp(12));
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);
        return root;
    }

    void showTip(CharSequence text, boolean isError) {
        if (tipView != null && text != null) {
            tipView.setText(text);
            tipView.setTextColor(isError ? Color.RED : Color.DKGRAY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (verification != null) {
            verification.start(requireContext(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (verification != null) {
            verification.stop();
        }
    }

    /** Closing the prompt by hand (cancel button, back key or outside touch) is a manual cancel. */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (verification != null) {
            verification.cancelByUser();
        }
    }
}
