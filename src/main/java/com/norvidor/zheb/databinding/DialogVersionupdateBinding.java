/*
 * Binds the dialog_versionupdate layout to typed fields for its LinearLayout root and nine
 * required descendants, among them two LinearLayout areas and a ProgressBar. Both inflate
 * overloads inflate the layout and pass its root to bind. bind searches the root's descendants for
 * each view in turn. It builds the binding only when all nine are found, and otherwise throws with
 * the resource name of the first id that was not found. Fields are final and set once by the
 * private constructor, which only bind calls, so a binding never changes which views it refers to.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogVersionupdateBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot typed as LinearLayout. bind casts the view it is given
     * to that type only after every child lookup succeeds, so a non-LinearLayout root with all
     * nine children fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvUpdateTip;

    @NonNull
    public final LinearLayout versionupdateAlertArea;

    @NonNull
    public final TextView versionupdateCode;

    @NonNull
    public final LinearLayout versionupdateDownloadArea;

    @NonNull
    public final TextView versionupdateDownloadMessage;

    @NonNull
    public final ProgressBar versionupdateDownloadProgressbar;

    @NonNull
    public final TextView versionupdateMessage;

    @NonNull
    public final TextView versionupdateOk;

    /**
     * Private so that instances exist only after bind has checked every argument non-null.
     */
    private DialogVersionupdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
            @NonNull TextView tvUpdateTip, @NonNull LinearLayout versionupdateAlertArea,
            @NonNull TextView versionupdateCode, @NonNull LinearLayout versionupdateDownloadArea,
            @NonNull TextView versionupdateDownloadMessage,
            @NonNull ProgressBar versionupdateDownloadProgressbar,
            @NonNull TextView versionupdateMessage, @NonNull TextView versionupdateOk) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.tvUpdateTip = tvUpdateTip;
        this.versionupdateAlertArea = versionupdateAlertArea;
        this.versionupdateCode = versionupdateCode;
        this.versionupdateDownloadArea = versionupdateDownloadArea;
        this.versionupdateDownloadMessage = versionupdateDownloadMessage;
        this.versionupdateDownloadProgressbar = versionupdateDownloadProgressbar;
        this.versionupdateMessage = versionupdateMessage;
        this.versionupdateOk = versionupdateOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVersionupdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVersionupdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is set, because attaching inside inflate would
        // make it return the parent, not the root that bind needs. The root is added by hand
        // afterwards, which requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.dialog_versionupdate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVersionupdateBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // Each id is stored before its lookup, and lookups run in the fixed order below. Example:
        // if versionupdate_code is absent, iv_cancel, tv_update_tip and versionupdate_alert_area
        // have already been found, id holds R.id.versionupdate_code, and the remaining five views
        // are never searched.
        missingId: {
            id = R.id.iv_cancel;
            // The inferred generic type is checked at this assignment. A descendant carrying this
            // id but not an ImageView throws a ClassCastException rather than reaching the
            // missing-view message.
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv_update_tip;
            TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTip == null) {
                break missingId;
            }

            id = R.id.versionupdate_alert_area;
            LinearLayout versionupdateAlertArea = ViewBindings.findChildViewById(rootView, id);
            if (versionupdateAlertArea == null) {
                break missingId;
            }

            id = R.id.versionupdate_code;
            TextView versionupdateCode = ViewBindings.findChildViewById(rootView, id);
            if (versionupdateCode == null) {
                break missingId;
            }

            id = R.id.versionupdate_download_area;
            LinearLayout versionupdateDownloadArea = ViewBindings.findChildViewById(rootView, id);
            if (versionupdateDownloadArea == null) {
                break missingId;
            }

            id = R.id.versionupdate_download_message;
            TextView versionupdateDownloadMessage = ViewBindings.findChildViewById(rootView, id);
            if (versionupdateDownloadMessage == null) {
                break missingId;
            }

            id = R.id.versionupdate_download_progressbar;
            ProgressBar versionupdateDownloadProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (versionupdateDownloadProgressbar == null) {
                break missingId;
            }

            id = R.id.versionupdate_message;
            TextView versionupdateMessage = ViewBindings.findChildViewById(rootView, id);
            if (versionupdateMessage == null) {
                break missingId;
            }

            id = R.id.versionupdate_ok;
            TextView versionupdateOk = ViewBindings.findChildViewById(rootView, id);
            if (versionupdateOk == null) {
                break missingId;
            }

            // The root cast happens only here, after all nine lookups have succeeded.
            return new DialogVersionupdateBinding((LinearLayout) rootView, ivCancel, tvUpdateTip,
                    versionupdateAlertArea, versionupdateCode, versionupdateDownloadArea,
                    versionupdateDownloadMessage, versionupdateDownloadProgressbar,
                    versionupdateMessage, versionupdateOk);
        }
        // getResourceName turns the numeric id into package:type/entry form, so the message names
        // the layout id, for example ending in :id/versionupdate_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
