/*
 * Wraps the logicstics_list_item layout: a RelativeLayout root with a LinearLayout, two TextViews
 * and an ImageView found by ID. Both inflate overloads end in bind, which searches for the four
 * children in order. It constructs the binding only if none is missing. A missing child aborts
 * bind with an exception that names its resource ID.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LogicsticsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView logicsicsAddress;

  @NonNull
  public final TextView logicsicsDate;

  @NonNull
  public final ImageView logicsticsdFirstpoints;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private LogicsticsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull TextView logicsicsAddress,
      @NonNull TextView logicsicsDate, @NonNull ImageView logicsticsdFirstpoints) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.logicsicsAddress = logicsicsAddress;
    this.logicsicsDate = logicsicsDate;
    this.logicsticsdFirstpoints = logicsticsdFirstpoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogicsticsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogicsticsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.logicstics_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogicsticsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first miss leaves its ID in id and jumps past the block. If logicsics_date is absent,
      // linearLayout1 and logicsics_address have been found, but logicsticsd_firstpoints is never
      // searched and the message names logicsics_date.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.logicsics_address;
      TextView logicsicsAddress = ViewBindings.findChildViewById(rootView, id);
      if (logicsicsAddress == null) {
        break missingId;
      }

      id = R.id.logicsics_date;
      TextView logicsicsDate = ViewBindings.findChildViewById(rootView, id);
      if (logicsicsDate == null) {
        break missingId;
      }

      id = R.id.logicsticsd_firstpoints;
      ImageView logicsticsdFirstpoints = ViewBindings.findChildViewById(rootView, id);
      if (logicsticsdFirstpoints == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new LogicsticsListItemBinding((RelativeLayout) rootView, linearLayout1,
          logicsicsAddress, logicsicsDate, logicsticsdFirstpoints);
    }
    // Reached only through a break, with id set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
