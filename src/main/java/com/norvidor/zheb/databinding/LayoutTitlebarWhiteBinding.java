/*
 * Wraps the layout_titlebar_white title bar in a holder of typed view references. It performs the
 * same five child checks, in the same order, as the autosize title bar binding. Either inflate
 * overload inflates the layout and passes the root to bind; bind either returns a complete holder
 * or throws for the first id it cannot find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

@SuppressWarnings("unused")
public final class LayoutTitlebarWhiteBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; the same object is also held in
   * layoutTitlebarNew.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightMenu;

  @NonNull
  public final LinearLayout layoutTitlebarBackArea;

  /**
   * Filled from the root view itself, not from a child lookup, so it is never the reason bind
   * fails.
   */
  @NonNull
  public final RelativeLayout layoutTitlebarNew;

  @NonNull
  public final TextView tvRightMenu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvTitlebarBack;

  private LayoutTitlebarWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightMenu, @NonNull LinearLayout layoutTitlebarBackArea,
      @NonNull RelativeLayout layoutTitlebarNew, @NonNull TextView tvRightMenu,
      @NonNull TextView tvTitle, @NonNull ImageView tvTitlebarBack) {
    this.rootView = rootView;
    this.ivRightMenu = ivRightMenu;
    this.layoutTitlebarBackArea = layoutTitlebarBackArea;
    this.layoutTitlebarNew = layoutTitlebarNew;
    this.tvRightMenu = tvRightMenu;
    this.tvTitle = tvTitle;
    this.tvTitlebarBack = tvTitlebarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; the parent only supplies
    // layout params. The root is added to the parent afterwards when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_titlebar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarWhiteBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_right_menu;
      // findChildViewById is generic, so a view that has this id but is not an ImageView throws a
      // ClassCastException at this assignment rather than returning null.
      ImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMenu == null) {
        break missingId;
      }

      id = R.id.layout_titlebar_back_area;
      LinearLayout layoutTitlebarBackArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebarBackArea == null) {
        break missingId;
      }

      // Reuses the root, so the root must be a RelativeLayout; any other root type fails with a
      // ClassCastException at this point.
      RelativeLayout layoutTitlebarNew = (RelativeLayout) rootView;

      id = R.id.tv_right_menu;
      TextView tvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_back;
      ImageView tvTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarBack == null) {
        break missingId;
      }

      return new LayoutTitlebarWhiteBinding((RelativeLayout) rootView, ivRightMenu,
          layoutTitlebarBackArea, layoutTitlebarNew, tvRightMenu, tvTitle, tvTitlebarBack);
    }
    // Only the first id that failed is reported. If tv_right_menu and tv_titlebar_back are both
    // absent, the message names tv_right_menu because the check stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
