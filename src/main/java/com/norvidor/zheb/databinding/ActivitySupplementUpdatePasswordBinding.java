/*
 * Connects the six child views of the activity_supplement_update_password layout to typed fields.
 * inflate creates the tree and calls bind, which finds each view by id in order and builds the
 * binding through the private constructor. The first missing id stops the lookups and throws a
 * NullPointerException naming it, so a returned binding has no null field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class ActivitySupplementUpdatePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button comfirmTheSubmission;

    @NonNull
    public final ImageView commBack;

    @NonNull
    public final TextView commTitle;

    @NonNull
    public final RelativeLayout titlebar;

    /**
     * Typed as SecurityEditText, so a view with this id of any other class fails with
     * ClassCastException when bind assigns the lookup result.
     */
    @NonNull
    public final SecurityEditText updateAgainpasswordNews;

    @NonNull
    public final SecurityEditText updatePasswordNew;

    private ActivitySupplementUpdatePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull Button comfirmTheSubmission, @NonNull ImageView commBack, @NonNull TextView commTitle,
            @NonNull RelativeLayout titlebar, @NonNull SecurityEditText updateAgainpasswordNews,
            @NonNull SecurityEditText updatePasswordNew) {
        this.rootView = rootView;
        this.comfirmTheSubmission = comfirmTheSubmission;
        this.commBack = commBack;
        this.commTitle = commTitle;
        this.titlebar = titlebar;
        this.updateAgainpasswordNews = updateAgainpasswordNews;
        this.updatePasswordNew = updatePasswordNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySupplementUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySupplementUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_supplement_update_password, parent, false);
        // parent must be non-null here, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySupplementUpdatePasswordBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the throw with id still set to the failing view. For
        // example, if comm_title is missing, comfirm_the_submission and comm_back are found first,
        // and the message ends in id/comm_title.
        missingId: {
            id = R.id.comfirm_the_submission;
            Button comfirmTheSubmission = ViewBindings.findChildViewById(rootView, id);
            if (comfirmTheSubmission == null) {
                break missingId;
            }

            id = R.id.comm_back;
            ImageView commBack = ViewBindings.findChildViewById(rootView, id);
            if (commBack == null) {
                break missingId;
            }

            id = R.id.comm_title;
            TextView commTitle = ViewBindings.findChildViewById(rootView, id);
            if (commTitle == null) {
                break missingId;
            }

            id = R.id.titlebar;
            RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.update_againpassword_news;
            SecurityEditText updateAgainpasswordNews = ViewBindings.findChildViewById(rootView, id);
            if (updateAgainpasswordNews == null) {
                break missingId;
            }

            id = R.id.update_password_new;
            SecurityEditText updatePasswordNew = ViewBindings.findChildViewById(rootView, id);
            if (updatePasswordNew == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the root to be a
            // LinearLayout.
            return new ActivitySupplementUpdatePasswordBinding((LinearLayout) rootView,
                    comfirmTheSubmission, commBack, commTitle, titlebar, updateAgainpasswordNews,
                    updatePasswordNew);
        }
        // getResourceName turns the numeric id into readable package:type/entry text for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
