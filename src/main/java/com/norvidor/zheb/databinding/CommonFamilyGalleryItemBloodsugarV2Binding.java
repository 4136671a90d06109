/*
 * Binds the common_family_gallery_item_bloodsugar_v2 layout, which carries the same three views as
 * the plain gallery item plus intervalText. inflate always goes through bind, and bind through the
 * private constructor, so every public field is set once and is non-null for the life of the
 * binding. Lookups run in the order image_avater, image_avater_view, interval_text, text_name and
 * stop at the first miss.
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

public final class CommonFamilyGalleryItemBloodsugarV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAvater;

  @NonNull
  public final RelativeLayout imageAvaterView;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final TextView textName;

  private CommonFamilyGalleryItemBloodsugarV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAvater, @NonNull RelativeLayout imageAvaterView,
      @NonNull TextView intervalText, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageAvater = imageAvater;
    this.imageAvaterView = imageAvaterView;
    this.intervalText = intervalText;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFamilyGalleryItemBloodsugarV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it, and so carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFamilyGalleryItemBloodsugarV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.common_family_gallery_item_bloodsugar_v2, parent, false);
    if (attachToRoot) {
      // Reached only when attachToRoot is true, so passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFamilyGalleryItemBloodsugarV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.image_avater;
      // findChildViewById looks among the root's descendants, not at the root itself, and returns
      // null rather than throwing when nothing matches.
      ImageView imageAvater = ViewBindings.findChildViewById(rootView, id);
      if (imageAvater == null) {
        break missingId;
      }

      id = R.id.image_avater_view;
      RelativeLayout imageAvaterView = ViewBindings.findChildViewById(rootView, id);
      if (imageAvaterView == null) {
        break missingId;
      }

      id = R.id.interval_text;
      TextView intervalText = ViewBindings.findChildViewById(rootView, id);
      if (intervalText == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Every local is non-null by this point, which is what lets the constructor parameters carry
      // @NonNull.
      return new CommonFamilyGalleryItemBloodsugarV2Binding((RelativeLayout) rootView, imageAvater,
          imageAvaterView, intervalText, textName);
    }
    // id holds whichever lookup failed; for example, a layout missing only interval_text yields a
    // message naming id/interval_text, and text_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
