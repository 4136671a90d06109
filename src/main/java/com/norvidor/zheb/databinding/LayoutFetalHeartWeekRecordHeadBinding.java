/*
 * Binds the layout_fetal_heart_week_record_head layout, which exposes no child views, so the
 * binding only wraps its LinearLayout root. The inflate overloads inflate the layout and pass its
 * root to bind, which checks for null and casts.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class LayoutFetalHeartWeekRecordHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFetalHeartWeekRecordHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFetalHeartWeekRecordHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFetalHeartWeekRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent supply layout parameters; attaching with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.layout_fetal_heart_week_record_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFetalHeartWeekRecordHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the cast is the only check on the view's shape: a view that is not a
    // LinearLayout throws ClassCastException.
    return new LayoutFetalHeartWeekRecordHeadBinding((LinearLayout) rootView);
  }
}
