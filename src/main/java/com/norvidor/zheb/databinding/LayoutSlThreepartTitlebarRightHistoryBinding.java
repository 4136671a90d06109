/*
 * Binds the title bar layout with two RelativeLayout areas, rl_sl_device and rl_sl_history, to
 * typed fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up each area by id and builds the binding only when both are found; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutSlThreepartTitlebarRightHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSlDevice;

  @NonNull
  public final RelativeLayout rlSlHistory;

  private LayoutSlThreepartTitlebarRightHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSlDevice, @NonNull RelativeLayout rlSlHistory) {
    this.rootView = rootView;
    this.rlSlDevice = rlSlDevice;
    this.rlSlHistory = rlSlHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlThreepartTitlebarRightHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlThreepartTitlebarRightHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to the addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sl_threepart_titlebar_right_history, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlThreepartTitlebarRightHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id looked up, so a break reports the view that failed: with rl_sl_device
    // present and rl_sl_history absent, the message names rl_sl_history.
    missingId: {
      id = R.id.rl_sl_device;
      RelativeLayout rlSlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlSlDevice == null) {
        break missingId;
      }

      id = R.id.rl_sl_history;
      RelativeLayout rlSlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlSlHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutSlThreepartTitlebarRightHistoryBinding((RelativeLayout) rootView,
          rlSlDevice, rlSlHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
