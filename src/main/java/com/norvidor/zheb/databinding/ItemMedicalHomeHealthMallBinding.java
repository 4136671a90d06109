/*
 * Gives typed access to the ConstraintLayout root, an icon image view and a category text view of
 * the item_medical_home_health_mall layout. The inflate overloads build the tree and pass it to
 * bind. bind looks up the icon and then the category by ID, and builds the instance only when both
 * are found.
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

public final class ItemMedicalHomeHealthMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSendmedicalMallIcon;

  @NonNull
  public final AppCompatTextView tvSendmedicalMallCategory;

  /**
   * Private, so every instance comes from bind with both views present.
   */
  private ItemMedicalHomeHealthMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSendmedicalMallIcon,
      @NonNull AppCompatTextView tvSendmedicalMallCategory) {
    this.rootView = rootView;
    this.ivSendmedicalMallIcon = ivSendmedicalMallIcon;
    this.tvSendmedicalMallCategory = tvSendmedicalMallCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHomeHealthMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHomeHealthMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself, and parent only shapes layout params.
    // addView below attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_medical_home_health_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHomeHealthMallBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // If iv_sendmedical_mall_icon is missing, the break keeps id on it, the category lookup never
    // runs, and the message names the icon.
    missingId: {
      id = R.id.iv_sendmedical_mall_icon;
      AppCompatImageView ivSendmedicalMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSendmedicalMallIcon == null) {
        break missingId;
      }

      id = R.id.tv_sendmedical_mall_category;
      AppCompatTextView tvSendmedicalMallCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSendmedicalMallCategory == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMedicalHomeHealthMallBinding((ConstraintLayout) rootView,
          ivSendmedicalMallIcon, tvSendmedicalMallCategory);
    }
    // getResourceName gives the readable resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
