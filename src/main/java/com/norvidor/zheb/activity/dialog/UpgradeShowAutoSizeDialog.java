/*
 * Full-screen congratulation dialog for a membership grade upgrade. initView binds the medal
 * image, the two grade texts and two buttons, both of which only dismiss it. setGradeName and
 * setIcon fill in the content afterwards.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeDialog;
import com.norvidor.base_utils.utils.ImageLoader;

public class UpgradeShowAutoSizeDialog extends BaseAutoSizeDialog implements View.OnClickListener {

  private AppCompatImageView mIvMembershipMedal;
  private TextView mTvGradName;
  private TextView mTvCongratulationGradeName;
  private AppCompatButton mTvSubmit;
  private AppCompatImageButton mIvClose;

  public UpgradeShowAutoSizeDialog(@NonNull Context context) {
    super(context, R.style.hkwbasedialog);
  }

  @Override
  public int getLayoutId() {
    return com.norvidor.zheb.R.layout.dialog_upgrade_show_autosize;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    mIvMembershipMedal = findViewById(com.norvidor.zheb.R.id.iv_membership_medal);
    mTvGradName = findViewById(com.norvidor.zheb.R.id.tv_grad_name);
    mTvCongratulationGradeName = findViewById(com.norvidor.zheb.R.id.tv_congratulation_grade_name);
    mTvSubmit = findViewById(com.norvidor.zheb.R.id.tv_submit);
    mIvClose = findViewById(com.norvidor.zheb.R.id.iv_close);

    mTvSubmit.setOnClickListener(this);
    mIvClose.setOnClickListener(this);

    // Stretches the window to the full screen in both directions once the views are bound.
    setFullHeight();
    setFullWidth();
  }

  @Override
  public void onClick(View v) {
    if(mTvSubmit==v){
      dismiss();
    }else if(v==mIvClose){
      dismiss();
    }
  }

  /**
   * Needs initView to have run so that the text views exist; the second text wraps the name in a
   * fixed message, so "Gold" gives "成功升级为Gold".
   */
  public void setGradeName(String gradeName) {
    mTvGradName.setText(gradeName);
    mTvCongratulationGradeName.setText(String.format("成功升级为%s",gradeName));
  }

  /**
   * Loads the medal from the icon string with Glide through the base dialog's request manager;
   * like setGradeName, it needs the views to be bound first.
   */
  public void setIcon(String icon) {
    ImageLoader.loadImageGlide(mRequestManager,mIvMembershipMedal,icon);
  }

}
