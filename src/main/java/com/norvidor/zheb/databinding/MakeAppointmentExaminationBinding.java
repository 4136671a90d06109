/*
 * Wraps the inflated make_appointment_examination layout in one object that holds a typed,
 * non-null reference to each child view the screen needs. Callers either inflate the layout
 * through one of the two inflate methods or hand an existing view to bind; both paths end in bind,
 * which looks up every id in a fixed order and builds the instance only if all are found. The root
 * view is kept twice, as rootView behind getRoot and as the public makeAppoimentMessageRoot. No
 * state is shared between instances, and nothing is looked up again after construction.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Instances exist only through bind, because the constructor is private, so every public field has
 * passed bind's null check by the time a caller can read it.
 */
public final class MakeAppointmentExaminationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout examationIdno;

  @NonNull
  public final EditText examinationIdnotext;

  @NonNull
  public final Button lookOrderfrom;

  /**
   * Not found by id like the other fields: bind takes it from the root view itself, so any change
   * made through it also shows up through getRoot.
   */
  @NonNull
  public final FrameLayout makeAppoimentMessageRoot;

  @NonNull
  public final RelativeLayout makeGenderView;

  @NonNull
  public final RelativeLayout makeNursingRoot;

  @NonNull
  public final RelativeLayout nuringMemberlist;

  @NonNull
  public final TextView nursingCheckintime;

  @NonNull
  public final TextView nursingMakeappointment;

  @NonNull
  public final TextView nursingMakeappointmentTc;

  @NonNull
  public final TextView nursingMakeappointmenttjtaocan;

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
  public final RelativeLayout nursingOrganization;

  @NonNull
  public final RelativeLayout nursingOrganizationtc;

  @NonNull
  public final EditText nursingPhonenumber;

  @NonNull
  public final TextView nursingSubmitSubscribe;

  @NonNull
  public final Button orderLy;

  @NonNull
  public final LinearLayout orderSuccess;

  @NonNull
  public final ImageView selectNameiamge;

  @NonNull
  public final ImageView selectuitIamge;

  @NonNull
  public final ImageView showSelectTime;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private MakeAppointmentExaminationBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout examationIdno,
      @NonNull EditText examinationIdnotext, @NonNull Button lookOrderfrom,
      @NonNull FrameLayout makeAppoimentMessageRoot, @NonNull RelativeLayout makeGenderView,
      @NonNull RelativeLayout makeNursingRoot, @NonNull RelativeLayout nuringMemberlist,
      @NonNull TextView nursingCheckintime, @NonNull TextView nursingMakeappointment,
      @NonNull TextView nursingMakeappointmentTc, @NonNull TextView nursingMakeappointmenttjtaocan,
      @NonNull RelativeLayout nursingMaritalStatus, @NonNull TextView nursingMaritalstatusState,
      @NonNull ImageView nursingMessageNotice, @NonNull TextView nursingName,
      @NonNull TextView nursingNameGender, @NonNull EditText nursingObtainContext,
      @NonNull RelativeLayout nursingOrganization, @NonNull RelativeLayout nursingOrganizationtc,
      @NonNull EditText nursingPhonenumber, @NonNull TextView nursingSubmitSubscribe,
      @NonNull Button orderLy, @NonNull LinearLayout orderSuccess,
      @NonNull ImageView selectNameiamge, @NonNull ImageView selectuitIamge,
      @NonNull ImageView showSelectTime, @NonNull TextView textView1, @NonNull TextView textView2) {
    // Stores the arguments without checking them, relying on bind to have rejected any null view
    // first.
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.examationIdno = examationIdno;
    this.examinationIdnotext = examinationIdnotext;
    this.lookOrderfrom = lookOrderfrom;
    this.makeAppoimentMessageRoot = makeAppoimentMessageRoot;
    this.makeGenderView = makeGenderView;
    this.makeNursingRoot = makeNursingRoot;
    this.nuringMemberlist = nuringMemberlist;
    this.nursingCheckintime = nursingCheckintime;
    this.nursingMakeappointment = nursingMakeappointment;
    this.nursingMakeappointmentTc = nursingMakeappointmentTc;
    this.nursingMakeappointmenttjtaocan = nursingMakeappointmenttjtaocan;
    this.nursingMaritalStatus = nursingMaritalStatus;
    this.nursingMaritalstatusState = nursingMaritalstatusState;
    this.nursingMessageNotice = nursingMessageNotice;
    this.nursingName = nursingName;
    this.nursingNameGender = nursingNameGender;
    this.nursingObtainContext = nursingObtainContext;
    this.nursingOrganization = nursingOrganization;
    this.nursingOrganizationtc = nursingOrganizationtc;
    this.nursingPhonenumber = nursingPhonenumber;
    this.nursingSubmitSubscribe = nursingSubmitSubscribe;
    this.orderLy = orderLy;
    this.orderSuccess = orderSuccess;
    this.selectNameiamge = selectNameiamge;
    this.selectuitIamge = selectuitIamge;
    this.showSelectTime = showSelectTime;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same FrameLayout that bind received, so it is not null as long as bind's cast succeeded.
    return rootView;
  }

  @NonNull
  public static MakeAppointmentExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes from XML are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeAppointmentExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater build layout params
    // from the parent, and it also makes the call return the inflated root rather than the parent,
    // which is the view bind has to search.
    View root = inflater.inflate(R.layout.make_appointment_examination, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with attachToParent false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates out of inflate as well, so a layout that lacks one of the ids
    // fails here rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static MakeAppointmentExaminationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported in the exception.
    int id;
    // The lookups run in a fixed order and stop at the first missing view, so only that one id is
    // reported even if several are absent; for example, if both look_orderfrom and order_ly are
    // missing, the exception names look_orderfrom.
    missingId: {
      id = R.id.empty_view;
      // The result is assigned to a typed local, so a view found under this id but of another
      // class throws ClassCastException at this assignment instead of taking the missing-id path.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.examation_idno;
      LinearLayout examationIdno = ViewBindings.findChildViewById(rootView, id);
      if (examationIdno == null) {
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

      // Uses the root itself rather than a lookup, so there is no null check; a root that is not a
      // FrameLayout throws ClassCastException here, but only after the first four lookups have
      // succeeded, so a missing earlier id is still reported first.
      FrameLayout makeAppoimentMessageRoot = (FrameLayout) rootView;

      id = R.id.make_gender_view;
      RelativeLayout makeGenderView = ViewBindings.findChildViewById(rootView, id);
      if (makeGenderView == null) {
        break missingId;
      }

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

      id = R.id.nursing_checkintime;
      TextView nursingCheckintime = ViewBindings.findChildViewById(rootView, id);
      if (nursingCheckintime == null) {
        break missingId;
      }

      id = R.id.nursing_makeappointment;
      TextView nursingMakeappointment = ViewBindings.findChildViewById(rootView, id);
      if (nursingMakeappointment == null) {
        break missingId;
      }

      id = R.id.nursing_makeappointment_tc;
      TextView nursingMakeappointmentTc = ViewBindings.findChildViewById(rootView, id);
      if (nursingMakeappointmentTc == null) {
        break missingId;
      }

      id = R.id.nursing_makeappointmenttjtaocan;
      TextView nursingMakeappointmenttjtaocan = ViewBindings.findChildViewById(rootView, id);
      if (nursingMakeappointmenttjtaocan == null) {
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

      id = R.id.nursing_organization;
      RelativeLayout nursingOrganization = ViewBindings.findChildViewById(rootView, id);
      if (nursingOrganization == null) {
        break missingId;
      }

      id = R.id.nursing_organizationtc;
      RelativeLayout nursingOrganizationtc = ViewBindings.findChildViewById(rootView, id);
      if (nursingOrganizationtc == null) {
        break missingId;
      }

      id = R.id.nursing_phonenumber;
      EditText nursingPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (nursingPhonenumber == null) {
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

      id = R.id.select_nameiamge;
      ImageView selectNameiamge = ViewBindings.findChildViewById(rootView, id);
      if (selectNameiamge == null) {
        break missingId;
      }

      id = R.id.selectuit_iamge;
      ImageView selectuitIamge = ViewBindings.findChildViewById(rootView, id);
      if (selectuitIamge == null) {
        break missingId;
      }

      id = R.id.show_select_time;
      ImageView showSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (showSelectTime == null) {
        break missingId;
      }

      // The ids textView1 and textView2 are looked up exactly like the others, so the layout must
      // keep both of them for bind to succeed.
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

      // Reached only when every lookup above has returned a view; rootView is cast again here, and
      // that cast cannot fail because the same cast already succeeded for
      // makeAppoimentMessageRoot.
      return new MakeAppointmentExaminationBinding((FrameLayout) rootView, emptyView, examationIdno,
          examinationIdnotext, lookOrderfrom, makeAppoimentMessageRoot, makeGenderView,
          makeNursingRoot, nuringMemberlist, nursingCheckintime, nursingMakeappointment,
          nursingMakeappointmentTc, nursingMakeappointmenttjtaocan, nursingMaritalStatus,
          nursingMaritalstatusState, nursingMessageNotice, nursingName, nursingNameGender,
          nursingObtainContext, nursingOrganization, nursingOrganizationtc, nursingPhonenumber,
          nursingSubmitSubscribe, orderLy, orderSuccess, selectNameiamge, selectuitIamge,
          showSelectTime, textView1, textView2);
    }
    // The id left over from the break identifies the missing view; getResourceName turns it into
    // the package:type/entry form, for example ending in id/nursing_phonenumber, and it throws
    // Resources.NotFoundException itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with the resource name,
    // so callers that catch it see which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
