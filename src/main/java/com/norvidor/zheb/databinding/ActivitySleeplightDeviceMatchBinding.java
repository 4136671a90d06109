/*
 * Gives typed access to the views of the activity_sleeplight_device_match layout, so callers need
 * no lookups of their own. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds each required child by id, wraps the included title bar in an
 * SlThreepartTitlebarBinding, and builds the object through the private constructor. getRoot then
 * returns that root, which must be a RelativeLayout.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySleeplightDeviceMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnMactchBluetooth;

  @NonNull
  public final ImageView ivTop;

  /**
   * Nested binding made by SlThreepartTitlebarBinding.bind from the view with id layout_titlebar,
   * so that bar's children are reached through this object.
   */
  @NonNull
  public final SlThreepartTitlebarBinding layoutTitlebar;

  @NonNull
  public final TextView tvConnectedSkip;

  private ActivitySleeplightDeviceMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnMactchBluetooth, @NonNull ImageView ivTop,
      @NonNull SlThreepartTitlebarBinding layoutTitlebar, @NonNull TextView tvConnectedSkip) {
    this.rootView = rootView;
    this.btnMactchBluetooth = btnMactchBluetooth;
    this.ivTop = ivTop;
    this.layoutTitlebar = layoutTitlebar;
    this.tvConnectedSkip = tvConnectedSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleeplightDeviceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleeplightDeviceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sleeplight_device_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleeplightDeviceMatchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_mactch_bluetooth;
      AppCompatButton btnMactchBluetooth = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first missing view, so only that one id is
      // reported.
      if (btnMactchBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // The title bar is bound before tv_connected_skip is checked, so anything this call throws
      // comes first.
      SlThreepartTitlebarBinding binding_layoutTitlebar = SlThreepartTitlebarBinding.bind(layoutTitlebar);

      id = R.id.tv_connected_skip;
      TextView tvConnectedSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedSkip == null) {
        break missingId;
      }

      return new ActivitySleeplightDeviceMatchBinding((RelativeLayout) rootView,
          btnMactchBluetooth, ivTop, binding_layoutTitlebar, tvConnectedSkip);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a missing
    // iv_top makes the message end with the iv_top resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
