/*
 * Wraps the e-card policy choice layout, a LinearLayout root holding the required ListView
 * listview_policy. inflate feeds the root into bind, which returns a binding only when the list is
 * found and otherwise throws a NullPointerException carrying the list's resource name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityEcardPolicyChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a public final field; this class sets no adapter, so the screen must provide one.
   */
  @NonNull
  public final ListView listviewPolicy;

  private ActivityEcardPolicyChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewPolicy) {
    this.rootView = rootView;
    this.listviewPolicy = listviewPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcardPolicyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcardPolicyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root matching layout params; it is added by the next step, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ecard_policy_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcardPolicyChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview_policy;
      ListView listviewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (listviewPolicy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEcardPolicyChooseBinding((LinearLayout) rootView, listviewPolicy);
    }
    // id still holds R.id.listview_policy here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
