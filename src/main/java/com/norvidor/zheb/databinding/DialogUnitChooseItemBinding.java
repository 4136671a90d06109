/*
 * Typed access to the dialog_unit_choose_item layout, exposing its LinearLayout root and one
 * TextView. inflate builds the tree, and bind checks that unit_choose_item_text exists before
 * constructing the binding.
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

public final class DialogUnitChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unitChooseItemText;

  private DialogUnitChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unitChooseItemText) {
    this.rootView = rootView;
    this.unitChooseItemText = unitChooseItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root for bind, and parent, if given, supplies
    // LayoutParams. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unit_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitChooseItemBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: the id is checked directly, and a
    // miss throws with its resource name.
    int id = R.id.unit_choose_item_text;
    TextView unitChooseItemText = ViewBindings.findChildViewById(rootView, id);
    if (unitChooseItemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout after the lookup, so a root of another type throws
    // ClassCastException here.
    return new DialogUnitChooseItemBinding((LinearLayout) rootView, unitChooseItemText);
  }
}
