/*
 * Binds the supplement_agreement layout, whose LinearLayout root holds an ImageView, a TextView, a
 * LollipopFixedWebView and a RelativeLayout found by id. bind looks them up in the order
 * comm_back, comm_title, supp_agreement_webview, titlebar. It either throws for the first one
 * absent or stores all four together with the root. The inflate overloads only build the tree and
 * hand its root to bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.web.LollipopFixedWebView;

public final class SupplementAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitle;

  /**
   * Typed as the project's LollipopFixedWebView, so the assignment in bind throws
   * ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final LollipopFixedWebView suppAgreementWebview;

  @NonNull
  public final RelativeLayout titlebar;

  private SupplementAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView commBack,
      @NonNull TextView commTitle, @NonNull LollipopFixedWebView suppAgreementWebview,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commTitle = commTitle;
    this.suppAgreementWebview = suppAgreementWebview;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.supplement_agreement, parent, false);
    // A null parent here with attachToParent true fails on addView, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_title;
      TextView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.supp_agreement_webview;
      LollipopFixedWebView suppAgreementWebview = ViewBindings.findChildViewById(rootView, id);
      if (suppAgreementWebview == null) {
        break missingId;
      }

      // titlebar is checked last, so a missing title bar is reported only when the back, title and
      // web views were all found.
      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new SupplementAgreementBinding((LinearLayout) rootView, commBack, commTitle,
          suppAgreementWebview, titlebar);
    }
    // Only reached through a break; the message carries the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
