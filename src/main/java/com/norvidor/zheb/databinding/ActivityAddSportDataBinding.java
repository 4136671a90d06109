/*
 * Holds typed references to the activity_add_sport_data layout: a ScrollView root, a
 * TickRulerView, the TextView beside it, two arrow images, a remark EditText and a Button. inflate
 * creates the view tree and calls bind. bind looks up the six child views in a fixed order and
 * fails on the first one that is absent, so any instance it returns has every field set. The
 * fields are final, so one binding always belongs to the tree it was built from.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.chart.TickRulerView;

public final class ActivityAddSportDataBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button buttonAddRecord;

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

    /**
     * Reached only from bind, once all six views are known to be present.
     */
    private ActivityAddSportDataBinding(@NonNull ScrollView rootView, @NonNull Button buttonAddRecord,
            @NonNull EditText editRemark, @NonNull ImageView imageArrowLeft, @NonNull ImageView imageArrowRight,
            @NonNull TextView textRulerValue, @NonNull TickRulerView tickRuler) {
        this.rootView = rootView;
        this.buttonAddRecord = buttonAddRecord;
        this.editRemark = editRemark;
        this.imageArrowLeft = imageArrowLeft;
        this.imageArrowRight = imageArrowRight;
        this.textRulerValue = textRulerValue;
        this.tickRuler = tickRuler;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSportDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSportDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build matching layout params. Because false is passed here,
        // attaching is left to the check below. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_add_sport_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSportDataBinding bind(@NonNull View rootView) {
        // When a view is missing, id still holds the resource that was not found.
        int id;
        // Each null lookup breaks to the code after the block, which turns the id reached so far
        // into an error. Because the checks run in this order, a layout without both edit_remark
        // and tickRuler reports edit_remark only.
        missingId: {
            id = R.id.button_add_record;
            Button buttonAddRecord = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddRecord == null) {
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
            // The TickRulerView is found in the same way as the platform widgets. A view with this
            // id but a different class fails at the implicit cast rather than giving null.
            TickRulerView tickRuler = ViewBindings.findChildViewById(rootView, id);
            if (tickRuler == null) {
                break missingId;
            }

            // Reached only when all six views are present. The layout root must be a ScrollView,
            // or the cast throws.
            return new ActivityAddSportDataBinding((ScrollView) rootView, buttonAddRecord, editRemark,
                    imageArrowLeft, imageArrowRight, textRulerValue, tickRuler);
        }
        // The full resource name, in package:type/entry form, makes the failing id readable in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
