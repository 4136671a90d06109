/*
 * Wraps a layout whose root is a RelativeLayout, with typed fields for an ImageView, a
 * RecyclerView and two TextViews. inflate builds the tree, and both overloads pass it to bind.
 * bind looks the four views up in a fixed order and either returns the wrapper or throws, naming
 * the first missing ID. getRoot returns the root typed as RelativeLayout, matching the cast in
 * bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySetDefaultCoverBinding implements ViewBinding {
  /**
   * Stores the RelativeLayout cast from the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDefalutCover;

  /**
   * A RecyclerView shows no items until a caller sets its layout manager and adapter.
   */
  @NonNull
  public final RecyclerView recycleDefaultCover;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaved;

  private ActivitySetDefaultCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDefalutCover, @NonNull RecyclerView recycleDefaultCover,
      @NonNull TextView tvCancel, @NonNull TextView tvSaved) {
    this.rootView = rootView;
    this.ivDefalutCover = ivDefalutCover;
    this.recycleDefaultCover = recycleDefaultCover;
    this.tvCancel = tvCancel;
    this.tvSaved = tvSaved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetDefaultCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDefaultCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_default_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetDefaultCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if iv_defalut_cover and recycle_default_cover are found but tv_cancel is not,
    // tv_saved is never looked up and the message names tv_cancel.
    missingId: {
      id = R.id.iv_defalut_cover;
      ImageView ivDefalutCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDefalutCover == null) {
        break missingId;
      }

      id = R.id.recycle_default_cover;
      RecyclerView recycleDefaultCover = ViewBindings.findChildViewById(rootView, id);
      if (recycleDefaultCover == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_saved;
      TextView tvSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvSaved == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new ActivitySetDefaultCoverBinding((RelativeLayout) rootView, ivDefalutCover,
          recycleDefaultCover, tvCancel, tvSaved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
