/*
 * Binds the equipment_list_item layout, a RelativeLayout root with one TextView child. inflate
 * creates the tree and passes it to bind. bind finds the TextView by ID and either returns the
 * binding or throws with that ID's resource name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class EquipmentListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView equipmentState;

  private EquipmentListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView equipmentState) {
    this.rootView = rootView;
    this.equipmentState = equipmentState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the RelativeLayout root instead of parent, while
    // parent still sets its layout parameters.
    View root = inflater.inflate(R.layout.equipment_list_item, parent, false);
    // When this flag is true a non-null parent is needed, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned first so that the code after the labelled block knows which ID to name if
      // the lookup fails.
      id = R.id.equipment_state;
      TextView equipmentState = ViewBindings.findChildViewById(rootView, id);
      if (equipmentState == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other view type fails this cast.
      return new EquipmentListItemBinding((RelativeLayout) rootView, equipmentState);
    }
    // Only the break leads here; the resource name makes the missing view identifiable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
