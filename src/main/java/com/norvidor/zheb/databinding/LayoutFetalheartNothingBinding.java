/*
 * Binds the layout_fetalheart_nothing layout, a LinearLayout holding a button, to typed fields.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds the button by id
 * or throws a NullPointerException naming that id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutFetalheartNothingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMeasure;

  /**
   * Refers to the same view as rootView: bind fills it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout layoutNothing;

  private LayoutFetalheartNothingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMeasure, @NonNull LinearLayout layoutNothing) {
    this.rootView = rootView;
    this.btnMeasure = btnMeasure;
    this.layoutNothing = layoutNothing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFetalheartNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFetalheartNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root for bind; attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_fetalheart_nothing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFetalheartNothingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_measure;
      Button btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      // Taken from the root directly, so no id lookup can fail here; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout layoutNothing = (LinearLayout) rootView;

      return new LayoutFetalheartNothingBinding((LinearLayout) rootView, btnMeasure, layoutNothing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
