/*
 * Binds layout_add_family_selected_list_item, a LinearLayout root with one required TextView,
 * tv_family_call. bind is the single place that checks the tree and calls the private constructor.
 * The inflate overloads inflate detached, attach only when asked, and then call bind.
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

public final class LayoutAddFamilySelectedListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFamilyCall;

  private LayoutAddFamilySelectedListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFamilyCall) {
    this.rootView = rootView;
    this.tvFamilyCall = tvFamilyCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFamilySelectedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFamilySelectedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_family_selected_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFamilySelectedListItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // tv_family_call must be found below the root; findChildViewById searches the root's children,
    // so a layout whose root itself carries this id still breaks out here.
    missingId: {
      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayout.
      return new LayoutAddFamilySelectedListItemBinding((LinearLayout) rootView, tvFamilyCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
