/*
 * Binds the update_appointment_nursings layout into one object with typed references to 26 of its
 * views: text labels, three EditText inputs, image icons and grouping RelativeLayouts. Either
 * inflate overload creates the view tree and hands its root to bind. bind looks up 25 children by
 * ID in a fixed order and uses the root itself as the 26th. A binding is built only when every
 * lookup finds a view. The first ID that comes back null stops the search and is reported in a
 * NullPointerException. Callers then read the public final fields directly, and getRoot gives the
 * view to display.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class UpdateAppointmentNursingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is not looked up: bind stores the root view here, so it and rootView refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout makeAppoimentMessageRoot;

  @NonNull
  public final RelativeLayout makeGenderView;

  @NonNull
  public final RelativeLayout makeNursingRoot;

  @NonNull
  public final RelativeLayout nuringMemberlist;

  @NonNull
  public final TextView nursingCheckintime;

  @NonNull
  public final TextView nursingCheckouttime;

  @NonNull
  public final RelativeLayout nursingFloorType;

  @NonNull
  public final TextView nursingFloortextType;

  @NonNull
  public final RelativeLayout nursingHomeType;

  @NonNull
  public final TextView nursingMakeappointment;

  @NonNull
  public final RelativeLayout nursingMaritalStatus;

  @NonNull
  public final TextView nursingMaritalstatusState;

  @NonNull
  public final ImageView nursingMessageNotice;

  @NonNull
  public final TextView nursingName;

  @NonNull
  public final TextView nursingNameGender;

  @NonNull
  public final EditText nursingObtainContext;

  @NonNull
  public final EditText nursingObtainRoomnumber;

  @NonNull
  public final RelativeLayout nursingOrganization;

  @NonNull
  public final EditText nursingPhonenumber;

  @NonNull
  public final TextView nursingRoomtype;

  @NonNull
  public final TextView nursingSubmitSubscribe;

  @NonNull
  public final ImageView showSelectExuit;

  @NonNull
  public final ImageView showSelectImage;

  @NonNull
  public final TextView specialRemind;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every parameter once all lookups succeed.
   */
  private UpdateAppointmentNursingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout makeAppoimentMessageRoot, @NonNull RelativeLayout makeGenderView,
      @NonNull RelativeLayout makeNursingRoot, @NonNull RelativeLayout nuringMemberlist,
      @NonNull TextView nursingCheckintime, @NonNull TextView nursingCheckouttime,
      @NonNull RelativeLayout nursingFloorType, @NonNull TextView nursingFloortextType,
      @NonNull RelativeLayout nursingHomeType, @NonNull TextView nursingMakeappointment,
      @NonNull RelativeLayout nursingMaritalStatus, @NonNull TextView nursingMaritalstatusState,
      @NonNull ImageView nursingMessageNotice, @NonNull TextView nursingName,
      @NonNull TextView nursingNameGender, @NonNull EditText nursingObtainContext,
      @NonNull EditText nursingObtainRoomnumber, @NonNull RelativeLayout nursingOrganization,
      @NonNull EditText nursingPhonenumber, @NonNull TextView nursingRoomtype,
      @NonNull TextView nursingSubmitSubscribe, @NonNull ImageView showSelectExuit,
      @NonNull ImageView showSelectImage, @NonNull TextView specialRemind,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    // Assignment order has no effect; every field is final and is set once here.
    this.makeAppoimentMessageRoot = makeAppoimentMessageRoot;
    this.makeGenderView = makeGenderView;
    this.makeNursingRoot = makeNursingRoot;
    this.nuringMemberlist = nuringMemberlist;
    this.nursingCheckintime = nursingCheckintime;
    this.nursingCheckouttime = nursingCheckouttime;
    this.nursingFloorType = nursingFloorType;
    this.nursingFloortextType = nursingFloortextType;
    this.nursingHomeType = nursingHomeType;
    this.nursingMakeappointment = nursingMakeappointment;
    this.nursingMaritalStatus = nursingMaritalStatus;
    this.nursingMaritalstatusState = nursingMaritalstatusState;
    this.nursingMessageNotice = nursingMessageNotice;
    this.nursingName = nursingName;
    this.nursingNameGender = nursingNameGender;
    this.nursingObtainContext = nursingObtainContext;
    this.nursingObtainRoomnumber = nursingObtainRoomnumber;
    this.nursingOrganization = nursingOrganization;
    this.nursingPhonenumber = nursingPhonenumber;
    this.nursingRoomtype = nursingRoomtype;
    this.nursingSubmitSubscribe = nursingSubmitSubscribe;
    this.showSelectExuit = showSelectExuit;
    this.showSelectImage = showSelectImage;
    this.specialRemind = specialRemind;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  /**
   * Returns the outermost view of the inflated layout, which is also the object
   * makeAppoimentMessageRoot points to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppointmentNursingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the root tag are not applied until the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppointmentNursingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate matching layout params, while attachToRoot false
    // keeps inflate returning this layout's root instead of the parent. That root is what bind
    // expects.
    View root = inflater.inflate(R.layout.update_appointment_nursings, parent, false);
    // Attaching by hand keeps the return value the binding. parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppointmentNursingsBinding bind(@NonNull View rootView) {
    // Holds the ID most recently tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Every successful path returns from inside this block. Breaking out of it falls through to
    // the error at the end of the method.
    missingId: {
      // The root must itself be a RelativeLayout; otherwise the cast throws ClassCastException
      // before any child lookup runs.
      RelativeLayout makeAppoimentMessageRoot = (RelativeLayout) rootView;

      id = R.id.make_gender_view;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID. The result is cast to the declared type on assignment, so a view of another class with
      // this ID throws ClassCastException.
      RelativeLayout makeGenderView = ViewBindings.findChildViewById(rootView, id);
      if (makeGenderView == null) {
        break missingId;
      }

      id = R.id.make_nursing_root;
      RelativeLayout makeNursingRoot = ViewBindings.findChildViewById(rootView, id);
      if (makeNursingRoot == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing the message names the
      // earliest one. For example, if both nuring_memberlist and textView2 are absent, only
      // nuring_memberlist is reported.
      id = R.id.nuring_memberlist;
      RelativeLayout nuringMemberlist = ViewBindings.findChildViewById(rootView, id);
      if (nuringMemberlist == null) {
        break missingId;
      }

      id = R.id.nursing_checkintime;
      TextView nursingCheckintime = ViewBindings.findChildViewById(rootView, id);
      if (nursingCheckintime == null) {
        break missingId;
      }

      id = R.id.nursing_checkouttime;
      TextView nursingCheckouttime = ViewBindings.findChildViewById(rootView, id);
      if (nursingCheckouttime == null) {
        break missingId;
      }

      id = R.id.nursing_floor_type;
      RelativeLayout nursingFloorType = ViewBindings.findChildViewById(rootView, id);
      if (nursingFloorType == null) {
        break missingId;
      }

      id = R.id.nursing_floortext_type;
      TextView nursingFloortextType = ViewBindings.findChildViewById(rootView, id);
      if (nursingFloortextType == null) {
        break missingId;
      }

      id = R.id.nursing_home_type;
      RelativeLayout nursingHomeType = ViewBindings.findChildViewById(rootView, id);
      if (nursingHomeType == null) {
        break missingId;
      }

      id = R.id.nursing_makeappointment;
      TextView nursingMakeappointment = ViewBindings.findChildViewById(rootView, id);
      if (nursingMakeappointment == null) {
        break missingId;
      }

      id = R.id.nursing_marital_status;
      RelativeLayout nursingMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (nursingMaritalStatus == null) {
        break missingId;
      }

      id = R.id.nursing_maritalstatus_state;
      TextView nursingMaritalstatusState = ViewBindings.findChildViewById(rootView, id);
      if (nursingMaritalstatusState == null) {
        break missingId;
      }

      id = R.id.nursing_message_notice;
      ImageView nursingMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (nursingMessageNotice == null) {
        break missingId;
      }

      id = R.id.nursing_name;
      TextView nursingName = ViewBindings.findChildViewById(rootView, id);
      if (nursingName == null) {
        break missingId;
      }

      id = R.id.nursing_name_gender;
      TextView nursingNameGender = ViewBindings.findChildViewById(rootView, id);
      if (nursingNameGender == null) {
        break missingId;
      }

      id = R.id.nursing_obtain_context;
      EditText nursingObtainContext = ViewBindings.findChildViewById(rootView, id);
      if (nursingObtainContext == null) {
        break missingId;
      }

      id = R.id.nursing_obtain_roomnumber;
      EditText nursingObtainRoomnumber = ViewBindings.findChildViewById(rootView, id);
      if (nursingObtainRoomnumber == null) {
        break missingId;
      }

      id = R.id.nursing_organization;
      RelativeLayout nursingOrganization = ViewBindings.findChildViewById(rootView, id);
      if (nursingOrganization == null) {
        break missingId;
      }

      id = R.id.nursing_phonenumber;
      EditText nursingPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (nursingPhonenumber == null) {
        break missingId;
      }

      id = R.id.nursing_roomtype;
      TextView nursingRoomtype = ViewBindings.findChildViewById(rootView, id);
      if (nursingRoomtype == null) {
        break missingId;
      }

      id = R.id.nursing_submit_subscribe;
      TextView nursingSubmitSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (nursingSubmitSubscribe == null) {
        break missingId;
      }

      // show_select_exuit and show_select_image are both ImageViews. Only presence and type are
      // checked, so if their IDs were swapped in the layout each field would bind to the other
      // icon without any error.
      id = R.id.show_select_exuit;
      ImageView showSelectExuit = ViewBindings.findChildViewById(rootView, id);
      if (showSelectExuit == null) {
        break missingId;
      }

      id = R.id.show_select_image;
      ImageView showSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (showSelectImage == null) {
        break missingId;
      }

      id = R.id.special_remind;
      TextView specialRemind = ViewBindings.findChildViewById(rootView, id);
      if (specialRemind == null) {
        break missingId;
      }

      // textView1 and textView2 are required like every other child: a layout variant that lacks
      // either one fails the whole bind.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned non-null views. The root is passed twice, as
      // rootView and as makeAppoimentMessageRoot.
      return new UpdateAppointmentNursingsBinding((RelativeLayout) rootView,
          makeAppoimentMessageRoot, makeGenderView, makeNursingRoot, nuringMemberlist,
          nursingCheckintime, nursingCheckouttime, nursingFloorType, nursingFloortextType,
          nursingHomeType, nursingMakeappointment, nursingMaritalStatus, nursingMaritalstatusState,
          nursingMessageNotice, nursingName, nursingNameGender, nursingObtainContext,
          nursingObtainRoomnumber, nursingOrganization, nursingPhonenumber, nursingRoomtype,
          nursingSubmitSubscribe, showSelectExuit, showSelectImage, specialRemind, textView1,
          textView2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing nursing_phonenumber yields a message ending in id/nursing_phonenumber.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that lacks a required view fail at
    // bind time instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
