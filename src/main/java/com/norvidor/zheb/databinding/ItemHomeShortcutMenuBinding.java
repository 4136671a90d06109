/*
 * Binds the home shortcut menu item, a ConstraintLayout with a main icon and a red icon image, to
 * typed fields. inflate creates the tree and bind requires both images before it builds the
 * instance.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemHomeShortcutMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenuIcon;

  @NonNull
  public final AppCompatImageView ivMenuIconRed;

  private ItemHomeShortcutMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMenuIcon, @NonNull AppCompatImageView ivMenuIconRed) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.ivMenuIconRed = ivMenuIconRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShortcutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container to take layout params from, and the result is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShortcutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_shortcut_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShortcutMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_menu_icon;
      AppCompatImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon_red;
      AppCompatImageView ivMenuIconRed = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIconRed == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type fails with a
      // ClassCastException after both icons are found.
      return new ItemHomeShortcutMenuBinding((ConstraintLayout) rootView, ivMenuIcon, ivMenuIconRed);
    }
    // If the main icon is missing, the break happens before the red icon is searched, so only the
    // main icon's id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
