/*
 * Binds the activity_claim_return_address layout under a LinearLayout root. The root must hold an
 * AppCompatButton, three AppCompatEditTexts (edit_address, edit_name, edit_phone), an
 * AppCompatImageView, a RelativeLayout and a TextView. Creation runs from inflate into bind. bind
 * looks up each id in sequence and returns a holder with all seven references once every one is
 * found; otherwise it throws, naming the first absent id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityClaimReturnAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under btn_confirm must be an AppCompatButton or a subclass; any other type makes the
   * assignment in bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText editAddress;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout layoutXyBar;

  @NonNull
  public final TextView tvXyTitle;

  private ActivityClaimReturnAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatEditText editAddress,
      @NonNull AppCompatEditText editName, @NonNull AppCompatEditText editPhone,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout layoutXyBar,
      @NonNull TextView tvXyTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editAddress = editAddress;
    this.editName = editName;
    this.editPhone = editPhone;
    this.ivBack = ivBack;
    this.layoutXyBar = layoutXyBar;
    this.tvXyTitle = tvXyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimReturnAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout parameters are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimReturnAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_claim_return_address, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimReturnAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_address;
      AppCompatEditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_xy_bar;
      // layout_xy_bar and tv_xy_title are each looked up from rootView, not from each other, so
      // the title is found wherever it sits under the root.
      RelativeLayout layoutXyBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutXyBar == null) {
        break missingId;
      }

      id = R.id.tv_xy_title;
      TextView tvXyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXyTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast to LinearLayout, the type getRoot returns.
      return new ActivityClaimReturnAddressBinding((LinearLayout) rootView, btnConfirm,
          editAddress, editName, editPhone, ivBack, layoutXyBar, tvXyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception ends bind, so callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
