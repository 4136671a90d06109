/*
 * Binds the common grid addition layout to its one looked-up child, a NoScrollGridView; the
 * layout's RelativeLayout root also serves as viewBottom. Inflation goes through bind, which fails
 * with a NullPointerException naming measure_addition_gridview if that child is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.NoScrollGridView;

public final class LayoutCommonGridAdditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollGridView measureAdditionGridview;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot return the same
   * view.
   */
  @NonNull
  public final RelativeLayout viewBottom;

  private LayoutCommonGridAdditionBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollGridView measureAdditionGridview, @NonNull RelativeLayout viewBottom) {
    this.rootView = rootView;
    this.measureAdditionGridview = measureAdditionGridview;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonGridAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonGridAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps root as the layout's own top view, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.layout_common_grid_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonGridAdditionBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    // Only the grid view can be missing; a break leaves id set to its id for the message below.
    missingId: {
      id = R.id.measure_addition_gridview;
      NoScrollGridView measureAdditionGridview = ViewBindings.findChildViewById(rootView, id);
      if (measureAdditionGridview == null) {
        break missingId;
      }

      // Aliases the root instead of searching for it, so no lookup can fail here; a root that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout viewBottom = (RelativeLayout) rootView;

      return new LayoutCommonGridAdditionBinding((RelativeLayout) rootView,
          measureAdditionGridview, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
