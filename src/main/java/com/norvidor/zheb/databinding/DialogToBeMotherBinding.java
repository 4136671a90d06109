/*
 * Typed view access for the dialog_to_be_mother layout: a RelativeLayout root containing two
 * Buttons, an ImageView, a LinearLayout and two TextViews. Both inflate overloads produce the tree
 * and hand it to bind. bind resolves six ids in order and builds the binding only when all are
 * found; otherwise it throws with the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogToBeMotherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinueAdd;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivClose;

  /**
   * layoutBtn is looked up by its own id from rootView. btnContinueAdd and btnShare are also found
   * from rootView, not through this LinearLayout, so their place in the tree does not affect the
   * lookups.
   */
  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView tvMotherTips;

  @NonNull
  public final TextView tvTips;

  private DialogToBeMotherBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinueAdd,
      @NonNull Button btnShare, @NonNull ImageView ivClose, @NonNull LinearLayout layoutBtn,
      @NonNull TextView tvMotherTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnContinueAdd = btnContinueAdd;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
    this.layoutBtn = layoutBtn;
    this.tvMotherTips = tvMotherTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToBeMotherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToBeMotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated RelativeLayout rather than parent, so bind gets the
    // layout root; parent only supplies LayoutParams unless attachToParent asks for addView, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_to_be_mother, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToBeMotherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run btn_continue_add, btn_share, iv_close, layout_btn, tv_mother_tips, tv_tips. If
    // btn_share is absent, the message names btn_share and the last four ids are never searched.
    missingId: {
      id = R.id.btn_continue_add;
      Button btnContinueAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAdd == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.tv_mother_tips;
      TextView tvMotherTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds, so a wrong root type
      // shows up as ClassCastException at this point.
      return new DialogToBeMotherBinding((RelativeLayout) rootView, btnContinueAdd, btnShare,
          ivClose, layoutBtn, tvMotherTips, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
