/*
 * Connects the views of the layout_home_recommend_foryou_item layout, a LinearLayout root with one
 * ImageView and three TextViews, to typed final fields. Both inflate overloads end in bind, which
 * finds the four children by id in a fixed order. It then either builds the binding or throws,
 * naming the first id it could not find. Callers reach the children through the public fields and
 * the root through getRoot.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutHomeRecommendForyouItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvRecommendDesc;

  @NonNull
  public final TextView tvRecommendDown;

  @NonNull
  public final TextView tvRecommendMoney;

  private LayoutHomeRecommendForyouItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecommend, @NonNull TextView tvRecommendDesc,
      @NonNull TextView tvRecommendDown, @NonNull TextView tvRecommendMoney) {
    this.rootView = rootView;
    this.ivRecommend = ivRecommend;
    this.tvRecommendDesc = tvRecommendDesc;
    this.tvRecommendDown = tvRecommendDown;
    this.tvRecommendMoney = tvRecommendMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendForyouItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendForyouItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next lines so that bind receives the layout's own root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_home_recommend_foryou_item, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendForyouItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups stop at the first miss, so their order decides the message: with tv_recommend_desc
      // and tv_recommend_money both absent, the error names tv_recommend_desc.
      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_desc;
      TextView tvRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tv_recommend_down;
      TextView tvRecommendDown = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDown == null) {
        break missingId;
      }

      id = R.id.tv_recommend_money;
      TextView tvRecommendMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMoney == null) {
        break missingId;
      }

      return new LayoutHomeRecommendForyouItemBinding((LinearLayout) rootView, ivRecommend,
          tvRecommendDesc, tvRecommendDown, tvRecommendMoney);
    }
    // This is reached only through a break, with id still holding the failed lookup;
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
