/*
 * Wraps the view tree of the activity_health_nursing layout in typed references to its shop list,
 * its root layout and a text view, so callers never search the tree themselves. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first id it cannot find. bind can also be called on a
 * root that already exists.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityHealthNursingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the descendant found under R.id.comm_healthnuring_shop_list; bind refuses to build
   * the binding without it.
   */
  @NonNull
  public final ListView commHealthnuringShopList;

  /**
   * Not a separate child: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout healthNursingRoot;

  @NonNull
  public final AppCompatTextView tvIntegralUpdate;

  private ActivityHealthNursingBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commHealthnuringShopList, @NonNull LinearLayout healthNursingRoot,
      @NonNull AppCompatTextView tvIntegralUpdate) {
    this.rootView = rootView;
    this.commHealthnuringShopList = commHealthnuringShopList;
    this.healthNursingRoot = healthNursingRoot;
    this.tvIntegralUpdate = tvIntegralUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is attached nowhere, and the root gets no layout parameters
   * derived from a parent.
   */
  @NonNull
  public static ActivityHealthNursingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthNursingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent,
    // which is the view bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_health_nursing, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthNursingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the single throw below, so the message names
    // whichever id was tried last; if the list is missing, tv_integral_update is never checked.
    missingId: {
      id = R.id.comm_healthnuring_shop_list;
      ListView commHealthnuringShopList = ViewBindings.findChildViewById(rootView, id);
      if (commHealthnuringShopList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and this is reached only
      // after the list lookup succeeds.
      LinearLayout healthNursingRoot = (LinearLayout) rootView;

      id = R.id.tv_integral_update;
      AppCompatTextView tvIntegralUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralUpdate == null) {
        break missingId;
      }

      return new ActivityHealthNursingBinding((LinearLayout) rootView, commHealthnuringShopList,
          healthNursingRoot, tvIntegralUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
