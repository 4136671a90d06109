/*
 * Wraps the inflated symptom_list_classify_item_sub layout and holds a typed reference to its one
 * TextView, so callers avoid repeated lookups. Both inflate overloads feed into bind. bind
 * resolves the child and either builds the binding or throws with the name of the missing ID.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class SymptomListClassifyItemSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSubTitle;

  private SymptomListClassifyItemSubBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSubTitle) {
    this.rootView = rootView;
    this.itemSubTitle = itemSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymptomListClassifyItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymptomListClassifyItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params, while attachToRoot false makes
    // inflate return this layout's own root rather than the parent. Attaching is done by hand
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.symptom_list_classify_item_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymptomListClassifyItemSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_sub_title;
      TextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SymptomListClassifyItemSubBinding((RelativeLayout) rootView, itemSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
