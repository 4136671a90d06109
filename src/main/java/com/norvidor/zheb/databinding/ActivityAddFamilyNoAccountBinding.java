/*
 * Binds the activity_add_family_no_account layout, whose root is a ScrollView, to final fields for
 * three LinearLayouts named for message, QQ and WeChat sharing, plus a tips TextView. The inflate
 * overloads create the view tree and then call bind. bind checks four ids in order and throws,
 * naming the first one it cannot find, so a returned binding has a non-null view in every field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityAddFamilyNoAccountBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so getRoot hands callers the scroll container itself without any cast
     * of their own.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout layoutShareMessage;

    @NonNull
    public final LinearLayout layoutShareQq;

    @NonNull
    public final LinearLayout layoutShareWechat;

    @NonNull
    public final TextView tvNoAccountTips;

    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private ActivityAddFamilyNoAccountBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout layoutShareMessage, @NonNull LinearLayout layoutShareQq,
            @NonNull LinearLayout layoutShareWechat, @NonNull TextView tvNoAccountTips) {
        this.rootView = rootView;
        this.layoutShareMessage = layoutShareMessage;
        this.layoutShareQq = layoutShareQq;
        this.layoutShareWechat = layoutShareWechat;
        this.tvNoAccountTips = tvNoAccountTips;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFamilyNoAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, since no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFamilyNoAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only informs layout params here; attaching happens on the next lines
        // so that root stays the layout root.
        View root = inflater.inflate(R.layout.activity_add_family_no_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFamilyNoAccountBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; the first null breaks out with id still holding that view's
        // id, so only one missing view is reported even when several are absent.
        missingId: {
            id = R.id.layout_share_message;
            LinearLayout layoutShareMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareMessage == null) {
                break missingId;
            }

            id = R.id.layout_share_qq;
            LinearLayout layoutShareQq = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareQq == null) {
                break missingId;
            }

            id = R.id.layout_share_wechat;
            LinearLayout layoutShareWechat = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareWechat == null) {
                break missingId;
            }

            id = R.id.tv_no_account_tips;
            TextView tvNoAccountTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAccountTips == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ScrollView.
            return new ActivityAddFamilyNoAccountBinding((ScrollView) rootView, layoutShareMessage,
                    layoutShareQq, layoutShareWechat, tvNoAccountTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the full resource name, such as "<package>:id/layout_share_qq"
        // when that container is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
