/*
 * Binds the activity_check_sex layout, pairing its LinearLayout root with the two RadioButtons
 * rb_man and rb_women. Callers either inflate a fresh tree or pass an existing one to bind. Both
 * routes end in bind, which requires both buttons to be present.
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

public final class ActivityCheckSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWomen;

  private ActivityCheckSexBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbWomen) {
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
  public static ActivityCheckSexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckSexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before rb_women, so if both are absent the exception names rb_man.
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

      // The holder keeps the exact view instances found above and never queries the tree again, so
      // its references stay tied to this inflated tree.
      return new ActivityCheckSexBinding((LinearLayout) rootView, rbMan, rbWomen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
