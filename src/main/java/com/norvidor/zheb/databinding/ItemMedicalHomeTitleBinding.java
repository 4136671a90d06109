/*
 * Binds the item_medical_home_title layout, pairing a title text view with a TextDrawableView
 * under a ConstraintLayout root. Callers go through inflate or bind. bind resolves both children
 * and throws with the missing resource name if either is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class ItemMedicalHomeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  /**
   * Typed as com.belvodor.lib.ui.widget.TextDrawableView, so the tv_more_url element in the layout
   * must be that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final TextDrawableView tvMoreUrl;

  private ItemMedicalHomeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCategoryTitle, @NonNull TextDrawableView tvMoreUrl) {
    this.rootView = rootView;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvMoreUrl = tvMoreUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medical_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHomeTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error below.
    int id;
    missingId: {
      // The title is checked before the more-link view; if both are missing, tv_category_title is
      // the id named.
      id = R.id.tv_category_title;
      AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_url;
      TextDrawableView tvMoreUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreUrl == null) {
        break missingId;
      }

      return new ItemMedicalHomeTitleBinding((ConstraintLayout) rootView, tvCategoryTitle,
          tvMoreUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
