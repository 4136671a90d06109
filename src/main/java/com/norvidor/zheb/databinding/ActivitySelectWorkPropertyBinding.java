/*
 * Wraps a LinearLayout-rooted layout with four RadioButtons exposed as final fields. Callers get
 * an instance from inflate, which builds the tree from the layout resource and passes it on, or
 * from bind with a tree they already have. The private constructor leaves bind as the only place
 * instances are created. bind fails fast, throwing on the first of the four IDs not found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySelectWorkPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAction;

  @NonNull
  public final RadioButton rbLittleAction;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbSit;

  /**
   * Private, so every instance has passed the checks in bind and none of its fields is null.
   */
  private ActivitySelectWorkPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAction, @NonNull RadioButton rbLittleAction,
      @NonNull RadioButton rbOther, @NonNull RadioButton rbSit) {
    this.rootView = rootView;
    this.rbAction = rbAction;
    this.rbLittleAction = rbLittleAction;
    this.rbOther = rbOther;
    this.rbSit = rbSit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWorkPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWorkPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the explicit addView does the attaching,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_select_work_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWorkPropertyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Four lookups run in the order rb_action, rb_little_action, rb_other, rb_sit, and a break
    // from any one skips the rest, so only the first missing ID is reported.
    missingId: {
      id = R.id.rb_action;
      RadioButton rbAction = ViewBindings.findChildViewById(rootView, id);
      if (rbAction == null) {
        break missingId;
      }

      id = R.id.rb_little_action;
      RadioButton rbLittleAction = ViewBindings.findChildViewById(rootView, id);
      if (rbLittleAction == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rb_sit;
      RadioButton rbSit = ViewBindings.findChildViewById(rootView, id);
      if (rbSit == null) {
        break missingId;
      }

      return new ActivitySelectWorkPropertyBinding((LinearLayout) rootView, rbAction, rbLittleAction,
          rbOther, rbSit);
    }
    // At this point id still holds the value from the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
