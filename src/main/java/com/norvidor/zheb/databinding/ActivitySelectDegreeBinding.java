/*
 * Binds the seven radio buttons of the activity_select_degree layout, whose root must be a
 * LinearLayout, to final fields. inflate inflates without attaching, adds the root to the parent
 * when asked and passes it to bind. bind checks the ids in order and throws a NullPointerException
 * naming the first one missing.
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

public final class ActivitySelectDegreeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbDegreePrimary;

  @NonNull
  public final RadioButton rbHeight;

  @NonNull
  public final RadioButton rbJuniorCollege;

  @NonNull
  public final RadioButton rbMaster;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbUniversity;

  private ActivitySelectDegreeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbDegreePrimary, @NonNull RadioButton rbHeight,
      @NonNull RadioButton rbJuniorCollege, @NonNull RadioButton rbMaster,
      @NonNull RadioButton rbMiddle, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbUniversity) {
    this.rootView = rootView;
    this.rbDegreePrimary = rbDegreePrimary;
    this.rbHeight = rbHeight;
    this.rbJuniorCollege = rbJuniorCollege;
    this.rbMaster = rbMaster;
    this.rbMiddle = rbMiddle;
    this.rbOther = rbOther;
    this.rbUniversity = rbUniversity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached so that it, not the parent, is the root bind inspects; parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivitySelectDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDegreeBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it identifies the missing radio button.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent only the first in that order
      // is reported.
      id = R.id.rb_degree_primary;
      RadioButton rbDegreePrimary = ViewBindings.findChildViewById(rootView, id);
      if (rbDegreePrimary == null) {
        break missingId;
      }

      id = R.id.rb_height;
      RadioButton rbHeight = ViewBindings.findChildViewById(rootView, id);
      if (rbHeight == null) {
        break missingId;
      }

      id = R.id.rb_junior_college;
      RadioButton rbJuniorCollege = ViewBindings.findChildViewById(rootView, id);
      if (rbJuniorCollege == null) {
        break missingId;
      }

      id = R.id.rb_master;
      RadioButton rbMaster = ViewBindings.findChildViewById(rootView, id);
      if (rbMaster == null) {
        break missingId;
      }

      id = R.id.rb_middle;
      RadioButton rbMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rbMiddle == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rb_university;
      RadioButton rbUniversity = ViewBindings.findChildViewById(rootView, id);
      if (rbUniversity == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view.
      return new ActivitySelectDegreeBinding((LinearLayout) rootView, rbDegreePrimary, rbHeight,
          rbJuniorCollege, rbMaster, rbMiddle, rbOther, rbUniversity);
    }
    // For example, a missing rb_master leaves id at R.id.rb_master, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
