/*
 * Binds the activity_visitor layout: a NestedScrollView root holding two RecyclerViews and a
 * SmartRefreshLayout, all looked up by ID in bind. The inflate overloads load the layout and pass
 * the new root to bind, which builds the holder only if all three views are found and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityVisitorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvVisitorMenu;

  @NonNull
  public final SmartRefreshLayout srlRecommend;

  /**
   * Only bind calls this, so every field is non-null from construction onward.
   */
  private ActivityVisitorBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvRecommend, @NonNull RecyclerView rvVisitorMenu,
      @NonNull SmartRefreshLayout srlRecommend) {
    this.rootView = rootView;
    this.rvRecommend = rvRecommend;
    this.rvVisitorMenu = rvVisitorMenu;
    this.srlRecommend = srlRecommend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the inflated root, not the parent, reaches bind;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing child can be reported by resource name.
    int id;
    // If rv_recommend and rv_visitor_menu exist but srl_recommend does not, the block is left with
    // id set to R.id.srl_recommend, and that resource name ends up in the exception message.
    missingId: {
      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rv_visitor_menu;
      RecyclerView rvVisitorMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitorMenu == null) {
        break missingId;
      }

      id = R.id.srl_recommend;
      SmartRefreshLayout srlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (srlRecommend == null) {
        break missingId;
      }

      // A root of any type other than NestedScrollView fails on this cast, and only after all
      // three lookups have succeeded.
      return new ActivityVisitorBinding((NestedScrollView) rootView, rvRecommend, rvVisitorMenu,
          srlRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
