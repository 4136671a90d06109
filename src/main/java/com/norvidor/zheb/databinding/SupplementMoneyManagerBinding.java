/*
 * Binds the money manager screen layout: a LinearLayout root with eight required views, namely a
 * back ImageView, two TextViews, a LinearLayout, an EditText, two Buttons and a RelativeLayout.
 * Both inflate overloads delegate to bind, which resolves every id in declared order and
 * constructs the binding only when none is missing. The references are final and fixed to one
 * inflated tree, so a caller that inflates the layout again must use the new binding's fields.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class SupplementMoneyManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot. Use it as the content view or the child that gets added, not a lookup by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitle;

  /**
   * Uses the same id constant as the check-fail footer binding. Resource ids are shared across the
   * app, so each binding finds it only under its own root.
   */
  @NonNull
  public final LinearLayout suppCardCheckFailLayout;

  @NonNull
  public final EditText suppEditmoney;

  @NonNull
  public final TextView suppHint;

  @NonNull
  public final Button suppRollOut;

  @NonNull
  public final Button suppShiftTo;

  @NonNull
  public final RelativeLayout titlebar;

  private SupplementMoneyManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commBack, @NonNull TextView commTitle,
      @NonNull LinearLayout suppCardCheckFailLayout, @NonNull EditText suppEditmoney,
      @NonNull TextView suppHint, @NonNull Button suppRollOut, @NonNull Button suppShiftTo,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commTitle = commTitle;
    this.suppCardCheckFailLayout = suppCardCheckFailLayout;
    this.suppEditmoney = suppEditmoney;
    this.suppHint = suppHint;
    this.suppRollOut = suppRollOut;
    this.suppShiftTo = suppShiftTo;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementMoneyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementMoneyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater. That keeps the returned view as the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.supplement_money_manager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementMoneyManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The eight lookups run in this order and stop at the first missing id. With comm_back and
      // titlebar both absent, only comm_back is reported.
      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_title;
      TextView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.supp_card_check_fail_layout;
      LinearLayout suppCardCheckFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppCardCheckFailLayout == null) {
        break missingId;
      }

      id = R.id.supp_editmoney;
      // The declared type must match the layout. If a non-EditText view uses this id, the
      // assignment throws ClassCastException.
      EditText suppEditmoney = ViewBindings.findChildViewById(rootView, id);
      if (suppEditmoney == null) {
        break missingId;
      }

      id = R.id.supp_hint;
      TextView suppHint = ViewBindings.findChildViewById(rootView, id);
      if (suppHint == null) {
        break missingId;
      }

      id = R.id.supp_roll_out;
      Button suppRollOut = ViewBindings.findChildViewById(rootView, id);
      if (suppRollOut == null) {
        break missingId;
      }

      id = R.id.supp_shift_to;
      Button suppShiftTo = ViewBindings.findChildViewById(rootView, id);
      if (suppShiftTo == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor means all eight views were found.
      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A root of any other type throws ClassCastException.
      return new SupplementMoneyManagerBinding((LinearLayout) rootView, commBack, commTitle,
          suppCardCheckFailLayout, suppEditmoney, suppHint, suppRollOut, suppShiftTo, titlebar);
    }
    // id was set just before the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
