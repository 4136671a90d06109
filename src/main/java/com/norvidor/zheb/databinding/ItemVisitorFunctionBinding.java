/*
 * Binds the item_visitor_function layout, a ConstraintLayout root with one image view and one text
 * view, to typed fields. inflate inflates the layout resource and passes the root to bind. bind
 * resolves the image view first and then the text view, and throws with the first missing id
 * instead of returning a partly filled binding.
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

public final class ItemVisitorFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView homeGridviewImage;

  @NonNull
  public final AppCompatTextView homeGridviewText;

  /**
   * Private, so bind is the only way to create an instance and both children are always set.
   */
  private ItemVisitorFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView homeGridviewImage, @NonNull AppCompatTextView homeGridviewText) {
    this.rootView = rootView;
    this.homeGridviewImage = homeGridviewImage;
    this.homeGridviewText = homeGridviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent here only provides layout parameters; when
    // attachToParent is true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_visitor_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is checked first, so if both children are missing, the error names
      // home_gridview_image.
      id = R.id.home_gridview_image;
      AppCompatImageView homeGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewImage == null) {
        break missingId;
      }

      id = R.id.home_gridview_text;
      // Reached only when the image view was found; a null here leaves id at
      // R.id.home_gridview_text for the message.
      AppCompatTextView homeGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type throws ClassCastException.
      return new ItemVisitorFunctionBinding((ConstraintLayout) rootView, homeGridviewImage,
          homeGridviewText);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
