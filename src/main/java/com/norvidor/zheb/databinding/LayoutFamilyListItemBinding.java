/*
 * Binds a list item's avatar image, the RelativeLayout wrapping it and a name text view to public
 * final fields. Unlike the RelativeLayout-rooted bindings beside it, its root is a LinearLayout.
 * inflate always funnels the inflated tree into bind, which builds the binding only after all
 * three lookups succeed.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutFamilyListItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers treating every item root as a
   * RelativeLayout would fail on this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final RelativeLayout layoutIvAvatar;

  @NonNull
  public final TextView tvName;

  private LayoutFamilyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCircleView ivAvatar, @NonNull RelativeLayout layoutIvAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutIvAvatar = layoutIvAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the attaching is done only by the addView below. That call requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_family_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyListItemBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // iv_avatar is checked before its wrapper layout_iv_avatar, so if both are missing the error
      // names iv_avatar.
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_iv_avatar;
      RelativeLayout layoutIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new LayoutFamilyListItemBinding((LinearLayout) rootView, ivAvatar, layoutIvAvatar,
          tvName);
    }
    // Example: if only tv_name is missing, the loop of checks reaches its last step, id equals
    // R.id.tv_name, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
