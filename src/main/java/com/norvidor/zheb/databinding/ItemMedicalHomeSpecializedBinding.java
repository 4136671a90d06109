/*
 * Binds the item_medical_home_specialized layout to a holder with one icon, one text view and the
 * ConstraintLayout root. inflate builds the tree, optionally adds it to parent, then passes it to
 * bind. bind must find both children before it constructs the holder.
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

public final class ItemMedicalHomeSpecializedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSendmedicalSpecialIcon;

  @NonNull
  public final AppCompatTextView tvSendmedicalMallCategory;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemMedicalHomeSpecializedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSendmedicalSpecialIcon,
      @NonNull AppCompatTextView tvSendmedicalMallCategory) {
    this.rootView = rootView;
    this.ivSendmedicalSpecialIcon = ivSendmedicalSpecialIcon;
    this.tvSendmedicalMallCategory = tvSendmedicalMallCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHomeSpecializedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHomeSpecializedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the optional add below is the only attach; the flag
    // alone decides whether parent is changed.
    View root = inflater.inflate(R.layout.item_medical_home_specialized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHomeSpecializedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.iv_sendmedical_special_icon;
      AppCompatImageView ivSendmedicalSpecialIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSendmedicalSpecialIcon == null) {
        break missingId;
      }

      // Checked second, so this id is reported only when the icon lookup above has succeeded.
      id = R.id.tv_sendmedical_mall_category;
      AppCompatTextView tvSendmedicalMallCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSendmedicalMallCategory == null) {
        break missingId;
      }

      return new ItemMedicalHomeSpecializedBinding((ConstraintLayout) rootView,
          ivSendmedicalSpecialIcon, tvSendmedicalMallCategory);
    }
    // The exception names whichever id was current at the break. For example, when only the text
    // view is absent, it gives the full resource name of tv_sendmedical_mall_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
