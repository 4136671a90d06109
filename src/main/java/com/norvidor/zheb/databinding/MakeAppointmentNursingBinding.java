/*
 * Binds the views of the make_appointment_nursing layout to typed final fields, so callers can
 * reach them without looking them up. Both inflate overloads inflate that layout and pass the
 * result to bind. bind can also be called on a view inflated elsewhere. It resolves each required
 * child by id in a fixed order and hands them all to the private constructor. A binding therefore
 * exists only when every required view was found: a single missing view makes bind throw rather
 * than return a partly filled object.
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
import com.norvidor.zheb.view.EmptyView;

/**
 * Holds references only and is built once per root. Calling bind twice on one root gives two
 * bindings over the same view objects.
 */
public final class MakeAppointmentNursingBinding implements ViewBinding {
  /**
   * The view given to bind, after a cast to RelativeLayout. getRoot hands it back so the caller
   * can set it as content or add it to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and is set only by the constructor. bind null-checks each view
   * before construction, so no field is null in a returned binding.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText examinationIdnotext;

  @NonNull
  public final Button lookOrderfrom;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView and as getRoot().
   */
  @NonNull
  public final RelativeLayout makeAppoimentMessageRoot;

  @NonNull
  public final RelativeLayout makeNursingRoot;

  @NonNull
  public final RelativeLayout nuringMemberlist;

  @NonNull
  public final RelativeLayout nuringMemberlistGender;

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
  public final Button orderLy;

  @NonNull
  public final LinearLayout orderSuccess;

  @NonNull
  public final TextView specialRemind;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so bind is the only way to create an instance. The arguments follow the field order,
   * and makeAppoimentMessageRoot receives the same object as rootView.
   */
  private MakeAppointmentNursingBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull EditText examinationIdnotext,
      @NonNull Button lookOrderfrom, @NonNull RelativeLayout makeAppoimentMessageRoot,
      @NonNull RelativeLayout makeNursingRoot, @NonNull RelativeLayout nuringMemberlist,
      @NonNull RelativeLayout nuringMemberlistGender, @NonNull TextView nursingCheckintime,
      @NonNull TextView nursingCheckouttime, @NonNull RelativeLayout nursingFloorType,
      @NonNull TextView nursingFloortextType, @NonNull RelativeLayout nursingHomeType,
      @NonNull TextView nursingMakeappointment, @NonNull RelativeLayout nursingMaritalStatus,
      @NonNull TextView nursingMaritalstatusState, @NonNull ImageView nursingMessageNotice,
      @NonNull TextView nursingName, @NonNull TextView nursingNameGender,
      @NonNull EditText nursingObtainContext, @NonNull EditText nursingObtainRoomnumber,
      @NonNull RelativeLayout nursingOrganization, @NonNull EditText nursingPhonenumber,
      @NonNull TextView nursingRoomtype, @NonNull TextView nursingSubmitSubscribe,
      @NonNull Button orderLy, @NonNull LinearLayout orderSuccess,
      @NonNull TextView specialRemind, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.examinationIdnotext = examinationIdnotext;
    this.lookOrderfrom = lookOrderfrom;
    this.makeAppoimentMessageRoot = makeAppoimentMessageRoot;
    this.makeNursingRoot = makeNursingRoot;
    this.nuringMemberlist = nuringMemberlist;
    this.nuringMemberlistGender = nuringMemberlistGender;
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
    this.orderLy = orderLy;
    this.orderSuccess = orderSuccess;
    this.specialRemind = specialRemind;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root already narrowed to RelativeLayout by bind, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static MakeAppointmentNursingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no LayoutParams for the root from its XML
    // layout attributes until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeAppointmentNursingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false. The inflater can still use parent to build matching
    // LayoutParams, and inflate returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.make_appointment_nursing, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional add, so if a required view is missing the exception is
    // thrown with root already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches this layout. The root must be a RelativeLayout
   * because it is cast twice below, and the id lookups search only its descendants.
   */
  @NonNull
  public static MakeAppointmentNursingBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is reported below.
    int id;
    // The block ends in a return, so the code after it runs only through a break, with id still
    // holding the id of the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and the first failure skips the rest. If both nursing_name
      // and textView2 are absent, for example, the message names only nursing_name.
      id = R.id.empty_view;
      // findChildViewById searches rootView's descendants but not rootView itself, and returns
      // null when rootView is not a ViewGroup, so such a root fails here on empty_view. A view of
      // another class under an id is not reported as missing; the implied cast on assignment
      // throws ClassCastException instead.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.examination_idnotext;
      EditText examinationIdnotext = ViewBindings.findChildViewById(rootView, id);
      if (examinationIdnotext == null) {
        break missingId;
      }

      id = R.id.look_orderfrom;
      Button lookOrderfrom = ViewBindings.findChildViewById(rootView, id);
      if (lookOrderfrom == null) {
        break missingId;
      }

      // Taken from rootView directly because the child search never matches the root itself. This
      // cast throws ClassCastException if the root is a ViewGroup other than RelativeLayout, after
      // the first three lookups have already succeeded.
      RelativeLayout makeAppoimentMessageRoot = (RelativeLayout) rootView;

      id = R.id.make_nursing_root;
      RelativeLayout makeNursingRoot = ViewBindings.findChildViewById(rootView, id);
      if (makeNursingRoot == null) {
        break missingId;
      }

      id = R.id.nuring_memberlist;
      RelativeLayout nuringMemberlist = ViewBindings.findChildViewById(rootView, id);
      if (nuringMemberlist == null) {
        break missingId;
      }

      id = R.id.nuring_memberlist_gender;
      RelativeLayout nuringMemberlistGender = ViewBindings.findChildViewById(rootView, id);
      if (nuringMemberlistGender == null) {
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

      id = R.id.order_ly;
      Button orderLy = ViewBindings.findChildViewById(rootView, id);
      if (orderLy == null) {
        break missingId;
      }

      id = R.id.order_success;
      LinearLayout orderSuccess = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccess == null) {
        break missingId;
      }

      id = R.id.special_remind;
      TextView specialRemind = ViewBindings.findChildViewById(rootView, id);
      if (specialRemind == null) {
        break missingId;
      }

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

      // Reached only when all 28 lookups succeeded. rootView is cast again for the private root
      // field, so that field and makeAppoimentMessageRoot refer to one RelativeLayout.
      return new MakeAppointmentNursingBinding((RelativeLayout) rootView, emptyView,
          examinationIdnotext, lookOrderfrom, makeAppoimentMessageRoot, makeNursingRoot,
          nuringMemberlist, nuringMemberlistGender, nursingCheckintime, nursingCheckouttime,
          nursingFloorType, nursingFloortextType, nursingHomeType, nursingMakeappointment,
          nursingMaritalStatus, nursingMaritalstatusState, nursingMessageNotice, nursingName,
          nursingNameGender, nursingObtainContext, nursingObtainRoomnumber, nursingOrganization,
          nursingPhonenumber, nursingRoomtype, nursingSubmitSubscribe, orderLy, orderSuccess,
          specialRemind, textView1, textView2);
    }
    // id is the failed lookup's id, and getResourceName turns it into a readable name of the form
    // package:id/entry. For example, the name ends in id/order_success when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
