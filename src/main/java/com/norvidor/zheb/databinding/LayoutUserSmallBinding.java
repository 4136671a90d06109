/*
 * Holds the single avatar image of the layout_user_small view alongside its RelativeLayout root.
 * inflate produces the view and hands it to bind; bind either finds iv_avatar_small or throws a
 * NullPointerException naming that id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

@SuppressWarnings("unused")
public final class LayoutUserSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatarSmall;

  private LayoutUserSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatarSmall) {
    this.rootView = rootView;
    this.ivAvatarSmall = ivAvatarSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the next step, when
    // requested.
    View root = inflater.inflate(R.layout.layout_user_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserSmallBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is then reported.
    int id;
    // With one required child there is only one failure path, so a thrown message always names
    // iv_avatar_small.
    missingId: {
      id = R.id.iv_avatar_small;
      ImageView ivAvatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSmall == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and runs only after the lookup succeeds.
      return new LayoutUserSmallBinding((RelativeLayout) rootView, ivAvatarSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
