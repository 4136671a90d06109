/*
 * Wraps a layout with a LinearLayout root and gives typed fields for a button, a back image, the
 * area around it, a title text and a WheelView. Both inflate overloads delegate to bind, which
 * looks each view up by ID under the root in a fixed order and stops at the first one that is
 * absent. The private constructor runs only once all five views are found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class ActivitySelectHeightBinding implements ViewBinding {
  /**
   * Root of the layout, held privately and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null, fixed once at construction.
   */
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBackArea;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final WheelView wheelHeight;

  private ActivitySelectHeightBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutBackArea,
      @NonNull TextView titlebarTitle, @NonNull WheelView wheelHeight) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivBack = ivBack;
    this.layoutBackArea = layoutBackArea;
    this.titlebarTitle = titlebarTitle;
    this.wheelHeight = wheelHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and then calling addView keeps attaching under this
   * method's control. The parent must be non-null when attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivitySelectHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectHeightBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code below, and the
    // return inside it is reached only when every lookup succeeded.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      // Example: if btn_complete is found but iv_back is not, id still holds R.id.iv_back at the
      // break, so the message names iv_back and not the earlier view.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_back_area;
      LinearLayout layoutBackArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackArea == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.wheel_height;
      WheelView wheelHeight = ViewBindings.findChildViewById(rootView, id);
      if (wheelHeight == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySelectHeightBinding((LinearLayout) rootView, btnComplete, ivBack,
          layoutBackArea, titlebarTitle, wheelHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
