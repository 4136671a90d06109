/*
 * Binds the title bar variant with three RelativeLayout areas (rl_sl_add, rl_sl_device and
 * rl_sl_history) to typed fields. The inflate overloads inflate the layout and hand its root to
 * bind. bind checks the ids in that fixed order and returns a binding holding all three, or throws
 * a NullPointerException naming the first id not found.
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

public final class LayoutSlThreepartTitlebarRightIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSlAdd;

  @NonNull
  public final RelativeLayout rlSlDevice;

  @NonNull
  public final RelativeLayout rlSlHistory;

  private LayoutSlThreepartTitlebarRightIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSlAdd, @NonNull RelativeLayout rlSlDevice,
      @NonNull RelativeLayout rlSlHistory) {
    this.rootView = rootView;
    this.rlSlAdd = rlSlAdd;
    this.rlSlDevice = rlSlDevice;
    this.rlSlHistory = rlSlHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlThreepartTitlebarRightIndexBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is built detached and gets no parent-derived layout params until
    // some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlThreepartTitlebarRightIndexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sl_threepart_titlebar_right_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlThreepartTitlebarRightIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order add, device, history, and each failure breaks out with id still set
    // to the id just tried. If only rl_sl_history is missing, the first two lookups succeed and
    // the exception names rl_sl_history; later ids are never tried after a failure.
    missingId: {
      id = R.id.rl_sl_add;
      RelativeLayout rlSlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlSlAdd == null) {
        break missingId;
      }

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

      return new LayoutSlThreepartTitlebarRightIndexBinding((RelativeLayout) rootView, rlSlAdd,
          rlSlDevice, rlSlHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
