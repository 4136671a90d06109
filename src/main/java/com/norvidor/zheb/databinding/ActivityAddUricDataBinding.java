/*
 * Holds typed references to the activity_add_uric_data layout. It has the same ruler, arrow,
 * remark and button views as the other add-data screens, plus a CheckBox checkboxUricUnit and a
 * LinearLayout uricUnit. The inflate overloads create the tree and pass it to bind, which fills
 * all eight fields or throws. A returned binding therefore never has a missing view. The fields
 * are final and point into the single tree given to bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.chart.TickRulerView;

public final class ActivityAddUricDataBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button buttonAddRecord;

    @NonNull
    public final CheckBox checkboxUricUnit;

    @NonNull
    public final EditText editRemark;

    @NonNull
    public final ImageView imageArrowLeft;

    @NonNull
    public final ImageView imageArrowRight;

    @NonNull
    public final TextView textRulerValue;

    @NonNull
    public final TickRulerView tickRuler;

    @NonNull
    public final LinearLayout uricUnit;

    /**
     * Private, so every instance comes from bind after all eight lookups have succeeded.
     */
    private ActivityAddUricDataBinding(@NonNull ScrollView rootView, @NonNull Button buttonAddRecord,
            @NonNull CheckBox checkboxUricUnit, @NonNull EditText editRemark, @NonNull ImageView imageArrowLeft,
            @NonNull ImageView imageArrowRight, @NonNull TextView textRulerValue, @NonNull TickRulerView tickRuler,
            @NonNull LinearLayout uricUnit) {
        this.rootView = rootView;
        this.buttonAddRecord = buttonAddRecord;
        this.checkboxUricUnit = checkboxUricUnit;
        this.editRemark = editRemark;
        this.imageArrowLeft = imageArrowLeft;
        this.imageArrowRight = imageArrowRight;
        this.textRulerValue = textRulerValue;
        this.tickRuler = tickRuler;
        this.uricUnit = uricUnit;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddUricDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddUricDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false keeps the layout params the parent would give,
        // without adding the view yet. The next step adds it only on request, and then parent must
        // be non-null.
        View root = inflater.inflate(R.layout.activity_add_uric_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddUricDataBinding bind(@NonNull View rootView) {
        // When a view is missing, id still holds the resource that was not found.
        int id;
        // Lookups run in alphabetical id order, from button_add_record to uric_unit. The first
        // null breaks out of the block, leaving id on that resource. For example, a layout missing
        // only uric_unit passes seven checks and then fails on the eighth.
        missingId: {
            id = R.id.button_add_record;
            Button buttonAddRecord = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddRecord == null) {
                break missingId;
            }

            id = R.id.checkbox_uric_unit;
            // A view found under this id that is not a CheckBox throws ClassCastException at this
            // assignment, because findChildViewById is generic over the view type.
            CheckBox checkboxUricUnit = ViewBindings.findChildViewById(rootView, id);
            if (checkboxUricUnit == null) {
                break missingId;
            }

            id = R.id.edit_remark;
            EditText editRemark = ViewBindings.findChildViewById(rootView, id);
            if (editRemark == null) {
                break missingId;
            }

            id = R.id.image_arrow_left;
            ImageView imageArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageArrowLeft == null) {
                break missingId;
            }

            id = R.id.image_arrow_right;
            ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (imageArrowRight == null) {
                break missingId;
            }

            id = R.id.text_ruler_value;
            TextView textRulerValue = ViewBindings.findChildViewById(rootView, id);
            if (textRulerValue == null) {
                break missingId;
            }

            id = R.id.tickRuler;
            TickRulerView tickRuler = ViewBindings.findChildViewById(rootView, id);
            if (tickRuler == null) {
                break missingId;
            }

            id = R.id.uric_unit;
            // uricUnit is a LinearLayout container, separate from checkboxUricUnit; both must be
            // present for the binding to be built.
            LinearLayout uricUnit = ViewBindings.findChildViewById(rootView, id);
            if (uricUnit == null) {
                break missingId;
            }

            // Reached only if every lookup found its view. The root must be a ScrollView for this
            // cast.
            return new ActivityAddUricDataBinding((ScrollView) rootView, buttonAddRecord, checkboxUricUnit,
                    editRemark, imageArrowLeft, imageArrowRight, textRulerValue, tickRuler, uricUnit);
        }
        // getResourceName resolves id to its package:type/entry name for the message. An id that
        // cannot be resolved makes this call throw its own exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
