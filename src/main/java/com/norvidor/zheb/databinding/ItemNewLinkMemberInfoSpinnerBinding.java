/*
 * Binds a spinner item layout whose only view is its root TextView. Because of this, bind does no
 * child lookup and uses the root itself as the text field.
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

public final class ItemNewLinkMemberInfoSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemNewLinkMemberInfoSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewLinkMemberInfoSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewLinkMemberInfoSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_link_member_info_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewLinkMemberInfoSpinnerBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup runs that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and text1 are the same object, so a root that is not a TextView fails with a
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ItemNewLinkMemberInfoSpinnerBinding((TextView) rootView, text1);
  }
}
