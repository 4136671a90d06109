/*
 * Binds the medal item layout's views to typed fields so callers avoid repeated id lookups. Both
 * inflate overloads lead to bind, which finds each child by id in a fixed order. It returns a
 * binding that holds the root and the image and text views. If any child is missing, bind throws
 * and names the first id that could not be found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemMyMedalAutosizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMyMedal;

  @NonNull
  public final TextView tvMyMedalName;

  private ItemMyMedalAutosizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMyMedal, @NonNull TextView tvMyMedalName) {
    this.rootView = rootView;
    this.ivMyMedal = ivMyMedal;
    this.tvMyMedalName = tvMyMedalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMedalAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMedalAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets the parent's layout params
    // without being attached; attaching is done by hand below, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_medal_autosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMedalAutosizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // The image view is looked up before the name text, so if both are missing the error names the
    // image id.
    missingId: {
      id = R.id.iv_my_medal;
      AppCompatImageView ivMyMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMedal == null) {
        break missingId;
      }

      id = R.id.tv_my_medal_name;
      TextView tvMyMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMedalName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemMyMedalAutosizeBinding((ConstraintLayout) rootView, ivMyMedal, tvMyMedalName);
    }
    // The id is turned into its full resource name so the exception message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
