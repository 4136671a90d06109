/*
 * Binds the logistics tracking layout to typed references for its text views, list and containers.
 * inflate builds R.layout.activity_logistics_tracking and hands the root to bind, which looks up
 * every child by id in field order and constructs the binding only when all of them are found. The
 * root is a RelativeLayout, and logisticsTrackingRoot is a different RelativeLayout found among
 * its descendants, not the root itself.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityLogisticsTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView logisticsAddress;

  @NonNull
  public final TextView logisticsBusinessId;

  @NonNull
  public final TextView logisticsBusinessTime;

  @NonNull
  public final TextView logisticsBuyname;

  @NonNull
  public final LinearLayout logisticsLayout;

  @NonNull
  public final TextView logisticsPhonenumber;

  /**
   * Not the top-level view: findChildViewById searches only the root's children and their
   * descendants, so a root carrying the id logistics_tracking_root would not satisfy this lookup.
   */
  @NonNull
  public final RelativeLayout logisticsTrackingRoot;

  @NonNull
  public final ListView logisticstListview;

  /**
   * Held alongside the list; nothing here sets visibility on either view, so switching between
   * list and empty text is up to the code that uses the binding.
   */
  @NonNull
  public final TextView showNoData;

  /**
   * Called only from bind once every view is resolved; adding a view means changing the field,
   * this signature and the call in bind together.
   */
  private ActivityLogisticsTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView logisticsAddress, @NonNull TextView logisticsBusinessId,
      @NonNull TextView logisticsBusinessTime, @NonNull TextView logisticsBuyname,
      @NonNull LinearLayout logisticsLayout, @NonNull TextView logisticsPhonenumber,
      @NonNull RelativeLayout logisticsTrackingRoot, @NonNull ListView logisticstListview,
      @NonNull TextView showNoData) {
    this.rootView = rootView;
    this.logisticsAddress = logisticsAddress;
    this.logisticsBusinessId = logisticsBusinessId;
    this.logisticsBusinessTime = logisticsBusinessTime;
    this.logisticsBuyname = logisticsBuyname;
    this.logisticsLayout = logisticsLayout;
    this.logisticsPhonenumber = logisticsPhonenumber;
    this.logisticsTrackingRoot = logisticsTrackingRoot;
    this.logisticstListview = logisticstListview;
    this.showNoData = showNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logistics_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsTrackingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.logistics_address;
      // Each lookup returns null when no descendant has the id, which breaks to the error path
      // with id still set for this step; e.g. if only show_no_data is missing, the eight earlier
      // lookups succeed and the message names show_no_data.
      TextView logisticsAddress = ViewBindings.findChildViewById(rootView, id);
      if (logisticsAddress == null) {
        break missingId;
      }

      id = R.id.logistics_business_id;
      TextView logisticsBusinessId = ViewBindings.findChildViewById(rootView, id);
      if (logisticsBusinessId == null) {
        break missingId;
      }

      id = R.id.logistics_business_time;
      TextView logisticsBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (logisticsBusinessTime == null) {
        break missingId;
      }

      id = R.id.logistics_buyname;
      TextView logisticsBuyname = ViewBindings.findChildViewById(rootView, id);
      if (logisticsBuyname == null) {
        break missingId;
      }

      id = R.id.logistics_layout;
      LinearLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.logistics_phonenumber;
      TextView logisticsPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (logisticsPhonenumber == null) {
        break missingId;
      }

      id = R.id.logistics_tracking_root;
      RelativeLayout logisticsTrackingRoot = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTrackingRoot == null) {
        break missingId;
      }

      id = R.id.logisticst_listview;
      ListView logisticstListview = ViewBindings.findChildViewById(rootView, id);
      if (logisticstListview == null) {
        break missingId;
      }

      id = R.id.show_no_data;
      TextView showNoData = ViewBindings.findChildViewById(rootView, id);
      if (showNoData == null) {
        break missingId;
      }

      return new ActivityLogisticsTrackingBinding((RelativeLayout) rootView, logisticsAddress,
          logisticsBusinessId, logisticsBusinessTime, logisticsBuyname, logisticsLayout,
          logisticsPhonenumber, logisticsTrackingRoot, logisticstListview, showNoData);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
