/*
 * Gives typed access to the ConstraintLayout root and the RecyclerView of the
 * item_medical_home_health_class layout. inflate creates the tree and bind finds the RecyclerView
 * by ID, throwing if it is absent.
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

public final class ItemMedicalHomeHealthClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHealthClasses;

  private ItemMedicalHomeHealthClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHealthClasses) {
    this.rootView = rootView;
    this.rvHealthClasses = rvHealthClasses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHomeHealthClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHomeHealthClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the item root. addView below attaches it only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medical_home_health_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHomeHealthClassBinding bind(@NonNull View rootView) {
    int id = R.id.rv_health_classes;
    // Only this one lookup is needed, so the failure path throws immediately.
    RecyclerView rvHealthClasses = ViewBindings.findChildViewById(rootView, id);
    if (rvHealthClasses == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout.
    return new ItemMedicalHomeHealthClassBinding((ConstraintLayout) rootView, rvHealthClasses);
  }
}
