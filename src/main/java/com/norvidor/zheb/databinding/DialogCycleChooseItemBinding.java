/*
 * Wraps the dialog_cycle_choose_item layout, a LinearLayout root with a single TextView, which
 * inflate builds and bind checks for before returning the binding.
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

public final class DialogCycleChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cycleChooseItemText;

  private DialogCycleChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cycleChooseItemText) {
    this.rootView = rootView;
    this.cycleChooseItemText = cycleChooseItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCycleChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCycleChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cycle_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCycleChooseItemBinding bind(@NonNull View rootView) {
    // With a single child to find there is no labelled block: a missing cycle_choose_item_text is
    // reported at once by its resource name.
    int id = R.id.cycle_choose_item_text;
    TextView cycleChooseItemText = ViewBindings.findChildViewById(rootView, id);
    if (cycleChooseItemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the bound view to be a LinearLayout, the same type getRoot returns.
    return new DialogCycleChooseItemBinding((LinearLayout) rootView, cycleChooseItemText);
  }
}
