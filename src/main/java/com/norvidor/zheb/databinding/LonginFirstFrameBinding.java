/*
 * Wraps the longin_first_frame layout so callers reach its one ListView through a field. Both
 * inflate overloads end in bind, which looks the list up under the root and either returns a
 * holder with final references or throws, naming the absent id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LonginFirstFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView longinAccountList;

  /**
   * Private, so the only way to get an instance is through bind after its lookup has passed.
   */
  private LonginFirstFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView longinAccountList) {
    this.rootView = rootView;
    this.longinAccountList = longinAccountList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LonginFirstFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LonginFirstFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root itself. Attaching is then done
    // by hand, so a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.longin_first_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LonginFirstFrameBinding bind(@NonNull View rootView) {
    int id;
    // The break skips the return with id still set to the failed lookup, so the exception below
    // can name that view.
    missingId: {
      id = R.id.longin_account_list;
      ListView longinAccountList = ViewBindings.findChildViewById(rootView, id);
      if (longinAccountList == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LonginFirstFrameBinding((RelativeLayout) rootView, longinAccountList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
