/*
 * Binds the item_medical_home_sendmedical layout and exposes its two image views and two text
 * views as final fields next to the ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves each child by id in a fixed order and builds the holder only after all four are
 * found. If any is missing, bind throws and names the missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemMedicalHomeSendmedicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icMedicalMark;

  @NonNull
  public final AppCompatImageView ivSendmedicalIcon;

  @NonNull
  public final AppCompatTextView tvSendmedicalDesc;

  @NonNull
  public final AppCompatTextView tvSendmedicalTitle;

  private ItemMedicalHomeSendmedicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icMedicalMark, @NonNull AppCompatImageView ivSendmedicalIcon,
      @NonNull AppCompatTextView tvSendmedicalDesc,
      @NonNull AppCompatTextView tvSendmedicalTitle) {
    this.rootView = rootView;
    this.icMedicalMark = icMedicalMark;
    this.ivSendmedicalIcon = ivSendmedicalIcon;
    this.tvSendmedicalDesc = tvSendmedicalDesc;
    this.tvSendmedicalTitle = tvSendmedicalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHomeSendmedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHomeSendmedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that it generates the root's layout params. The real attach happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_medical_home_sendmedical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHomeSendmedicalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the first one here is
      // reported. For example, with both ic_medical_mark and tv_sendmedical_title missing, the
      // message names ic_medical_mark.
      id = R.id.ic_medical_mark;
      AppCompatImageView icMedicalMark = ViewBindings.findChildViewById(rootView, id);
      if (icMedicalMark == null) {
        break missingId;
      }

      id = R.id.iv_sendmedical_icon;
      AppCompatImageView ivSendmedicalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSendmedicalIcon == null) {
        break missingId;
      }

      id = R.id.tv_sendmedical_desc;
      AppCompatTextView tvSendmedicalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSendmedicalDesc == null) {
        break missingId;
      }

      id = R.id.tv_sendmedical_title;
      AppCompatTextView tvSendmedicalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendmedicalTitle == null) {
        break missingId;
      }

      return new ItemMedicalHomeSendmedicalBinding((ConstraintLayout) rootView, icMedicalMark,
          ivSendmedicalIcon, tvSendmedicalDesc, tvSendmedicalTitle);
    }
    // Reaching this line means a break left id on the absent view; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
