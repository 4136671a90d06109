/*
 * Holds typed references to the four required views of activity_sleeplight_connected under a
 * LinearLayout root. bind looks up each one below the root in declaration order and wraps the
 * title bar include in its own binding. It throws a NullPointerException naming the first id it
 * cannot find. The inflate overloads inflate the layout and hand the result to bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySleeplightConnectedBinding implements ViewBinding {
  /**
   * A LinearLayout here, matching the cast in bind; getRoot returns this exact type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcDevice;

  @NonNull
  public final SlThreepartTitlebarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout llDisconnect;

  @NonNull
  public final TextView tvNoxSeriesno;

  private ActivitySleeplightConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcDevice, @NonNull SlThreepartTitlebarBinding layoutTitleBar,
      @NonNull LinearLayout llDisconnect, @NonNull TextView tvNoxSeriesno) {
    this.rootView = rootView;
    this.ivIcDevice = ivIcDevice;
    this.layoutTitleBar = layoutTitleBar;
    this.llDisconnect = llDisconnect;
    this.tvNoxSeriesno = tvNoxSeriesno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleeplightConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; addView is called afterwards only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySleeplightConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleeplight_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleeplightConnectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With iv_ic_device present but ll_disconnect missing, id ends as R.id.ll_disconnect, the
    // title bar binding already built is dropped, and the thrown message names ll_disconnect.
    missingId: {
      id = R.id.iv_ic_device;
      ImageView ivIcDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivIcDevice == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      SlThreepartTitlebarBinding binding_layoutTitleBar = SlThreepartTitlebarBinding.bind(layoutTitleBar);

      id = R.id.ll_disconnect;
      LinearLayout llDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (llDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_nox_seriesno;
      TextView tvNoxSeriesno = ViewBindings.findChildViewById(rootView, id);
      if (tvNoxSeriesno == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new ActivitySleeplightConnectedBinding((LinearLayout) rootView, ivIcDevice,
          binding_layoutTitleBar, llDisconnect, tvNoxSeriesno);
    }
    // Reached only by a break; getResourceName turns the stored numeric id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
