/*
 * Holds a typed reference to the RecyclerView of the activity_micro_health_record layout, whose
 * root is a ConstraintLayout. Inflating loads that layout and hands its root to bind. Bind looks
 * up rv_jme once and returns the holder, or throws a NullPointerException carrying the resource
 * name when it is absent.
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

public final class ActivityMicroHealthRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvJme;

  private ActivityMicroHealthRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvJme) {
    this.rootView = rootView;
    this.rvJme = rvJme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_micro_health_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroHealthRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.rv_jme;
      RecyclerView rvJme = ViewBindings.findChildViewById(rootView, id);
      if (rvJme == null) {
        break missingId;
      }

      return new ActivityMicroHealthRecordBinding((ConstraintLayout) rootView, rvJme);
    }
    // Only reached on a failed lookup; getResourceName converts the stored id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
