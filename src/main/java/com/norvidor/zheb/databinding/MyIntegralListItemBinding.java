/*
 * Holds the three text views of the my_integral_list_item layout. inflate creates the tree from
 * that layout and passes its root to bind. bind finds integral_score, integral_times and
 * integral_type by id and stores them, with the RelativeLayout root, in final fields.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MyIntegralListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView integralScore;

  @NonNull
  public final TextView integralTimes;

  @NonNull
  public final TextView integralType;

  private MyIntegralListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView integralScore, @NonNull TextView integralTimes,
      @NonNull TextView integralType) {
    this.rootView = rootView;
    this.integralScore = integralScore;
    this.integralTimes = integralTimes;
    this.integralType = integralType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyIntegralListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyIntegralListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; the parent only shapes the root's layout
    // params. When attachToParent is true, addView attaches the tree, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.my_integral_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyIntegralListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first id that is not found. If integral_times is absent, integral_type
      // is never searched and the message names integral_times.
      id = R.id.integral_score;
      TextView integralScore = ViewBindings.findChildViewById(rootView, id);
      if (integralScore == null) {
        break missingId;
      }

      id = R.id.integral_times;
      TextView integralTimes = ViewBindings.findChildViewById(rootView, id);
      if (integralTimes == null) {
        break missingId;
      }

      id = R.id.integral_type;
      TextView integralType = ViewBindings.findChildViewById(rootView, id);
      if (integralType == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a RelativeLayout.
      return new MyIntegralListItemBinding((RelativeLayout) rootView, integralScore, integralTimes,
          integralType);
    }
    // This runs only after a break. getResourceName gives the full name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
