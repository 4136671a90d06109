/*
 * Binds the classify list item layout: a RelativeLayout root with a required ImageView,
 * itemSelect, and a required TextView, itemTitle. Callers inflate the layout or pass an existing
 * root to bind. bind resolves both ids in order and throws a NullPointerException naming the first
 * that is absent.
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

public final class SymptomListClassifyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final TextView itemTitle;

  private SymptomListClassifyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemSelect, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemSelect = itemSelect;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymptomListClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymptomListClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater returns the item root rather than the
    // parent.
    View root = inflater.inflate(R.layout.symptom_list_classify_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymptomListClassifyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // item_select is checked before item_title, so a layout lacking both reports item_select.
      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when both views are found. The cast requires a RelativeLayout root, or it
      // throws ClassCastException.
      return new SymptomListClassifyItemBinding((RelativeLayout) rootView, itemSelect, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
