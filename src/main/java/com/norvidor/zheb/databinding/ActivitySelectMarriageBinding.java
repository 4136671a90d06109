/*
 * Wraps a LinearLayout-rooted layout with two RadioButtons and exposes them as fields. Both
 * inflate overloads end in bind, which needs both buttons present under the root and otherwise
 * throws, naming the first missing ID.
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

public final class ActivitySelectMarriageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbHasMarriage;

  @NonNull
  public final RadioButton rbNoMarriage;

  private ActivitySelectMarriageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbHasMarriage, @NonNull RadioButton rbNoMarriage) {
    this.rootView = rootView;
    this.rbHasMarriage = rbHasMarriage;
    this.rbNoMarriage = rbNoMarriage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMarriageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMarriageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_marriage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMarriageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both buttons are absent the message names
      // rb_has_marriage, the first one checked.
      id = R.id.rb_has_marriage;
      RadioButton rbHasMarriage = ViewBindings.findChildViewById(rootView, id);
      if (rbHasMarriage == null) {
        break missingId;
      }

      id = R.id.rb_no_marriage;
      RadioButton rbNoMarriage = ViewBindings.findChildViewById(rootView, id);
      if (rbNoMarriage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySelectMarriageBinding((LinearLayout) rootView, rbHasMarriage,
          rbNoMarriage);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
