/*
 * Binds the common_titlebar layout, exposing commBack as an ImageView and commRigthmenu and
 * commTitleid as TextViews under a RelativeLayout root. Callers get an instance only from inflate
 * or bind. bind finds each child by id in a fixed order and throws on the first one absent, so a
 * layout edit that drops or renames any of these ids shows up the first time the binding is built.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class CommonTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commRigthmenu;

  @NonNull
  public final TextView commTitleid;

  private CommonTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView commBack,
      @NonNull TextView commRigthmenu, @NonNull TextView commTitleid) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commRigthmenu = commRigthmenu;
    this.commTitleid = commTitleid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back unattached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.common_titlebar, parent, false);
    // A true attachToRoot requires a non-null parent; the view is added after inflation so root
    // stays the titlebar layout itself.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitlebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      // The declared types must match the layout: the result is assigned to a TextView, so a view
      // with this id of another type fails with ClassCastException.
      id = R.id.comm_rigthmenu;
      TextView commRigthmenu = ViewBindings.findChildViewById(rootView, id);
      if (commRigthmenu == null) {
        break missingId;
      }

      id = R.id.comm_titleid;
      TextView commTitleid = ViewBindings.findChildViewById(rootView, id);
      if (commTitleid == null) {
        break missingId;
      }

      return new CommonTitlebarBinding((RelativeLayout) rootView, commBack, commRigthmenu,
          commTitleid);
    }
    // Example: with comm_back and comm_rigthmenu present but comm_titleid absent, id is
    // R.id.comm_titleid and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
