/*
 * Binds a row layout whose two children use the same ids as the text views of the daily-sport
 * detail row. They are held as plain View, so any view type with those ids is accepted. Inflate
 * builds the tree and defers to bind, which needs both children present and a ConstraintLayout
 * root.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemDailySportDetailSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View tvDescTitle;

  @NonNull
  public final View tvDigit;

  private ItemDailySportDetailSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tvDescTitle, @NonNull View tvDigit) {
    this.rootView = rootView;
    this.tvDescTitle = tvDescTitle;
    this.tvDigit = tvDigit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySportDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySportDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in the branch below rather than in the inflater, so passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_daily_sport_detail_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailySportDetailSkeletonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order, tv_desc_title and then tv_digit. The first one that finds nothing
    // leaves its id in id, so the exception message names that view.
    missingId: {
      id = R.id.tv_desc_title;
      View tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_digit;
      View tvDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout root is not a ConstraintLayout, even
      // after both children were found.
      return new ItemDailySportDetailSkeletonBinding((ConstraintLayout) rootView, tvDescTitle,
          tvDigit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
