/*
 * Gives typed access to the dialog_home_notice layout: a LinearLayout root with three Buttons, a
 * nested LinearLayout and two TextViews. inflate builds the tree and passes the root to bind. bind
 * looks up the six children in a fixed order and constructs the binding only when all six exist.
 * Otherwise it throws, naming the first missing one.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogHomeNoticeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    
    public final Button btnAlert;

    @NonNull
    
    public final Button btnCancel;

    @NonNull
    
    public final Button btnConfirm;

    /**
     * A child LinearLayout found by id, distinct from the root LinearLayout returned by getRoot.
     */
    @NonNull
    
    public final LinearLayout layoutConfirm;

    @NonNull
    
    public final TextView tvMsg;

    @NonNull
    
    public final TextView tvTitle;

    private DialogHomeNoticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlert, @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull LinearLayout layoutConfirm, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAlert = btnAlert;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.layoutConfirm = layoutConfirm;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached so bind receives the layout root; attaching is
        // done by hand, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_home_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btn_alert, btn_cancel, btn_confirm, layout_confirm, tv_msg, tv_title; if
        // both tv_msg and tv_title are absent, only tv_msg is reported, because the block exits at
        // the first null.
        missingId: {
            id = R.id.btn_alert;
            Button btnAlert = ViewBindings.findChildViewById(rootView, id);
            if (btnAlert == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.layout_confirm;
            // Searches below rootView, so the match is a descendant LinearLayout and never the
            // root itself.
            LinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirm == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null, which matches the @NonNull
            // contract on every field.
            return new DialogHomeNoticeBinding((LinearLayout) rootView, btnAlert, btnCancel,
                    btnConfirm, layoutConfirm, tvMsg, tvTitle);
        }
        // Resolves the id left over from the failed step into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
