/*
 * Binds activity_my_collection_list, a LinearLayout root holding the PullDownView and EmptyView
 * from com.norvidor.zheb.view. inflate builds the tree and hands it to bind, which finds both
 * custom views by id and builds the instance only when both exist. Code holding an instance can
 * therefore reach both views without null checks.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.EmptyView;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityMyCollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView pullDownView;

  @NonNull
  public final EmptyView showNoData;

  /**
   * Private; only bind constructs instances, after both lookups succeed.
   */
  private ActivityMyCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView pullDownView, @NonNull EmptyView showNoData) {
    this.rootView = rootView;
    this.pullDownView = pullDownView;
    this.showNoData = showNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is explicit and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_my_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If pull_down_view names a widget of another class in the layout, this assignment throws
      // ClassCastException rather than reaching the null check.
      id = R.id.pull_down_view;
      PullDownView pullDownView = ViewBindings.findChildViewById(rootView, id);
      if (pullDownView == null) {
        break missingId;
      }

      id = R.id.show_no_data;
      EmptyView showNoData = ViewBindings.findChildViewById(rootView, id);
      if (showNoData == null) {
        break missingId;
      }

      // Requires a LinearLayout root or the cast throws ClassCastException.
      return new ActivityMyCollectionListBinding((LinearLayout) rootView, pullDownView,
          showNoData);
    }
    // Reports pull_down_view when both views are absent, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
