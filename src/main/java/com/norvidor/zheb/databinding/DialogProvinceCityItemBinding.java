/*
 * Binds the dialog_province_city_item layout, a LinearLayout with a single text view. The inflate
 * overloads pass their freshly inflated root to bind. With only one required child, bind throws
 * directly when the lookup fails instead of using a labeled break block.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogProvinceCityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView provinceCityItemText;

  private DialogProvinceCityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView provinceCityItemText) {
    this.rootView = rootView;
    this.provinceCityItemText = provinceCityItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvinceCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvinceCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_province_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvinceCityItemBinding bind(@NonNull View rootView) {
    int id = R.id.province_city_item_text;
    TextView provinceCityItemText = ViewBindings.findChildViewById(rootView, id);
    if (provinceCityItemText == null) {
      // Throws NullPointerException naming the id, with a message ending in
      // id/province_city_item_text, if the layout lacks that view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogProvinceCityItemBinding((LinearLayout) rootView, provinceCityItemText);
  }
}
