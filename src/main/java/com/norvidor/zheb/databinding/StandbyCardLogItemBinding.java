/*
 * Binds the standby_card_log_item layout, a RelativeLayout row with two ImageViews, a LinearLayout
 * and two TextViews. bind resolves the five children by id in the order the fields are listed and
 * stops at the first one that is absent, throwing a NullPointerException that names it. When all
 * five are found, they and the root are stored in final fields that callers read directly. The
 * inflate overloads only create the view tree and delegate to bind.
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

public final class StandbyCardLogItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout only at the return, so a
   * view of another type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardLogicaticsdLine;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView logicsicsAddress;

  @NonNull
  public final TextView logicsicsDate;

  @NonNull
  public final ImageView logicsticsdFirstpoints;

  private StandbyCardLogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardLogicaticsdLine, @NonNull LinearLayout linearLayout1,
      @NonNull TextView logicsicsAddress, @NonNull TextView logicsicsDate,
      @NonNull ImageView logicsticsdFirstpoints) {
    this.rootView = rootView;
    this.cardLogicaticsdLine = cardLogicaticsdLine;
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
  public static StandbyCardLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandbyCardLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.standby_card_log_item, parent, false);
    // The inflater was told not to attach, so the root is added to parent here exactly once, and
    // only when asked; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandbyCardLogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Assigning id before each search is what lets the break report the right view, so keep each
      // assignment ahead of its lookup when reordering.
      id = R.id.card_logicaticsd_line;
      ImageView cardLogicaticsdLine = ViewBindings.findChildViewById(rootView, id);
      if (cardLogicaticsdLine == null) {
        break missingId;
      }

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

      return new StandbyCardLogItemBinding((RelativeLayout) rootView, cardLogicaticsdLine,
          linearLayout1, logicsicsAddress, logicsicsDate, logicsticsdFirstpoints);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/entry,
    // such as one ending in id/logicsics_date, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
