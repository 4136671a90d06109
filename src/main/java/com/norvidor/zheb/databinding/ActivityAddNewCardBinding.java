/*
 * Holds typed references to the activity_add_new_card layout: a LinearLayout root and seven views
 * found beneath it, including the SecurityEditText ecardPass and the LinearLayout llPwd. Both
 * inflate overloads inflate the layout and pass the result to bind. bind can also be called on its
 * own with a view that is already inflated. Each field is looked up once in bind and then kept
 * final, so an instance is a fixed set of references into one view tree and does nothing else.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class ActivityAddNewCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBind;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final EditText ecardNo;

    @NonNull
    public final SecurityEditText ecardPass;

    @NonNull
    public final ImageView ecardnoClear;

    @NonNull
    public final LinearLayout llPwd;

    @NonNull
    public final TextView passwordTitle;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private ActivityAddNewCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
            @NonNull TextView cardTitle, @NonNull EditText ecardNo, @NonNull SecurityEditText ecardPass,
            @NonNull ImageView ecardnoClear, @NonNull LinearLayout llPwd, @NonNull TextView passwordTitle) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.cardTitle = cardTitle;
        this.ecardNo = ecardNo;
        this.ecardPass = ecardPass;
        this.ecardnoClear = ecardnoClear;
        this.llPwd = llPwd;
        this.passwordTitle = passwordTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout params that suit that
        // parent; adding happens in the next step. With attachToParent true, parent must not be
        // null, or addView throws.
        View root = inflater.inflate(R.layout.activity_add_new_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddNewCardBinding bind(@NonNull View rootView) {
        // When a view is missing, id still holds the resource that was not found.
        int id;
        // The labelled block acts as a single failure exit: each lookup that returns null breaks
        // out, and the code after the block turns id into an error. Lookups run in this order, so
        // only the first missing view is reported. For example, if btn_bind is found but
        // card_title is not, the message names card_title.
        missingId: {
            id = R.id.btn_bind;
            // findChildViewById returns a generic View type, so a view that has this id but the
            // wrong class fails with ClassCastException at this assignment rather than returning
            // null.
            TextView btnBind = ViewBindings.findChildViewById(rootView, id);
            if (btnBind == null) {
                break missingId;
            }

            id = R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.ecard_no;
            EditText ecardNo = ViewBindings.findChildViewById(rootView, id);
            if (ecardNo == null) {
                break missingId;
            }

            id = R.id.ecard_pass;
            SecurityEditText ecardPass = ViewBindings.findChildViewById(rootView, id);
            if (ecardPass == null) {
                break missingId;
            }

            id = R.id.ecardno_clear;
            ImageView ecardnoClear = ViewBindings.findChildViewById(rootView, id);
            if (ecardnoClear == null) {
                break missingId;
            }

            id = R.id.ll_pwd;
            LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
            if (llPwd == null) {
                break missingId;
            }

            id = R.id.password_title;
            TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
            if (passwordTitle == null) {
                break missingId;
            }

            // This line is reached only when all seven lookups succeed. The cast needs the layout
            // root to be a LinearLayout.
            return new ActivityAddNewCardBinding((LinearLayout) rootView, btnBind, cardTitle, ecardNo,
                    ecardPass, ecardnoClear, llPwd, passwordTitle);
        }
        // getResourceName gives the full package:type/entry name, so the message names the exact
        // resource. If id cannot be resolved, this call throws its own exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
