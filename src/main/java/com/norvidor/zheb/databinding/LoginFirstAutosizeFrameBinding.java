/*
 * Wraps the login_first_autosize_frame layout, a RelativeLayout root that must contain one
 * ListView with ID lv_account_list. The inflate overloads inflate the layout and pass it to bind.
 * bind looks up the list, and if it is absent bind throws with that ID's resource name rather than
 * returning a partial binding.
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

public final class LoginFirstAutosizeFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvAccountList;

  private LoginFirstAutosizeFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvAccountList) {
    this.rootView = rootView;
    this.lvAccountList = lvAccountList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFirstAutosizeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFirstAutosizeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_first_autosize_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFirstAutosizeFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; a miss breaks out with id already holding lv_account_list.
      id = R.id.lv_account_list;
      ListView lvAccountList = ViewBindings.findChildViewById(rootView, id);
      if (lvAccountList == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new LoginFirstAutosizeFrameBinding((RelativeLayout) rootView, lvAccountList);
    }
    // Turns the missing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
