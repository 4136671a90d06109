/*
 * Gives typed access to the three TextViews of the dialog_healthnursing_hint layout under its
 * RelativeLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id once and throws if one is absent. bind can also be called on a view
 * that was inflated elsewhere. The final fields are set only by the private constructor, so an
 * instance always refers to a single fixed tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogHealthnursingHintBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    
    public final TextView loginoutCancel;

    @NonNull
    
    public final TextView loginoutKnow;

    @NonNull
    
    public final TextView loginoutSure;

    private DialogHealthnursingHintBinding(@NonNull RelativeLayout rootView, @NonNull TextView loginoutCancel, @NonNull TextView loginoutKnow, @NonNull TextView loginoutSure) {
        this.rootView = rootView;
        this.loginoutCancel = loginoutCancel;
        this.loginoutKnow = loginoutKnow;
        this.loginoutSure = loginoutSure;
    }

    /**
     * Returns the exact view that bind received, cast once to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout_* attributes from the XML have no container to resolve
     * against when inflated.
     */
    @NonNull
    public static DialogHealthnursingHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHealthnursingHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false so that bind receives the layout root itself, and
        // attaching is done by hand below; this means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_healthnursing_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHealthnursingHintBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id searched last, so a break leaves it naming the first missing
        // view, checked in the order cancel, know, sure.
        missingId: {
            id = R.id.loginout_cancel;
            TextView loginoutCancel = ViewBindings.findChildViewById(rootView, id);
            if (loginoutCancel == null) {
                break missingId;
            }

            id = R.id.loginout_know;
            TextView loginoutKnow = ViewBindings.findChildViewById(rootView, id);
            if (loginoutKnow == null) {
                break missingId;
            }

            id = R.id.loginout_sure;
            TextView loginoutSure = ViewBindings.findChildViewById(rootView, id);
            if (loginoutSure == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout, even
            // after all three children were found.
            return new DialogHealthnursingHintBinding((RelativeLayout) rootView, loginoutCancel, loginoutKnow, loginoutSure);
        }
        // Converts the numeric id into a readable resource name such as package:id/loginout_know
        // for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
