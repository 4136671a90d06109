/*
 * Binds the check-fail footer layout to typed references: a LinearLayout root with seven required
 * views below it, namely four Buttons, one RelativeLayout and two LinearLayouts. Both inflate
 * overloads end in bind, which resolves each id in a fixed order and constructs the binding only
 * once all seven are found. The fields are final and set once in the private constructor, so each
 * binding belongs to one inflated view tree. Inflating again yields a new binding with new views.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class SupplementCheckfailDetailFootderviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button suppActivatecard;

  @NonNull
  public final Button suppActivlogoutfrostcard;

  @NonNull
  public final Button suppCancelApplyfor;

  /**
   * Declared as a RelativeLayout, so the layout must use that class under this id, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout suppCardActivateLayout;

  @NonNull
  public final LinearLayout suppCardCheckFailLayout;

  @NonNull
  public final LinearLayout suppCheckfailDetaillayout;

  @NonNull
  public final Button suppUpdateApplyfor;

  private SupplementCheckfailDetailFootderviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button suppActivatecard, @NonNull Button suppActivlogoutfrostcard,
      @NonNull Button suppCancelApplyfor, @NonNull RelativeLayout suppCardActivateLayout,
      @NonNull LinearLayout suppCardCheckFailLayout,
      @NonNull LinearLayout suppCheckfailDetaillayout, @NonNull Button suppUpdateApplyfor) {
    this.rootView = rootView;
    this.suppActivatecard = suppActivatecard;
    this.suppActivlogoutfrostcard = suppActivlogoutfrostcard;
    this.suppCancelApplyfor = suppCancelApplyfor;
    this.suppCardActivateLayout = suppCardActivateLayout;
    this.suppCardCheckFailLayout = suppCardCheckFailLayout;
    this.suppCheckfailDetaillayout = suppCheckfailDetaillayout;
    this.suppUpdateApplyfor = suppUpdateApplyfor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementCheckfailDetailFootderviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root lacks layout params that a parent
    // would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementCheckfailDetailFootderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done separately below, so the returned view
    // is the footer root and not the parent.
    View root = inflater.inflate(R.layout.supplement_checkfail_detail_footderview, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementCheckfailDetailFootderviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ids are checked in this order. If both supp_activatecard and supp_update_applyfor are
      // absent, the error names supp_activatecard, and the later lookups never run.
      id = R.id.supp_activatecard;
      // The lookup's generic result is cast to the declared type. A view of another class under
      // this id throws ClassCastException instead of breaking out.
      Button suppActivatecard = ViewBindings.findChildViewById(rootView, id);
      if (suppActivatecard == null) {
        break missingId;
      }

      id = R.id.supp_activlogoutfrostcard;
      Button suppActivlogoutfrostcard = ViewBindings.findChildViewById(rootView, id);
      if (suppActivlogoutfrostcard == null) {
        break missingId;
      }

      id = R.id.supp_cancel_applyfor;
      Button suppCancelApplyfor = ViewBindings.findChildViewById(rootView, id);
      if (suppCancelApplyfor == null) {
        break missingId;
      }

      id = R.id.supp_card_activate_layout;
      RelativeLayout suppCardActivateLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppCardActivateLayout == null) {
        break missingId;
      }

      id = R.id.supp_card_check_fail_layout;
      LinearLayout suppCardCheckFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppCardCheckFailLayout == null) {
        break missingId;
      }

      id = R.id.supp_checkfail_detaillayout;
      LinearLayout suppCheckfailDetaillayout = ViewBindings.findChildViewById(rootView, id);
      if (suppCheckfailDetaillayout == null) {
        break missingId;
      }

      id = R.id.supp_update_applyfor;
      Button suppUpdateApplyfor = ViewBindings.findChildViewById(rootView, id);
      if (suppUpdateApplyfor == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new SupplementCheckfailDetailFootderviewBinding((LinearLayout) rootView,
          suppActivatecard, suppActivlogoutfrostcard, suppCancelApplyfor, suppCardActivateLayout,
          suppCardCheckFailLayout, suppCheckfailDetaillayout, suppUpdateApplyfor);
    }
    // id still holds the last id tried, which is the one that failed. The message therefore names
    // exactly that view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
