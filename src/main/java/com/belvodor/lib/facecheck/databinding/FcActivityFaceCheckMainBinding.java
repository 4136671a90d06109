/*
 * Ties the fc_activity_face_check_main layout to typed references. inflate builds the view tree
 * and hands its root to bind, which looks up the single required FragmentContainerView and wraps
 * it together with the ConstraintLayout root. Callers can either inflate fresh or bind a root that
 * was inflated elsewhere. Both paths end in bind, so a layout without fcv_main fails the same way.
 */
package com.belvodor.lib.facecheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.facecheck.R;

public final class FcActivityFaceCheckMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvMain;

  private FcActivityFaceCheckMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvMain) {
    this.rootView = rootView;
    this.fcvMain = fcvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcActivityFaceCheckMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcActivityFaceCheckMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. Attachment
    // happens below only when asked, so a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fc_activity_face_check_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcActivityFaceCheckMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fcv_main;
      FragmentContainerView fcvMain = ViewBindings.findChildViewById(rootView, id);
      if (fcvMain == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new FcActivityFaceCheckMainBinding((ConstraintLayout) rootView, fcvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
