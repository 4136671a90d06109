/*
 * Binds the sleep alert layout, whose RelativeLayout root holds the tv_alert_tips and
 * tv_open_bluetooth text views. inflate creates the layout and passes the root to bind. bind takes
 * the root itself as layoutAlert, looks up the two text views and throws a NullPointerException
 * naming the first one that is missing.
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

public final class LayoutSleepAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout layoutAlert;

  @NonNull
  public final TextView tvAlertTips;

  @NonNull
  public final TextView tvOpenBluetooth;

  private LayoutSleepAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAlert, @NonNull TextView tvAlertTips,
      @NonNull TextView tvOpenBluetooth) {
    this.rootView = rootView;
    this.layoutAlert = layoutAlert;
    this.tvAlertTips = tvAlertTips;
    this.tvOpenBluetooth = tvOpenBluetooth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself, not the parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.layout_sleep_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed here, so this step cannot fail. id is still unassigned at this point,
      // which compiles because every break below comes after an assignment to id.
      RelativeLayout layoutAlert = (RelativeLayout) rootView;

      id = R.id.tv_alert_tips;
      TextView tvAlertTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTips == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth;
      TextView tvOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetooth == null) {
        break missingId;
      }

      // rootView and layoutAlert receive the same cast root.
      return new LayoutSleepAlertBinding((RelativeLayout) rootView, layoutAlert, tvAlertTips,
          tvOpenBluetooth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
