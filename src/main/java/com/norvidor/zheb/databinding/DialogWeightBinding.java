/*
 * Binds the dialog_weight layout, a RelativeLayout root with two buttons and two WheelView
 * pickers, to typed final fields. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds the four required descendants in a fixed order and builds the binding only when
 * all exist. Otherwise it throws with the resource name of the first missing id. Only bind calls
 * the private constructor.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class DialogWeightBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to RelativeLayout only after all four lookups
     * succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button dialogOk;

    @NonNull
    public final Button dialogOkOld;

    @NonNull
    public final WheelView wheelviewDecimal;

    @NonNull
    public final WheelView wheelviewKg;

    private DialogWeightBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogOk,
            @NonNull Button dialogOkOld, @NonNull WheelView wheelviewDecimal,
            @NonNull WheelView wheelviewKg) {
        this.rootView = rootView;
        this.dialogOk = dialogOk;
        this.dialogOkOld = dialogOkOld;
        this.wheelviewDecimal = wheelviewDecimal;
        this.wheelviewKg = wheelviewKg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as this layout's root rather than the parent. The
        // manual addView that follows requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWeightBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // Lookups run in the order below. Example: if wheelview_decimal is missing, dialog_ok and
        // dialog_ok_old are found first, id holds R.id.wheelview_decimal, and wheelview_kg is
        // never searched.
        missingId: {
            id = R.id.dialog_ok;
            Button dialogOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogOk == null) {
                break missingId;
            }

            id = R.id.dialog_ok_old;
            Button dialogOkOld = ViewBindings.findChildViewById(rootView, id);
            if (dialogOkOld == null) {
                break missingId;
            }

            id = R.id.wheelview_decimal;
            // The result is cast to the project's WheelView at this assignment, so a view with
            // this id but another class throws a ClassCastException here.
            WheelView wheelviewDecimal = ViewBindings.findChildViewById(rootView, id);
            if (wheelviewDecimal == null) {
                break missingId;
            }

            id = R.id.wheelview_kg;
            WheelView wheelviewKg = ViewBindings.findChildViewById(rootView, id);
            if (wheelviewKg == null) {
                break missingId;
            }

            return new DialogWeightBinding((RelativeLayout) rootView, dialogOk, dialogOkOld,
                    wheelviewDecimal, wheelviewKg);
        }
        // getResourceName gives the package:type/entry form, so the message ends in :id/ and the
        // missing view's entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
