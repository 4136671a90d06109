/*
 * Wraps the dialog_bar_code layout, a LinearLayout root with one TextView held under btn_bind.
 * Inflation and bind follow the same pattern as the other bindings.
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

public final class DialogBarCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  private DialogBarCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind) {
    this.rootView = rootView;
    this.btnBind = btnBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the parent only lends layout params unless attachToParent asks
    // for addView below.
    View root = inflater.inflate(R.layout.dialog_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarCodeBinding bind(@NonNull View rootView) {
    // With just one required view, a plain check replaces the labeled block used when several
    // views are looked up.
    int id = R.id.btn_bind;
    TextView btnBind = ViewBindings.findChildViewById(rootView, id);
    if (btnBind == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogBarCodeBinding((LinearLayout) rootView, btnBind);
  }
}
