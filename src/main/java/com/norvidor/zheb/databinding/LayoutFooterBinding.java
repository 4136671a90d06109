/*
 * Holds typed references to the footer layout's views: a LinearLayout root, an inner LinearLayout
 * and a ProgressBar. Either inflate overload loads the layout and passes the root to bind, which
 * finds both children and builds the instance through the private constructor. A view inflated
 * elsewhere can be passed to bind directly. The references are final and fixed once built.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFooterContent;

  @NonNull
  public final ProgressBar progressBarFooter;

  private LayoutFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFooterContent, @NonNull ProgressBar progressBarFooter) {
    this.rootView = rootView;
    this.layoutFooterContent = layoutFooterContent;
    this.progressBarFooter = progressBarFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is deferred to addView below and
    // happens only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_footer_content;
      LinearLayout layoutFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterContent == null) {
        break missingId;
      }

      id = R.id.progress_bar_footer;
      ProgressBar progressBarFooter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFooter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new LayoutFooterBinding((LinearLayout) rootView, layoutFooterContent,
          progressBarFooter);
    }
    // id keeps the value set before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
