/*
 * Binds the activity_case_type_autosize layout, whose root must be a ConstraintLayout, to an
 * object holding that root and its one RecyclerView; inflate inflates the layout and hands it to
 * bind, which throws NullPointerException naming rv_case_type if that view is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityCaseTypeAutosizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCaseType;

  private ActivityCaseTypeAutosizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCaseType) {
    this.rootView = rootView;
    this.rvCaseType = rvCaseType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseTypeAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseTypeAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_case_type_autosize, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseTypeAutosizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_case_type;
      RecyclerView rvCaseType = ViewBindings.findChildViewById(rootView, id);
      if (rvCaseType == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the lookup succeeds, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityCaseTypeAutosizeBinding((ConstraintLayout) rootView, rvCaseType);
    }
    // Reached only when rv_case_type was not found; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
