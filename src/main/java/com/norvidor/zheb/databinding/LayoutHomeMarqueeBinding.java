/*
 * Binds the home marquee layout, a LinearLayout root with two TextViews, to final typed fields.
 * inflate loads the layout, and bind finds tv_message and then tv_message_type, creating the
 * binding only if both exist.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutHomeMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageType;

  private LayoutHomeMarqueeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageType) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvMessageType = tvMessageType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below when attachToParent is
    // true. A null parent with that flag throws there.
    View root = inflater.inflate(R.layout.layout_home_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMarqueeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      TextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new LayoutHomeMarqueeBinding((LinearLayout) rootView, tvMessage, tvMessageType);
    }
    // If tv_message is missing, tv_message_type is not checked and id names tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
