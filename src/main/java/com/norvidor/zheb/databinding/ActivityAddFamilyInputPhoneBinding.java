/*
 * Binds the activity_add_family_input_phone layout, a LinearLayout root holding a button, a phone
 * EditText and a selectable LinearLayout, to typed final fields. inflate creates the layout and
 * hands its root to bind, which checks three ids in order and either builds the binding or throws,
 * naming the missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityAddFamilyInputPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnModifyFamily;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final LinearLayout layoutSelectPhone;

    /**
     * Reachable only through bind, so each argument has already passed its null check.
     */
    private ActivityAddFamilyInputPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnModifyFamily, @NonNull EditText editPhone,
            @NonNull LinearLayout layoutSelectPhone) {
        this.rootView = rootView;
        this.btnModifyFamily = btnModifyFamily;
        this.editPhone = editPhone;
        this.layoutSelectPhone = layoutSelectPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFamilyInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies no parent and no attachment; the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFamilyInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_family_input_phone, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFamilyInputPhoneBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks to the throw below; id at that point names the failed
        // view.
        missingId: {
            id = R.id.btn_modify_family;
            Button btnModifyFamily = ViewBindings.findChildViewById(rootView, id);
            if (btnModifyFamily == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            // A view with this id that is not an EditText fails at this assignment with
            // ClassCastException.
            EditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.layout_select_phone;
            LinearLayout layoutSelectPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectPhone == null) {
                break missingId;
            }

            return new ActivityAddFamilyInputPhoneBinding((LinearLayout) rootView, btnModifyFamily,
                    editPhone, layoutSelectPhone);
        }
        // The resource name is resolved only on failure, so a successful bind makes no name
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
