/*
 * Binds the activity_add_family_selected_list layout, a RelativeLayout holding a GridView, an
 * included family circle intro and a LinearLayout, to final fields. inflate creates the tree and
 * calls bind; bind looks up the three ids in order, wraps the include in its own
 * LayoutFamilyCircleIntroBinding, and either builds the binding or throws, naming the first absent
 * id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityAddFamilySelectedListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GridView gridFamily;

    /**
     * Stores the nested binding rather than the raw included view, so callers reach the intro's
     * children through it.
     */
    @NonNull
    public final LayoutFamilyCircleIntroBinding layoutFamilyCircleIntro;

    @NonNull
    public final LinearLayout layoutNotJointInsured;

    private ActivityAddFamilySelectedListBinding(@NonNull RelativeLayout rootView,
            @NonNull GridView gridFamily,
            @NonNull LayoutFamilyCircleIntroBinding layoutFamilyCircleIntro,
            @NonNull LinearLayout layoutNotJointInsured) {
        this.rootView = rootView;
        this.gridFamily = gridFamily;
        this.layoutFamilyCircleIntro = layoutFamilyCircleIntro;
        this.layoutNotJointInsured = layoutNotJointInsured;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFamilySelectedListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFamilySelectedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root, which bind casts to
        // RelativeLayout; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_add_family_selected_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFamilySelectedListBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block to the throw, leaving id set to the view that
        // was absent.
        missingId: {
            id = R.id.grid_family;
            GridView gridFamily = ViewBindings.findChildViewById(rootView, id);
            if (gridFamily == null) {
                break missingId;
            }

            id = R.id.layout_family_circle_intro;
            View layoutFamilyCircleIntro = ViewBindings.findChildViewById(rootView, id);
            if (layoutFamilyCircleIntro == null) {
                break missingId;
            }
            // Runs before layout_not_joint_insured is checked, so if that view is absent, this
            // nested binding is built and then discarded.
            LayoutFamilyCircleIntroBinding binding_layoutFamilyCircleIntro = LayoutFamilyCircleIntroBinding.bind(layoutFamilyCircleIntro);

            id = R.id.layout_not_joint_insured;
            LinearLayout layoutNotJointInsured = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotJointInsured == null) {
                break missingId;
            }

            // Reached only after all three lookups succeeded; the cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new ActivityAddFamilySelectedListBinding((RelativeLayout) rootView, gridFamily,
                    binding_layoutFamilyCircleIntro, layoutNotJointInsured);
        }
        // For a missing grid_family, the message reads "Missing required view with ID:
        // <package>:id/grid_family".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
