/*
 * Wraps the drug_search_text layout, a lone TextView with no bound children, so the binding holds
 * only its root. inflate creates the view, optionally adds it to a parent, and passes it to bind,
 * which checks for null and casts.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class DrugSearchTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DrugSearchTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so this call returns the TextView itself even when a
    // parent is given.
    View root = inflater.inflate(R.layout.drug_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugSearchTextBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so the check throws with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new DrugSearchTextBinding((TextView) rootView);
  }
}
