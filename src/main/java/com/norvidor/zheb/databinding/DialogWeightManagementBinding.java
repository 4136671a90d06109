/*
 * Binds the dialog_weight_management layout, a LinearLayout root with two ImageView controls and
 * two WheelView pickers, to typed final fields. Both inflate overloads inflate the layout and hand
 * the root to bind. bind finds the four required descendants in a fixed order and either builds
 * the binding through the private constructor or throws with the resource name of the first id not
 * found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class DialogWeightManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageView, so any view of that class or a subclass carrying btn_cancel passes the
     * cast in bind.
     */
    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final ImageView btnOk;

    @NonNull
    public final WheelView wheelviewDecimal;

    @NonNull
    public final WheelView wheelviewKg;

    private DialogWeightManagementBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnCancel, @NonNull ImageView btnOk,
            @NonNull WheelView wheelviewDecimal, @NonNull WheelView wheelviewKg) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.wheelviewDecimal = wheelviewDecimal;
        this.wheelviewKg = wheelviewKg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWeightManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWeightManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning this layout's root rather than the parent. The parent only
        // shapes layout params, and the later addView needs it non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_weight_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWeightManagementBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // Lookups run in the order below. Example: if btn_ok is absent, btn_cancel has been found,
        // id holds R.id.btn_ok, and neither wheel view is searched before the error is thrown.
        missingId: {
            id = R.id.btn_cancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.wheelview_decimal;
            // The generic result is cast to the project's WheelView at this assignment, so a
            // mismatched view class with this id throws a ClassCastException.
            WheelView wheelviewDecimal = ViewBindings.findChildViewById(rootView, id);
            if (wheelviewDecimal == null) {
                break missingId;
            }

            id = R.id.wheelview_kg;
            WheelView wheelviewKg = ViewBindings.findChildViewById(rootView, id);
            if (wheelviewKg == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four views have been found.
            return new DialogWeightManagementBinding((LinearLayout) rootView, btnCancel, btnOk,
                    wheelviewDecimal, wheelviewKg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
