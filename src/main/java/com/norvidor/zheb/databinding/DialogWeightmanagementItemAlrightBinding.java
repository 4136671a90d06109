/*
 * Wraps the dialog_weightmanagement_item_alright layout by holding its LinearLayout root and the
 * one required TextView found inside it. inflate creates the view tree and hands its root to bind.
 * bind can also be called directly on a tree that already exists. Either way, an instance is only
 * built once the TextView has been found, so both fields are non-null for the instance's lifetime.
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

public final class DialogWeightmanagementItemAlrightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weightChooseItemText;

  private DialogWeightmanagementItemAlrightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView weightChooseItemText) {
    this.rootView = rootView;
    this.weightChooseItemText = weightChooseItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightmanagementItemAlrightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightmanagementItemAlrightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // call returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_weightmanagement_item_alright, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightmanagementItemAlrightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before the lookup so that, after a break, it still holds the ID that was
      // not found and the message below can name it.
      id = R.id.weight_choose_item_text;
      TextView weightChooseItemText = ViewBindings.findChildViewById(rootView, id);
      if (weightChooseItemText == null) {
        break missingId;
      }

      return new DialogWeightmanagementItemAlrightBinding((LinearLayout) rootView,
          weightChooseItemText);
    }
    // Reached only through the break. getResourceName turns the numeric ID into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
