/*
 * Binds the family item layout, a LinearLayout root holding a required ImageView and a required
 * TextView. inflate builds the view tree and hands the root to bind. bind can also wrap a root the
 * caller already has, which avoids inflating it again. A missing child stops binding with a
 * NullPointerException that names the first absent id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class SupplementFamilyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView suppFamilyImage;

  @NonNull
  public final TextView suppFamilyName;

  private SupplementFamilyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView suppFamilyImage, @NonNull TextView suppFamilyName) {
    this.rootView = rootView;
    this.suppFamilyImage = suppFamilyImage;
    this.suppFamilyName = suppFamilyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementFamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementFamilyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call, so the inflater returns the item root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.supplement_family_item_, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementFamilyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The image is looked up before the name, so a layout missing both reports
      // supp_family_image.
      id = R.id.supp_family_image;
      ImageView suppFamilyImage = ViewBindings.findChildViewById(rootView, id);
      if (suppFamilyImage == null) {
        break missingId;
      }

      id = R.id.supp_family_name;
      TextView suppFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (suppFamilyName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new SupplementFamilyItemBinding((LinearLayout) rootView, suppFamilyImage,
          suppFamilyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
