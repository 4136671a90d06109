/*
 * Binds the activity_equipment_management layout, a LinearLayout root with a single ListView, to a
 * typed field. Both inflate overloads funnel into bind, which requires the list child and
 * otherwise throws with that child's resource name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityEquipmentManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView equipmentListview;

    private ActivityEquipmentManagementBinding(@NonNull LinearLayout rootView, @NonNull ListView equipmentListview) {
        this.rootView = rootView;
        this.equipmentListview = equipmentListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new view, not the parent; a non-null
        // parent only supplies layout parameters. Adding the view to the parent happens on the
        // next lines, which need a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_equipment_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEquipmentManagementBinding bind(@NonNull View rootView) {
        int id = R.id.equipment_listview;
        ListView equipmentListview = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (equipmentListview != null) {
            // The cast assumes the layout root is a LinearLayout; a different root type would fail
            // here with a ClassCastException rather than the missing-view error.
            return new ActivityEquipmentManagementBinding((LinearLayout) rootView, equipmentListview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
