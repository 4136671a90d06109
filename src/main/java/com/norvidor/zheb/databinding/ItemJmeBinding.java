/*
 * Binds a list row built on a RelativeLayout with a leading icon, a trailing image and a name
 * text. inflate creates the row and passes it to bind, which resolves the three children in order
 * and builds the instance only if all are present. The fields are final, so a binding always
 * refers to the row it was created from.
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

public final class ItemJmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivJmeIcon;

  @NonNull
  public final ImageView ivJmeRight;

  @NonNull
  public final TextView tvNameTip;

  private ItemJmeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivJmeIcon,
      @NonNull ImageView ivJmeRight, @NonNull TextView tvNameTip) {
    this.rootView = rootView;
    this.ivJmeIcon = ivJmeIcon;
    this.ivJmeRight = ivJmeRight;
    this.tvNameTip = tvNameTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJmeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater, so attachToParent true requires a non-null parent or
    // the next step throws.
    View root = inflater.inflate(R.layout.item_jme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJmeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_jme_icon;
      ImageView ivJmeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJmeIcon == null) {
        break missingId;
      }

      id = R.id.iv_jme_right;
      ImageView ivJmeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivJmeRight == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, so a row with another root type fails here with a
      // ClassCastException.
      return new ItemJmeBinding((RelativeLayout) rootView, ivJmeIcon, ivJmeRight, tvNameTip);
    }
    // The lookup order is leading icon, trailing image, then text. For example, a row that has
    // both images but no name text reports the text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
