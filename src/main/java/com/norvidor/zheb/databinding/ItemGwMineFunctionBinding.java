/*
 * Binds the "mine" function row, a ConstraintLayout with an image and a title, to typed fields.
 * inflate builds the view tree and hands it to bind, which must find both children before it
 * constructs the instance.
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

public final class ItemGwMineFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMineFunction;

  @NonNull
  public final AppCompatTextView tvFunctionTitle;

  private ItemGwMineFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMineFunction, @NonNull AppCompatTextView tvFunctionTitle) {
    this.rootView = rootView;
    this.ivMineFunction = ivMineFunction;
    this.tvFunctionTitle = tvFunctionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGwMineFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGwMineFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens in the next step, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_gw_mine_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGwMineFunctionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_mine_function;
      AppCompatImageView ivMineFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivMineFunction == null) {
        break missingId;
      }

      id = R.id.tv_function_title;
      AppCompatTextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException even when
      // both children were found.
      return new ItemGwMineFunctionBinding((ConstraintLayout) rootView, ivMineFunction,
          tvFunctionTitle);
    }
    // The lookups run in field order: a missing image breaks out first, so its id is reported even
    // if the title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
