/*
 * Binds layout_part_grid_item, a LinearLayout root holding a NoScrollGridView and a TextView, to
 * two final fields. bind resolves grid_group_four and then tv_group_four, and throws naming the
 * first one that is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.NoScrollGridView;

public final class LayoutPartGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridGroupFour;

  @NonNull
  public final TextView tvGroupFour;

  private LayoutPartGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridGroupFour, @NonNull TextView tvGroupFour) {
    this.rootView = rootView;
    this.gridGroupFour = gridGroupFour;
    this.tvGroupFour = tvGroupFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent, since
    // addView is called on it below.
    View root = inflater.inflate(R.layout.layout_part_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartGridItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.grid_group_four;
      // The generic result is cast to NoScrollGridView when assigned, so a different view class
      // under this id throws ClassCastException.
      NoScrollGridView gridGroupFour = ViewBindings.findChildViewById(rootView, id);
      if (gridGroupFour == null) {
        break missingId;
      }

      id = R.id.tv_group_four;
      TextView tvGroupFour = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupFour == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutPartGridItemBinding((LinearLayout) rootView, gridGroupFour, tvGroupFour);
    }
    // Example: if grid_group_four is missing, the message names it and tv_group_four is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
