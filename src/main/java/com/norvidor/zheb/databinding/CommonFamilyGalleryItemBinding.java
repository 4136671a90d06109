/*
 * Binds the common_family_gallery_item layout by inflating it or taking an already inflated root,
 * then finding three required children by id and holding them with the root in final fields. Both
 * inflate overloads end in bind, which is the only caller of the private constructor, so an
 * instance exists only after every child was found. bind casts the root to RelativeLayout, so a
 * root of any other type fails with ClassCastException.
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

public final class CommonFamilyGalleryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAvater;

  @NonNull
  public final RelativeLayout imageAvaterView;

  @NonNull
  public final TextView textName;

  private CommonFamilyGalleryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAvater, @NonNull RelativeLayout imageAvaterView,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageAvater = imageAvater;
    this.imageAvaterView = imageAvaterView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFamilyGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's own
    // layout attributes are not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFamilyGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates detached and adds the view by hand so that root is the layout itself, not the
    // parent that an attaching inflate would return; a non-null parent still shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.common_family_gallery_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFamilyGalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.image_avater;
      ImageView imageAvater = ViewBindings.findChildViewById(rootView, id);
      if (imageAvater == null) {
        break missingId;
      }

      id = R.id.image_avater_view;
      RelativeLayout imageAvaterView = ViewBindings.findChildViewById(rootView, id);
      if (imageAvaterView == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new CommonFamilyGalleryItemBinding((RelativeLayout) rootView, imageAvater,
          imageAvaterView, textName);
    }
    // Example: if image_avater is found but image_avater_view is not, id still holds
    // R.id.image_avater_view, so the message ends with id/image_avater_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
