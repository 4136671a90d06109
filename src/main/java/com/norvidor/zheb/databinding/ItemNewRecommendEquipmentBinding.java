/*
 * Binds the recommended-equipment item layout's image and two text views (description and money)
 * to typed fields. Both inflate overloads inflate the layout and then call bind. bind resolves
 * each child by id in order and builds the binding only if all are present. Otherwise it throws an
 * exception that names the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemNewRecommendEquipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvRecommendDesc;

  @NonNull
  public final TextView tvRecommendMoney;

  private ItemNewRecommendEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecommend, @NonNull TextView tvRecommendDesc,
      @NonNull TextView tvRecommendMoney) {
    this.rootView = rootView;
    this.ivRecommend = ivRecommend;
    this.tvRecommendDesc = tvRecommendDesc;
    this.tvRecommendMoney = tvRecommendMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewRecommendEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewRecommendEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, so a
    // non-null parent is required in that case.
    View root = inflater.inflate(R.layout.item_new_recommend_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRecommendEquipmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Checked in the order image, description, money; the first one missing decides which id the
      // error reports.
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

      id = R.id.tv_recommend_money;
      TextView tvRecommendMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMoney == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemNewRecommendEquipmentBinding((ConstraintLayout) rootView, ivRecommend,
          tvRecommendDesc, tvRecommendMoney);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
