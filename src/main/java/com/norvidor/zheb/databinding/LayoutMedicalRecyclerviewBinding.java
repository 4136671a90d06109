/*
 * Wraps layout_medical_recyclerview, whose root is itself the RecyclerView, so bind performs no ID
 * lookup and only casts the root into both fields.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class LayoutMedicalRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView: bind passes the single cast root for both.
   */
  @NonNull
  public final RecyclerView rvMedicalDoctor;

  private LayoutMedicalRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvMedicalDoctor) {
    this.rootView = rootView;
    this.rvMedicalDoctor = rvMedicalDoctor;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the RecyclerView itself; attachToParent true adds it
    // through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_medical_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicalRecyclerviewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. Without this check, the casts below would
    // accept null and build a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvMedicalDoctor = (RecyclerView) rootView;

    return new LayoutMedicalRecyclerviewBinding((RecyclerView) rootView, rvMedicalDoctor);
  }
}
