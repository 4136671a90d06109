/*
 * Gives typed access to the dialog_choose_customerservices layout, whose root is a RelativeLayout.
 * That root holds an image view, a nested LinearLayout and a text view, each found by ID. inflate
 * loads the layout and passes its root to bind. bind resolves the three IDs in order and throws
 * with the name of the first one it cannot find, so callers either get all fields set or an
 * exception.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogChooseCustomerservicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A container view found by ID like the others; any views inside it are reached through this
   * field, not through separate fields.
   */
  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final TextView tvJbtcs;

  private DialogChooseCustomerservicesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout layoutService,
      @NonNull TextView tvJbtcs) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutService = layoutService;
    this.tvJbtcs = tvJbtcs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCustomerservicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCustomerservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true adds the view afterwards and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_customerservices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCustomerservicesBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search is what lets the code after the block report the exact view
    // that was missing, e.g. R.id.layout_service when only that container is absent.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_service;
      // The lookup searches the views under rootView, and its result is cast to LinearLayout, so a
      // different view type with this ID throws ClassCastException.
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.tv_jbtcs;
      TextView tvJbtcs = ViewBindings.findChildViewById(rootView, id);
      if (tvJbtcs == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout to match getRoot's return type; the layout root must be
      // that class.
      return new DialogChooseCustomerservicesBinding((RelativeLayout) rootView, ivArrow,
          layoutService, tvJbtcs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
