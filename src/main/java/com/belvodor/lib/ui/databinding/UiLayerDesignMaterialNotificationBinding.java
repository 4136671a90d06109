/*
 * Wraps a notification-style card layout with an icon, label and time in a top row plus a title
 * and description, giving callers typed handles to them. inflate builds the tree and passes it to
 * bind, which checks all six children by id before constructing anything. The root card is held
 * twice, once privately for getRoot and once as the public rootView field, and both always refer
 * to the same object.
 */
package com.belvodor.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.R;

public final class UiLayerDesignMaterialNotificationBinding implements ViewBinding {
    /**
     * Backs getRoot; the same card is also exposed through the public rootView field below.
     */
    @NonNull
    private final CardView rootView_;

    @NonNull
    public final TextView layerDesignMaterialNotificationDesc;

    @NonNull
    public final ImageView layerDesignMaterialNotificationIcon;

    @NonNull
    public final TextView layerDesignMaterialNotificationLabel;

    @NonNull
    public final TextView layerDesignMaterialNotificationTime;

    @NonNull
    public final TextView layerDesignMaterialNotificationTitle;

    @NonNull
    public final LinearLayout layerDesignMaterialNotificationTop;

    /**
     * Public handle to the root card; bind passes it the same object it passes as rootView_, so it
     * is identical to what getRoot returns.
     */
    @NonNull
    public final CardView rootView;

    private UiLayerDesignMaterialNotificationBinding(@NonNull CardView rootView_,
            @NonNull TextView layerDesignMaterialNotificationDesc,
            @NonNull ImageView layerDesignMaterialNotificationIcon,
            @NonNull TextView layerDesignMaterialNotificationLabel,
            @NonNull TextView layerDesignMaterialNotificationTime,
            @NonNull TextView layerDesignMaterialNotificationTitle,
            @NonNull LinearLayout layerDesignMaterialNotificationTop, @NonNull CardView rootView) {
        this.rootView_ = rootView_;
        this.layerDesignMaterialNotificationDesc = layerDesignMaterialNotificationDesc;
        this.layerDesignMaterialNotificationIcon = layerDesignMaterialNotificationIcon;
        this.layerDesignMaterialNotificationLabel = layerDesignMaterialNotificationLabel;
        this.layerDesignMaterialNotificationTime = layerDesignMaterialNotificationTime;
        this.layerDesignMaterialNotificationTitle = layerDesignMaterialNotificationTitle;
        this.layerDesignMaterialNotificationTop = layerDesignMaterialNotificationTop;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView_;
    }

    @NonNull
    public static UiLayerDesignMaterialNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving layout parameters and placement
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiLayerDesignMaterialNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so the parent shapes the layout
        // parameters while the addView below decides attachment.
        View root = inflater.inflate(R.layout.ui_layer_design_material_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiLayerDesignMaterialNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Any missing child breaks to the throw below with id naming it. The six lookups go desc,
        // icon, label, time, title, top, so when several are missing the earliest in that order is
        // reported.
        missingId: {
            id = R.id.layer_design_material_notification_desc;
            TextView layerDesignMaterialNotificationDesc = ViewBindings.findChildViewById(rootView, id);
            if (layerDesignMaterialNotificationDesc == null) {
                break missingId;
            }

            id = R.id.layer_design_material_notification_icon;
            ImageView layerDesignMaterialNotificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (layerDesignMaterialNotificationIcon == null) {
                break missingId;
            }

            id = R.id.layer_design_material_notification_label;
            TextView layerDesignMaterialNotificationLabel = ViewBindings.findChildViewById(rootView, id);
            if (layerDesignMaterialNotificationLabel == null) {
                break missingId;
            }

            id = R.id.layer_design_material_notification_time;
            TextView layerDesignMaterialNotificationTime = ViewBindings.findChildViewById(rootView, id);
            if (layerDesignMaterialNotificationTime == null) {
                break missingId;
            }

            id = R.id.layer_design_material_notification_title;
            TextView layerDesignMaterialNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (layerDesignMaterialNotificationTitle == null) {
                break missingId;
            }

            id = R.id.layer_design_material_notification_top;
            LinearLayout layerDesignMaterialNotificationTop = ViewBindings.findChildViewById(rootView, id);
            if (layerDesignMaterialNotificationTop == null) {
                break missingId;
            }

            // Second reference to the same root, passed on to the public rootView field; a root
            // that is not a CardView throws ClassCastException here before the constructor runs.
            CardView rootView2 = (CardView) rootView;

            return new UiLayerDesignMaterialNotificationBinding((CardView) rootView, layerDesignMaterialNotificationDesc, layerDesignMaterialNotificationIcon, layerDesignMaterialNotificationLabel, layerDesignMaterialNotificationTime, layerDesignMaterialNotificationTitle, layerDesignMaterialNotificationTop, rootView2);
        }
        // For example, a layout without the time view puts the full resource name of
        // layer_design_material_notification_time into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
