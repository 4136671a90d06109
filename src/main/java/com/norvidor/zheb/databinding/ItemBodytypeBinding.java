/*
 * Binds item_bodytype, a RelativeLayout holding an image, an indicator text and a type text.
 * inflate inflates without attaching, adds the view to parent when asked, then calls bind. bind
 * resolves the three children by id and throws on the first absent one.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemBodytypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  /**
   * tvIndicator and tvType share a type, so only their distinct ids keep them apart during lookup.
   */
  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvType;

  private ItemBodytypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView tvIndicator, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvIndicator = tvIndicator;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting the RelativeLayout back rather than parent depends on attachToRoot being false;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bodytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodytypeBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order iv_type, tv_indicator, tv_type; if tv_indicator is absent, the
    // exception names it without tv_type being checked.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new ItemBodytypeBinding((RelativeLayout) rootView, ivType, tvIndicator, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
