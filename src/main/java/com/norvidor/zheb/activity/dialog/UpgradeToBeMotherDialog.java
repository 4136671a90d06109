/*
 * Non-cancelable notice dialog with close, continue-add and share buttons, whose clicks are passed
 * on to listeners the caller sets. setTips fills its two messages, and show widens it to full
 * width.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class UpgradeToBeMotherDialog extends YiBaoDialog {

  ImageView mIvClose;
  TextView mTvMotherTip;
  TextView mTvTips;
  Button mBtnContinueAdd;
  Button mBtnShare;
  View.OnClickListener mShareListener;
  View.OnClickListener mAddListener;
  View.OnClickListener mCloseListener;

  public UpgradeToBeMotherDialog(Context context) {
    super(context, R.layout.dialog_to_be_mother);
  }

  @Override
  public void initState() {
  }

  @Override
  public void initManager() {
    // Back and outside touches are ignored, so the user can close it only with continue-add, or
    // with the close icon when a close listener is set.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  @Override
  public void initUI() {
    mIvClose = findViewById(R.id.iv_close);
    mTvMotherTip = findViewById(R.id.tv_mother_tips);
    mTvTips = findViewById(R.id.tv_tips);
    mBtnContinueAdd = findViewById(R.id.btn_continue_add);
    mBtnShare = findViewById(R.id.btn_share);

    // The dialog handles all three clicks itself, which requires the base dialog to implement
    // View.OnClickListener.
    mIvClose.setOnClickListener(this);
    mBtnContinueAdd.setOnClickListener(this);
    mBtnShare.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {

    // Continue-add dismisses before notifying its listener, while share notifies without
    // dismissing and leaves the dialog open.
    if (mBtnContinueAdd == v) {
      dismiss();
      if(mAddListener!=null){
        mAddListener.onClick(v);
      }
    }else if (v == mBtnShare) {
      if(mShareListener!=null){
        mShareListener.onClick(v);
      }
    }else if (v == mIvClose) {
      // The close icon dismisses only when a close listener has been set; with none, the tap does
      // nothing.
      if(mCloseListener!=null){
        dismiss();
        mCloseListener.onClick(v);
      }
    }
  }

  @Override
  public void show() {
    super.show();
    // Full width is applied after super.show(), once the window exists on screen.
    setFullWidth();
  }

  public void setShareListener(View.OnClickListener shareListener) {
    mShareListener = shareListener;
  }

  public void setAddListener(View.OnClickListener addListener) {
    mAddListener = addListener;
  }

  public void setCloseListener(View.OnClickListener closeListener) {
    mCloseListener = closeListener;
  }

  /**
   * Requires initUI to have run, because it writes straight into the bound text views.
   */
  public void setTips(String motherTips, String tips) {
    mTvMotherTip.setText(motherTips);
    mTvTips.setText(tips);
  }
}
