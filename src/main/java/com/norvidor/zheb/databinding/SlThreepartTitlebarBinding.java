/*
 * Binds the sl_threepart_titlebar layout: a RelativeLayout root holding back and right
 * RelativeLayouts, a title TextView and a ViewStub. inflate builds the view tree and passes its
 * root to bind. bind fetches the four child views in a fixed order and either returns a binding
 * holding them or throws for the first one that is missing. rlSlTitlebar is not looked up, because
 * it is the root itself, so it and getRoot() are the same view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class SlThreepartTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSlBack;

  @NonNull
  public final RelativeLayout rlSlRight;

  @NonNull
  public final RelativeLayout rlSlTitlebar;

  @NonNull
  public final TextView tvSlTitle;

  /**
   * Holds the stub as found at bind time; once a ViewStub is inflated it replaces itself in its
   * parent, so this reference then no longer sits in the tree.
   */
  @NonNull
  public final ViewStub vsTitlebarRightIndex;

  private SlThreepartTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSlBack, @NonNull RelativeLayout rlSlRight,
      @NonNull RelativeLayout rlSlTitlebar, @NonNull TextView tvSlTitle,
      @NonNull ViewStub vsTitlebarRightIndex) {
    this.rootView = rootView;
    this.rlSlBack = rlSlBack;
    this.rlSlRight = rlSlRight;
    this.rlSlTitlebar = rlSlTitlebar;
    this.tvSlTitle = tvSlTitle;
    this.vsTitlebarRightIndex = vsTitlebarRightIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlThreepartTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlThreepartTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sl_threepart_titlebar, parent, false);
    // Callers passing true must also give a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlThreepartTitlebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rl_sl_back;
      RelativeLayout rlSlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlSlBack == null) {
        break missingId;
      }

      id = R.id.rl_sl_right;
      RelativeLayout rlSlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlSlRight == null) {
        break missingId;
      }

      RelativeLayout rlSlTitlebar = (RelativeLayout) rootView;

      id = R.id.tv_sl_title;
      TextView tvSlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlTitle == null) {
        break missingId;
      }

      id = R.id.vs_titlebar_right_index;
      ViewStub vsTitlebarRightIndex = ViewBindings.findChildViewById(rootView, id);
      if (vsTitlebarRightIndex == null) {
        break missingId;
      }

      return new SlThreepartTitlebarBinding((RelativeLayout) rootView, rlSlBack, rlSlRight,
          rlSlTitlebar, tvSlTitle, vsTitlebarRightIndex);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // tv_sl_title is absent, the first two lookups succeed and the message names tv_sl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
