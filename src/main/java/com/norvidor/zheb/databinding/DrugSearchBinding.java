/*
 * Binds the drug_search layout, whose root is a TextView and is also the only bound view. That
 * root is exposed both through getRoot and as clearHistoryrecord. inflate creates the view and
 * passes it to bind, which does no lookup by ID and only checks for null and casts.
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

public final class DrugSearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView clearHistoryrecord;

  private DrugSearchBinding(@NonNull TextView rootView, @NonNull TextView clearHistoryrecord) {
    this.rootView = rootView;
    this.clearHistoryrecord = clearHistoryrecord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drug_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugSearchBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search by ID is done here. clearHistoryrecord and rootView are the same TextView object,
    // so a change made through either field affects the one view.
    TextView clearHistoryrecord = (TextView) rootView;

    return new DrugSearchBinding((TextView) rootView, clearHistoryrecord);
  }
}
