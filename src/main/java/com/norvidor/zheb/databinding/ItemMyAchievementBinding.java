/*
 * Binds the item_my_achievement layout, holding its ConstraintLayout root and a single image view.
 * inflate creates the tree and calls bind, which resolves iv_my_medal or throws with that id's
 * resource name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemMyAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMyMedal;

  private ItemMyAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMyMedal) {
    this.rootView = rootView;
    this.ivMyMedal = ivMyMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the addView call. Inflation itself never attaches, so the same
    // root reaches bind either way.
    View root = inflater.inflate(R.layout.item_my_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAchievementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.iv_my_medal;
      // With only one required view, a failed lookup here is the only path to the throw below.
      AppCompatImageView ivMyMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMedal == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; the search above never checks the
      // root's own type.
      return new ItemMyAchievementBinding((ConstraintLayout) rootView, ivMyMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
