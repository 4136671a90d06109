/*
 * Binds the activity_my_health_bean_head layout, a RelativeLayout root exposing six required
 * children: three TextViews and three LinearLayouts. The inflate overloads share one path into
 * bind, which searches the ids one at a time and builds the binding only after all six are found.
 * Because the constructor is private and only called there, every public field of an instance is
 * non-null. Any absent view aborts with a NullPointerException naming the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMyHealthBeanHeadBinding implements ViewBinding {
  /**
   * Held as the concrete RelativeLayout so getRoot can return that type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adjustableAmount;

  @NonNull
  public final TextView healthBeanCurrent;

  @NonNull
  public final LinearLayout layoutAdjustableAmount;

  @NonNull
  public final LinearLayout layoutHealthBeans;

  @NonNull
  public final LinearLayout makeBean;

  @NonNull
  public final TextView tvLimitIntegral;

  private ActivityMyHealthBeanHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adjustableAmount, @NonNull TextView healthBeanCurrent,
      @NonNull LinearLayout layoutAdjustableAmount, @NonNull LinearLayout layoutHealthBeans,
      @NonNull LinearLayout makeBean, @NonNull TextView tvLimitIntegral) {
    this.rootView = rootView;
    this.adjustableAmount = adjustableAmount;
    this.healthBeanCurrent = healthBeanCurrent;
    this.layoutAdjustableAmount = layoutAdjustableAmount;
    this.layoutHealthBeans = layoutHealthBeans;
    this.makeBean = makeBean;
    this.tvLimitIntegral = tvLimitIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHealthBeanHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHealthBeanHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout params, while the
    // actual attach happens only in the addView branch.
    View root = inflater.inflate(R.layout.activity_my_health_bean_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHealthBeanHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Each step overwrites id before searching, so leaving the block early carries the id of the
    // failed search out to the message.
    missingId: {
      id = R.id.adjustable_amount;
      TextView adjustableAmount = ViewBindings.findChildViewById(rootView, id);
      if (adjustableAmount == null) {
        break missingId;
      }

      id = R.id.health_bean_current;
      TextView healthBeanCurrent = ViewBindings.findChildViewById(rootView, id);
      if (healthBeanCurrent == null) {
        break missingId;
      }

      id = R.id.layout_adjustable_amount;
      LinearLayout layoutAdjustableAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdjustableAmount == null) {
        break missingId;
      }

      id = R.id.layout_health_beans;
      LinearLayout layoutHealthBeans = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthBeans == null) {
        break missingId;
      }

      id = R.id.make_bean;
      LinearLayout makeBean = ViewBindings.findChildViewById(rootView, id);
      if (makeBean == null) {
        break missingId;
      }

      id = R.id.tv_limit_integral;
      TextView tvLimitIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitIntegral == null) {
        break missingId;
      }

      return new ActivityMyHealthBeanHeadBinding((RelativeLayout) rootView, adjustableAmount,
          healthBeanCurrent, layoutAdjustableAmount, layoutHealthBeans, makeBean, tvLimitIntegral);
    }
    // Example: if make_bean is missing, the four earlier ids were found, id equals R.id.make_bean,
    // and tv_limit_integral is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
