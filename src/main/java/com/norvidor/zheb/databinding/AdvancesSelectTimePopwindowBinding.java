/*
 * Binds the advances_select_time_popwindow layout, whose LinearLayout root contains a nested
 * LinearLayout and a ListView found by id. inflate creates the tree and hands its root to bind.
 * bind resolves both children in order, then builds the holder, or throws if either child is
 * absent.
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

public final class AdvancesSelectTimePopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container separate from rootView: findChildViewById searches below the root, so
   * retailshop_root is a descendant, not the view getRoot returns.
   */
  @NonNull
  public final LinearLayout retailshopRoot;

  @NonNull
  public final ListView windowListview;

  private AdvancesSelectTimePopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout retailshopRoot, @NonNull ListView windowListview) {
    this.rootView = rootView;
    this.retailshopRoot = retailshopRoot;
    this.windowListview = windowListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancesSelectTimePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancesSelectTimePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. addView below attaches it when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.advances_select_time_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancesSelectTimePopwindowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // If retailshop_root is missing, window_listview is never searched and the error names
    // retailshop_root.
    missingId: {
      id = R.id.retailshop_root;
      LinearLayout retailshopRoot = ViewBindings.findChildViewById(rootView, id);
      if (retailshopRoot == null) {
        break missingId;
      }

      id = R.id.window_listview;
      ListView windowListview = ViewBindings.findChildViewById(rootView, id);
      if (windowListview == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout, even though the two child
      // views were already found.
      return new AdvancesSelectTimePopwindowBinding((LinearLayout) rootView, retailshopRoot,
          windowListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
