/*
 * Binds the estimate_listview_item layout, a RelativeLayout root holding the estimateName and
 * estimateState text views, to typed fields. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each child by id and builds the instance, so the fields are
 * filled only when every required view exists.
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

public final class EstimateListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView estimateName;

  @NonNull
  public final TextView estimateState;

  private EstimateListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView estimateName, @NonNull TextView estimateState) {
    this.rootView = rootView;
    this.estimateName = estimateName;
    this.estimateState = estimateState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false leaves attachment to the
    // separate addView below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.estimate_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to the missing
    // view; for example, a layout lacking estimate_state fails on the second lookup and reports
    // that name.
    missingId: {
      id = R.id.estimate_name;
      TextView estimateName = ViewBindings.findChildViewById(rootView, id);
      if (estimateName == null) {
        break missingId;
      }

      id = R.id.estimate_state;
      TextView estimateState = ViewBindings.findChildViewById(rootView, id);
      if (estimateState == null) {
        break missingId;
      }

      return new EstimateListviewItemBinding((RelativeLayout) rootView, estimateName,
          estimateState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
