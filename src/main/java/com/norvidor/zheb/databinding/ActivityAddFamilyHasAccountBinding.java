/*
 * Binds the five views of activity_add_family_has_account, a button, two radio buttons and two
 * text views, to final fields under a LinearLayout root. Both inflate overloads feed bind, which
 * checks each id in turn and throws, naming the first absent one, before the private constructor
 * can run.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Instances are immutable once built; each field keeps the view found by bind for the life of the
 * binding.
 */
public final class ActivityAddFamilyHasAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnInvited;

    @NonNull
    public final RadioButton rbRelationFirst;

    @NonNull
    public final RadioButton rbRelationSecond;

    @NonNull
    public final TextView tvFamilyCall;

    @NonNull
    public final TextView tvIAm;

    private ActivityAddFamilyHasAccountBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnInvited, @NonNull RadioButton rbRelationFirst,
            @NonNull RadioButton rbRelationSecond, @NonNull TextView tvFamilyCall,
            @NonNull TextView tvIAm) {
        this.rootView = rootView;
        this.btnInvited = btnInvited;
        this.rbRelationFirst = rbRelationFirst;
        this.rbRelationSecond = rbRelationSecond;
        this.tvFamilyCall = tvFamilyCall;
        this.tvIAm = tvIAm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFamilyHasAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root that the caller must
        // place itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFamilyHasAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps root as the
        // layout root rather than the parent, which bind relies on for its cast.
        View root = inflater.inflate(R.layout.activity_add_family_has_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFamilyHasAccountBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the message after a break names the id that failed.
        int id;
        // The labelled block turns each null check into a jump to the throw, so construction
        // happens only when all five lookups succeed.
        missingId: {
            id = R.id.btn_invited;
            Button btnInvited = ViewBindings.findChildViewById(rootView, id);
            if (btnInvited == null) {
                break missingId;
            }

            id = R.id.rb_relation_first;
            RadioButton rbRelationFirst = ViewBindings.findChildViewById(rootView, id);
            if (rbRelationFirst == null) {
                break missingId;
            }

            id = R.id.rb_relation_second;
            RadioButton rbRelationSecond = ViewBindings.findChildViewById(rootView, id);
            if (rbRelationSecond == null) {
                break missingId;
            }

            id = R.id.tv_family_call;
            TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyCall == null) {
                break missingId;
            }

            id = R.id.tv_i_am;
            TextView tvIAm = ViewBindings.findChildViewById(rootView, id);
            if (tvIAm == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new ActivityAddFamilyHasAccountBinding((LinearLayout) rootView, btnInvited,
                    rbRelationFirst, rbRelationSecond, tvFamilyCall, tvIAm);
        }
        // If rb_relation_second were absent, for example, the message would end in
        // "<package>:id/rb_relation_second".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
