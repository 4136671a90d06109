/*
 * Binds item_bank_type, a layout made of one TextView, so the root and tvBankTypeName are the same
 * view; inflate inflates without attaching, optionally adds the view to parent, then calls bind.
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

public final class ItemBankTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBankTypeName;

  private ItemBankTypeBinding(@NonNull TextView rootView, @NonNull TextView tvBankTypeName) {
    this.rootView = rootView;
    this.tvBankTypeName = tvBankTypeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bank_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankTypeBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently, so this check enforces the non-null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvBankTypeName = (TextView) rootView;

    return new ItemBankTypeBinding((TextView) rootView, tvBankTypeName);
  }
}
