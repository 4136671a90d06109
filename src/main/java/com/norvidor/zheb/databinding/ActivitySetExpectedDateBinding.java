/*
 * Gives typed access to the views of the activity_set_expected_date layout: a button, an image, a
 * RelativeLayout container and three WheelView fields, under a LinearLayout root. Both inflate
 * overloads build the tree and then hand its root to bind, which can also be called directly on a
 * tree that already exists. bind looks up each required child by id in a fixed order. It either
 * constructs the binding with all six views or throws naming the first absent one, so a binding
 * never holds a null field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class ActivitySetExpectedDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView ivPredicted;

  @NonNull
  public final RelativeLayout layoutSetExpectedDate;

  @NonNull
  public final WheelView wheelDate;

  @NonNull
  public final WheelView wheelMonth;

  @NonNull
  public final WheelView wheelYear;

  private ActivitySetExpectedDateBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView ivPredicted, @NonNull RelativeLayout layoutSetExpectedDate,
      @NonNull WheelView wheelDate, @NonNull WheelView wheelMonth, @NonNull WheelView wheelYear) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivPredicted = ivPredicted;
    this.layoutSetExpectedDate = layoutSetExpectedDate;
    this.wheelDate = wheelDate;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetExpectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetExpectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as the layout's own root, where true
    // would return parent instead, while passing parent still lets layout params be made for it.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_set_expected_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetExpectedDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_predicted;
      ImageView ivPredicted = ViewBindings.findChildViewById(rootView, id);
      if (ivPredicted == null) {
        break missingId;
      }

      id = R.id.layout_set_expected_date;
      RelativeLayout layoutSetExpectedDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetExpectedDate == null) {
        break missingId;
      }

      id = R.id.wheel_date;
      WheelView wheelDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelDate == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelView wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelView wheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child lookup
      // has passed.
      return new ActivitySetExpectedDateBinding((LinearLayout) rootView, btnSure, ivPredicted,
          layoutSetExpectedDate, wheelDate, wheelMonth, wheelYear);
    }
    // Example: with wheel_month absent, the first four lookups pass, id holds R.id.wheel_month,
    // and the message ends with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
