/*
 * Wraps the activity_ecard_switch layout, a LinearLayout root holding a ListView and an
 * AppCompatTextView, in a holder with typed fields. Callers either inflate the layout through one
 * of the inflate overloads or pass a view they already built to bind. Both routes end in bind,
 * which looks up each required child and builds the instance only when all of them are found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityEcardSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listviewEcard;

    @NonNull
    public final AppCompatTextView tvIntegralUpdate;

    private ActivityEcardSwitchBinding(@NonNull LinearLayout rootView, @NonNull ListView listviewEcard, @NonNull AppCompatTextView tvIntegralUpdate) {
        this.rootView = rootView;
        this.listviewEcard = listviewEcard;
        this.tvIntegralUpdate = tvIntegralUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEcardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEcardSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated view itself instead of the parent,
        // while a non-null parent still supplies the layout parameters; attaching is done by hand
        // on the next lines, which need a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ecard_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEcardSwitchBinding bind(@NonNull View rootView) {
        // The id is overwritten before each lookup, so at the throw it names the first missing
        // child; for example, a found list but an absent tv_integral_update reports
        // tv_integral_update.
        int id = R.id.listview_ecard;
        ListView listviewEcard = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (listviewEcard != null) {
            id = R.id.tv_integral_update;
            AppCompatTextView tvIntegralUpdate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralUpdate != null) {
                return new ActivityEcardSwitchBinding((LinearLayout) rootView, listviewEcard, tvIntegralUpdate);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
