/*
 * Binds the activity_my_make_appointment layout, a LinearLayout root exposing ten required
 * children: a PullDownView list, seven TextViews and two RelativeLayouts. The inflate overloads
 * route the built tree into bind, which checks the ten ids one after another in field order. It
 * calls the private constructor only once every lookup has succeeded. Because no other code path
 * creates an instance, each public field is non-null for any binding returned; the first absent id
 * stops the search and is reported through a NullPointerException.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityMyMakeAppointmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout it was cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView makeAppointmentListview;

  @NonNull
  public final TextView makePhysicexamination;

  @NonNull
  public final TextView makeRecuperatess;

  @NonNull
  public final TextView mymakelAll;

  @NonNull
  public final TextView mymakelCcepted;

  @NonNull
  public final TextView mymakelMCancel;

  @NonNull
  public final TextView mymakelMfinish;

  @NonNull
  public final TextView mymakelSubmitted;

  @NonNull
  public final RelativeLayout rlQuickRecommend;

  @NonNull
  public final RelativeLayout showNoData;

  /**
   * Private, so bind is the only way to get an instance and its null checks always run first.
   */
  private ActivityMyMakeAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView makeAppointmentListview, @NonNull TextView makePhysicexamination,
      @NonNull TextView makeRecuperatess, @NonNull TextView mymakelAll,
      @NonNull TextView mymakelCcepted, @NonNull TextView mymakelMCancel,
      @NonNull TextView mymakelMfinish, @NonNull TextView mymakelSubmitted,
      @NonNull RelativeLayout rlQuickRecommend, @NonNull RelativeLayout showNoData) {
    this.rootView = rootView;
    this.makeAppointmentListview = makeAppointmentListview;
    this.makePhysicexamination = makePhysicexamination;
    this.makeRecuperatess = makeRecuperatess;
    this.mymakelAll = mymakelAll;
    this.mymakelCcepted = mymakelCcepted;
    this.mymakelMCancel = mymakelMCancel;
    this.mymakelMfinish = mymakelMfinish;
    this.mymakelSubmitted = mymakelSubmitted;
    this.rlQuickRecommend = rlQuickRecommend;
    this.showNoData = showNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMakeAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMakeAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching is left to the addView branch, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_make_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMakeAppointmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Every step assigns id before searching, so whichever lookup breaks out leaves its own id for
    // the message.
    missingId: {
      id = R.id.make_appointment_listview;
      PullDownView makeAppointmentListview = ViewBindings.findChildViewById(rootView, id);
      if (makeAppointmentListview == null) {
        break missingId;
      }

      id = R.id.make_physicexamination;
      TextView makePhysicexamination = ViewBindings.findChildViewById(rootView, id);
      if (makePhysicexamination == null) {
        break missingId;
      }

      id = R.id.make_recuperatess;
      TextView makeRecuperatess = ViewBindings.findChildViewById(rootView, id);
      if (makeRecuperatess == null) {
        break missingId;
      }

      id = R.id.mymakel_all;
      TextView mymakelAll = ViewBindings.findChildViewById(rootView, id);
      if (mymakelAll == null) {
        break missingId;
      }

      id = R.id.mymakel_ccepted;
      TextView mymakelCcepted = ViewBindings.findChildViewById(rootView, id);
      if (mymakelCcepted == null) {
        break missingId;
      }

      id = R.id.mymakel_mCancel;
      TextView mymakelMCancel = ViewBindings.findChildViewById(rootView, id);
      if (mymakelMCancel == null) {
        break missingId;
      }

      id = R.id.mymakel_mfinish;
      TextView mymakelMfinish = ViewBindings.findChildViewById(rootView, id);
      if (mymakelMfinish == null) {
        break missingId;
      }

      id = R.id.mymakel_Submitted;
      TextView mymakelSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (mymakelSubmitted == null) {
        break missingId;
      }

      id = R.id.rl_quick_recommend;
      RelativeLayout rlQuickRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlQuickRecommend == null) {
        break missingId;
      }

      // Last lookup; passing it means all ten children exist.
      id = R.id.show_no_data;
      RelativeLayout showNoData = ViewBindings.findChildViewById(rootView, id);
      if (showNoData == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; since seven are TextViews, swapping
      // two of them would still compile but bind the wrong views.
      return new ActivityMyMakeAppointmentBinding((LinearLayout) rootView, makeAppointmentListview,
          makePhysicexamination, makeRecuperatess, mymakelAll, mymakelCcepted, mymakelMCancel,
          mymakelMfinish, mymakelSubmitted, rlQuickRecommend, showNoData);
    }
    // Example: if rl_quick_recommend is missing, the eight lookups before it succeeded, id equals
    // R.id.rl_quick_recommend, and show_no_data is never searched. getResourceName then supplies
    // that id's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
