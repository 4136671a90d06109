/*
 * Wraps the activity_health_single_item layout, whose only bound view is its RelativeLayout root.
 * The inflate overloads inflate the layout and pass the root to bind, and bind does no child
 * lookups, so it cannot fail on a missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class ActivityHealthSingleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; the layout exposes its root under this name as well.
   */
  @NonNull
  public final RelativeLayout healthSingleItemRoot;

  private ActivityHealthSingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout healthSingleItemRoot) {
    this.rootView = rootView;
    this.healthSingleItemRoot = healthSingleItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_health_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthSingleItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not a RelativeLayout.
    RelativeLayout healthSingleItemRoot = (RelativeLayout) rootView;

    return new ActivityHealthSingleItemBinding((RelativeLayout) rootView, healthSingleItemRoot);
  }
}
