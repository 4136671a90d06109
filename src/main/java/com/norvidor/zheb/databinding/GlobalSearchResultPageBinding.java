/*
 * Binds global_search_result_page: an EmptyView, a LinearLayout and a PullDownView under a
 * RelativeLayout root. Both inflate overloads end in bind, which also works on a view that was
 * inflated elsewhere. bind resolves the children in the order search_alert, search_progress,
 * search_pulldownview, and throws on the first one missing, so callers never get a holder with
 * null fields.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.EmptyView;
import com.norvidor.zheb.view.PullDownView;

public final class GlobalSearchResultPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each child field is final and assigned only once, in the private constructor; the holder
   * reflects the view tree as it stood when bind ran.
   */
  @NonNull
  public final EmptyView searchAlert;

  @NonNull
  public final LinearLayout searchProgress;

  @NonNull
  public final PullDownView searchPulldownview;

  private GlobalSearchResultPageBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView searchAlert, @NonNull LinearLayout searchProgress,
      @NonNull PullDownView searchPulldownview) {
    this.rootView = rootView;
    this.searchAlert = searchAlert;
    this.searchProgress = searchProgress;
    this.searchPulldownview = searchPulldownview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and handled below, so the returned root is always the inflated
    // layout itself and never the parent.
    View root = inflater.inflate(R.layout.global_search_result_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchResultPageBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and jumps to the error path with id naming the
    // view that was not found.
    missingId: {
      id = R.id.search_alert;
      EmptyView searchAlert = ViewBindings.findChildViewById(rootView, id);
      if (searchAlert == null) {
        break missingId;
      }

      id = R.id.search_progress;
      LinearLayout searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.search_pulldownview;
      PullDownView searchPulldownview = ViewBindings.findChildViewById(rootView, id);
      if (searchPulldownview == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a RelativeLayout, or the
      // cast throws.
      return new GlobalSearchResultPageBinding((RelativeLayout) rootView, searchAlert,
          searchProgress, searchPulldownview);
    }
    // The thrown exception is a NullPointerException, not a checked one, so callers of inflate or
    // bind are not forced to handle a layout that lacks a required ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
