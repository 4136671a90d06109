/*
 * Binds the activity_autosize_my_wealth_detail layout, rooted at a ConstraintLayout, to four typed
 * views: a top image, a RecyclerView, a SmartRefreshLayout and a count TextView. inflate() creates
 * the tree and calls bind(), which looks up each child by id under the root. bind() constructs the
 * holder only when all four children are found; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAutosizeMyWealthDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBgTop;

  @NonNull
  public final RecyclerView rvWealthDetail;

  @NonNull
  public final SmartRefreshLayout srlWealthDetail;

  @NonNull
  public final TextView tvMyWealthCount;

  private ActivityAutosizeMyWealthDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBgTop, @NonNull RecyclerView rvWealthDetail,
      @NonNull SmartRefreshLayout srlWealthDetail, @NonNull TextView tvMyWealthCount) {
    this.rootView = rootView;
    this.ivBgTop = ivBgTop;
    this.rvWealthDetail = rvWealthDetail;
    this.srlWealthDetail = srlWealthDetail;
    this.tvMyWealthCount = tvMyWealthCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutosizeMyWealthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutosizeMyWealthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps addView under this method's control. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_autosize_my_wealth_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutosizeMyWealthDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    // Success returns from inside this labeled block. A break leaves id set to the view that was
    // not found, for the error message below.
    missingId: {
      id = R.id.iv_bg_top;
      AppCompatImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.rv_wealth_detail;
      RecyclerView rvWealthDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvWealthDetail == null) {
        break missingId;
      }

      id = R.id.srl_wealth_detail;
      // findChildViewById is generic, so the result is assigned directly to the third-party
      // refresh layout type without an explicit cast.
      SmartRefreshLayout srlWealthDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlWealthDetail == null) {
        break missingId;
      }

      id = R.id.tv_my_wealth_count;
      TextView tvMyWealthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWealthCount == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, matching the
      // type getRoot returns.
      return new ActivityAutosizeMyWealthDetailBinding((ConstraintLayout) rootView, ivBgTop,
          rvWealthDetail, srlWealthDetail, tvMyWealthCount);
    }
    // The message carries the full resource name, for example the tv_my_wealth_count entry when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
