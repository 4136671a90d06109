/*
 * Binds global_search_footer, whose root is a single TextView with no child views. bind checks the
 * root for null and casts it, and the inflate overloads only load the layout and pass its root on.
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

public final class GlobalSearchFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView: the layout's root is itself the clear-history text view.
   */
  @NonNull
  public final TextView clearHistoryrecord;

  private GlobalSearchFooterBinding(@NonNull TextView rootView,
      @NonNull TextView clearHistoryrecord) {
    this.rootView = rootView;
    this.clearHistoryrecord = clearHistoryrecord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchFooterBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the missing-ID exit used by the other bindings, because no
    // child lookup happens here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a TextView, this cast throws ClassCastException.
    TextView clearHistoryrecord = (TextView) rootView;

    return new GlobalSearchFooterBinding((TextView) rootView, clearHistoryrecord);
  }
}
