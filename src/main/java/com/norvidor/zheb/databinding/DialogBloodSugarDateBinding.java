/*
 * Binds a dialog layout rooted in a LinearLayout that has one required TextView. With only one
 * child to check, bind skips the labeled-block pattern and throws directly if the view is missing.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogBloodSugarDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sugarDate;

  private DialogBloodSugarDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sugarDate) {
    this.rootView = rootView;
    this.sugarDate = sugarDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBloodSugarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBloodSugarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets attachToParent decide, through addView, whether the root joins
    // parent.
    View root = inflater.inflate(R.layout.dialog_blood_sugar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBloodSugarDateBinding bind(@NonNull View rootView) {
    int id = R.id.sugar_date;
    TextView sugarDate = ViewBindings.findChildViewById(rootView, id);
    // A missing sugar_date view aborts with the id's resource name in the message rather than
    // returning a binding with a null field.
    if (sugarDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new DialogBloodSugarDateBinding((LinearLayout) rootView, sugarDate);
  }
}
