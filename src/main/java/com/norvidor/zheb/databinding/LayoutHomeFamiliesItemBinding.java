/*
 * Binds the home family item layout, a RelativeLayout root with an ImageCircleView, an ImageView,
 * a TextView and a View, as final fields. Callers either inflate the layout, which then calls
 * bind, or call bind on a root they already have. bind looks up the four children in declaration
 * order and builds the binding only when all resolve. Otherwise it throws, naming the first absent
 * one.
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
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutHomeFamiliesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageCircleView, so the view under iv_family_avatar must be that class or a
   * subclass. A view of another class fails the implicit cast in bind.
   */
  @NonNull
  public final ImageCircleView ivFamilyAvatar;

  @NonNull
  public final ImageView ivFamilyDynamicUnread;

  @NonNull
  public final TextView tvFamilyCall;

  /**
   * Typed as plain View, so any widget under view_seperator satisfies the lookup.
   */
  @NonNull
  public final View viewSeperator;

  private LayoutHomeFamiliesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageCircleView ivFamilyAvatar, @NonNull ImageView ivFamilyDynamicUnread,
      @NonNull TextView tvFamilyCall, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivFamilyDynamicUnread = ivFamilyDynamicUnread;
    this.tvFamilyCall = tvFamilyCall;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFamiliesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFamiliesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call so that attaching happens through addView
    // below. The parent is still passed for layout parameters.
    View root = inflater.inflate(R.layout.layout_home_families_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFamiliesItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_family_avatar;
      ImageCircleView ivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_family_dynamic_unread;
      ImageView ivFamilyDynamicUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyDynamicUnread == null) {
        break missingId;
      }

      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type throws
      // ClassCastException here.
      return new LayoutHomeFamiliesItemBinding((RelativeLayout) rootView, ivFamilyAvatar,
          ivFamilyDynamicUnread, tvFamilyCall, viewSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
