/*
 * Binds the common_dialog_choose_item layout, whose root element is itself a TextView. inflate
 * builds and optionally attaches the view, and bind uses that single view for both the root and
 * the textItemName field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class CommonDialogChooseItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as rootView, so changing its text changes the view that getRoot returns.
   */
  @NonNull
  public final TextView textItemName;

  private CommonDialogChooseItemBinding(@NonNull TextView rootView,
      @NonNull TextView textItemName) {
    this.rootView = rootView;
    this.textItemName = textItemName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_choose_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogChooseItemBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so this explicit check is what rejects a null root, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for by id; a root that is not a TextView throws a
    // ClassCastException.
    TextView textItemName = (TextView) rootView;

    return new CommonDialogChooseItemBinding((TextView) rootView, textItemName);
  }
}
