/*
 * Binds the show_no_data layout, whose root is itself the single TextView, so the binding exposes
 * that view both as getRoot() and as showNoData.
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

public final class ShowNoDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView showNoData;

  private ShowNoDataBinding(@NonNull TextView rootView, @NonNull TextView showNoData) {
    this.rootView = rootView;
    this.showNoData = showNoData;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowNoDataBinding bind(@NonNull View rootView) {
    // With no child to look up there is no missing-id path, so the only explicit check is on the
    // root being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a layout root that is not a TextView throws ClassCastException.
    TextView showNoData = (TextView) rootView;

    return new ShowNoDataBinding((TextView) rootView, showNoData);
  }
}
