/*
 * Binds the state_log_item layout, a LinearLayout root with two TextViews, logicsicsDetail and
 * logicsicsTime. Either inflate overload builds the tree and calls bind. bind checks the detail
 * view first and then the time view, and returns the binding only if both exist; otherwise it
 * throws, naming the first missing id.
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

public final class StateLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logicsicsDetail;

  @NonNull
  public final TextView logicsicsTime;

  private StateLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView logicsicsDetail,
      @NonNull TextView logicsicsTime) {
    this.rootView = rootView;
    this.logicsicsDetail = logicsicsDetail;
    this.logicsicsTime = logicsicsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.state_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.logicsics_detail;
      TextView logicsicsDetail = ViewBindings.findChildViewById(rootView, id);
      if (logicsicsDetail == null) {
        break missingId;
      }

      // Reached only after logicsics_detail was found, so a message naming logicsics_time means
      // the detail view exists.
      id = R.id.logicsics_time;
      TextView logicsicsTime = ViewBindings.findChildViewById(rootView, id);
      if (logicsicsTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast runs only after both lookups succeed.
      return new StateLogItemBinding((LinearLayout) rootView, logicsicsDetail, logicsicsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
