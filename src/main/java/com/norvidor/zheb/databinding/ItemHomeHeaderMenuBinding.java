/*
 * Binds the home header menu item, a ConstraintLayout with a header image, a red icon image and a
 * header text, to typed fields. inflate produces the tree and bind resolves the three children in
 * order, throwing on the first one it cannot find. The fields mix plain platform widgets with an
 * AppCompat image view, so their declared types must stay in step with the layout.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemHomeHeaderMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform ImageView; the lookup below returns the view cast to this type, so a
   * layout element of another class fails at bind.
   */
  @NonNull
  public final ImageView ivHomeHeader;

  @NonNull
  public final AppCompatImageView ivMenuIconRed;

  @NonNull
  public final TextView tvHomeHeader;

  private ItemHomeHeaderMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeHeader, @NonNull AppCompatImageView ivMenuIconRed,
      @NonNull TextView tvHomeHeader) {
    this.rootView = rootView;
    this.ivHomeHeader = ivHomeHeader;
    this.ivMenuIconRed = ivMenuIconRed;
    this.tvHomeHeader = tvHomeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation, so passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_home_header;
      ImageView ivHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeHeader == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon_red;
      AppCompatImageView ivMenuIconRed = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIconRed == null) {
        break missingId;
      }

      id = R.id.tv_home_header;
      TextView tvHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws a
      // ClassCastException.
      return new ItemHomeHeaderMenuBinding((ConstraintLayout) rootView, ivHomeHeader,
          ivMenuIconRed, tvHomeHeader);
    }
    // The id left in place is the first one whose lookup returned null. For example, if the header
    // image exists but the red icon does not, the text view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
