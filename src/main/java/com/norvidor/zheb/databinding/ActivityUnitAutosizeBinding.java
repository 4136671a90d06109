/*
 * Binds the activity_unit_autosize layout: a ConstraintLayout root with one required RecyclerView
 * child, rv_unit. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * up rv_unit and builds the binding, or throws an exception naming rv_unit if it is absent.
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

public final class ActivityUnitAutosizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUnit;

  private ActivityUnitAutosizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnit) {
    this.rootView = rootView;
    this.rvUnit = rvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, is returned. A true attachToParent requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_unit_autosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitAutosizeBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_unit;
      // findChildViewById searches only the descendants of rootView, so the root itself never
      // matches rv_unit.
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing rv_unit is reported before a
      // wrong root type would throw ClassCastException.
      return new ActivityUnitAutosizeBinding((ConstraintLayout) rootView, rvUnit);
    }
    // id can only hold R.id.rv_unit here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
