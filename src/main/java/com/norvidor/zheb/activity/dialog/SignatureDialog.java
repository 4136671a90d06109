/*
 * Hosts a signature pad in a dialog that only the close icon or a call to dismiss can close. Clear
 * wipes the pad. Submit checks the pad and hands a bitmap of it to the caller's Callback. Any
 * dismissal resets the pad, so a reopened dialog starts blank. Submit does not dismiss, so closing
 * after a good signature is up to the caller.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeDialog;
import com.norvidor.zheb.utils.BitmapUtils;
import com.norvidor.zheb.view.SignatureView;

public class SignatureDialog extends BaseAutoSizeDialog implements View.OnClickListener {

    private AppCompatButton mBtnClear;
    private AppCompatButton mBtnSubmit;
    private AppCompatImageView mIvClose;
    private SignatureView mSvSignature;

    private Callback mCallback;

    public SignatureDialog(@NonNull Context context) {
        super(context, R.style.hkwbasedialog);
    }

    @Override
    public int getLayoutId() {
        return com.norvidor.zheb.R.layout.dialog_signature;
    }

    @Override
    public void initData() {
        // Both outside touches and the back key are turned off here.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener((dialog) -> {
            mSvSignature.reset();
        });
    }

    @Override
    public void initView() {
        mBtnClear = findViewById(com.norvidor.zheb.R.id.btn_clear);
        mBtnSubmit = findViewById(com.norvidor.zheb.R.id.btn_submit);
        mSvSignature = findViewById(com.norvidor.zheb.R.id.sv_signature);
        mIvClose = findViewById(com.norvidor.zheb.R.id.iv_close);

        mIvClose.setOnClickListener(this);
        mBtnClear.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnClear) {
            mSvSignature.reset();
        } else if (view == mBtnSubmit) {
            // Checks run in order. An empty pad shows "Please sign", and a pad with strokes that
            // isValid rejects shows "Please enter a valid signature". In either case nothing is
            // delivered.
            if (mSvSignature.isEmpty()) {
                Toaster.show("请签名");
                return;
            }
            if (!mSvSignature.isValid()) {
                Toaster.show("请输入有效签名");
                return;
            }
            // With no callback set, a valid submit does nothing, and the bitmap is only captured
            // when there is a receiver for it.
            if (mCallback != null) {
                Bitmap bitmap = BitmapUtils.getMagicDrawingCache(mSvSignature);
                mCallback.getBitmap(bitmap);
            }
        } else if (view == mIvClose) {
            dismiss();
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {

        void getBitmap(Bitmap bitmap);

    }

}
