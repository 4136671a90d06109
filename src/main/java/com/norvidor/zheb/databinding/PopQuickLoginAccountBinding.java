/*
 * Binds the pop_quick_login_account layout, a RelativeLayout root holding one ListView under the
 * id longin_account_list. inflate creates the views and passes the root to bind. bind finds the
 * list by id and returns the binding, or throws an exception naming the id when the list is
 * absent.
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

public final class PopQuickLoginAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always non-null once the binding exists, because bind refuses to construct it otherwise.
   */
  @NonNull
  public final ListView longinAccountList;

  private PopQuickLoginAccountBinding(@NonNull RelativeLayout rootView,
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
  public static PopQuickLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQuickLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root itself; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_quick_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQuickLoginAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for a failed lookup, leaving id set to the id that was not
    // found.
    missingId: {
      id = R.id.longin_account_list;
      ListView longinAccountList = ViewBindings.findChildViewById(rootView, id);
      if (longinAccountList == null) {
        break missingId;
      }

      return new PopQuickLoginAccountBinding((RelativeLayout) rootView, longinAccountList);
    }
    // Builds the full resource name of the missing id for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
