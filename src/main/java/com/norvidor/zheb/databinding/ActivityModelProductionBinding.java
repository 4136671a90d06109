/*
 * Binds activity_model_production, a LinearLayout root with the two RadioButtons rbMan and
 * rbWomen. Both inflate overloads lead to bind, which looks up the two buttons, throws a
 * NullPointerException naming the first absent one, and otherwise returns an instance whose fields
 * are all set.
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

public final class ActivityModelProductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWomen;

  /**
   * Private, so the two buttons always come from bind's checked lookups.
   */
  private ActivityModelProductionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbMan, @NonNull RadioButton rbWomen) {
    this.rootView = rootView;
    this.rbMan = rbMan;
    this.rbWomen = rbWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attaching under this method's control, done only when
    // attachToParent is true and then with a parent that must not be null.
    View root = inflater.inflate(R.layout.activity_model_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelProductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // rb_man is checked first, so a layout lacking both buttons reports rb_man.
      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_women;
      RadioButton rbWomen = ViewBindings.findChildViewById(rootView, id);
      if (rbWomen == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityModelProductionBinding((LinearLayout) rootView, rbMan, rbWomen);
    }
    // Converts the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
