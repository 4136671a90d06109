/*
 * Binds the activity_fcfamily_setting layout to a LinearLayout root and two required child views,
 * a Button and an ImageView. inflate builds the tree and passes its root to bind, which looks up
 * both ids in turn and throws naming the first one missing.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityFcfamilySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteFamily;

  /**
   * An ImageView, not a toggle widget, so any on/off state has to be tracked by the code using
   * this binding.
   */
  @NonNull
  public final ImageView ivDynamicToggle;

  private ActivityFcfamilySettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteFamily, @NonNull ImageView ivDynamicToggle) {
    this.rootView = rootView;
    this.btnDeleteFamily = btnDeleteFamily;
    this.ivDynamicToggle = ivDynamicToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFcfamilySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFcfamilySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent. Attaching is done by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fcfamily_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFcfamilySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the lookup in progress, so if btn_delete_family is missing, the message names it
    // and iv_dynamic_toggle is never searched.
    missingId: {
      id = R.id.btn_delete_family;
      Button btnDeleteFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFamily == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_toggle;
      ImageView ivDynamicToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicToggle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFcfamilySettingBinding((LinearLayout) rootView, btnDeleteFamily,
          ivDynamicToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
