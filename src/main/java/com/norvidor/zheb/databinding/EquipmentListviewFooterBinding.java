/*
 * Binds the equipment_listview_footer layout, whose root and one required child are both
 * LinearLayouts. inflate creates the tree and passes it to bind. bind finds the child by ID and
 * returns the binding, or throws with the child's resource name when it is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class EquipmentListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout equipmentAdd;

  private EquipmentListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout equipmentAdd) {
    this.rootView = rootView;
    this.equipmentAdd = equipmentAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the footer's own LinearLayout, with parent used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.equipment_listview_footer, parent, false);
    // A null parent combined with attachToParent true fails at addView, so attaching callers must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentListviewFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The child is matched by ID and typed as a LinearLayout, so a child of another type with
      // this ID fails the cast rather than returning null.
      id = R.id.equipment_add;
      LinearLayout equipmentAdd = ViewBindings.findChildViewById(rootView, id);
      if (equipmentAdd == null) {
        break missingId;
      }

      // The root cast requires the passed view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new EquipmentListviewFooterBinding((LinearLayout) rootView, equipmentAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
