/*
 * Holds typed references to the widgets of the make_appointment_messageuser_nursing layout, so
 * callers reach them through fields instead of repeated id lookups. The inflate overloads inflate
 * that layout and pass its root to bind, and bind can also be called on a view tree that is
 * already inflated. bind looks up each child by id in a fixed order and builds the binding only
 * after every lookup succeeds; otherwise it throws, naming the first id that was not found. Every
 * field is final and set once in the private constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * The fields are final, but the widgets they point to are live views that callers still change in
 * place.
 */
public final class MakeAppointmentMessageuserNursingBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as
   * makeAppoimentMessageRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appoinmentAdressNursing;

  @NonNull
  public final TextView appoinmentCancelNursing;

  @NonNull
  public final LinearLayout appoinmentCheckintime;

  @NonNull
  public final LinearLayout appoinmentCheckouttime;

  @NonNull
  public final TextView appoinmentCheckouttimeNursing;

  @NonNull
  public final TextView appoinmentChecktimeNursing;

  @NonNull
  public final RelativeLayout appoinmentExamname;

  @NonNull
  public final TextView appoinmentExuit;

  @NonNull
  public final LinearLayout appoinmentFloor;

  @NonNull
  public final TextView appoinmentFloorNursing;

  @NonNull
  public final LinearLayout appoinmentGonelayout;

  @NonNull
  public final TextView appoinmentHomenumberNursing;

  @NonNull
  public final TextView appoinmentHourseNursing;

  @NonNull
  public final TextView appoinmentIdno;

  @NonNull
  public final TextView appoinmentMartictars;

  @NonNull
  public final TextView appoinmentName;

  @NonNull
  public final TextView appoinmentNeednofcation;

  @NonNull
  public final TextView appoinmentPhonenumber;

  /**
   * The only editable widget in the binding; each other leaf field is a plain TextView and each
   * container is a LinearLayout or RelativeLayout.
   */
  @NonNull
  public final EditText appoinmentRemark;

  @NonNull
  public final LinearLayout appoinmentRoomnumber;

  @NonNull
  public final LinearLayout appoinmentRoomtype;

  @NonNull
  public final TextView appoinmentSpline;

  @NonNull
  public final LinearLayout appoinmentStade;

  @NonNull
  public final TextView appoinmentTaocan;

  @NonNull
  public final LinearLayout appoinmentTaocanlyout;

  @NonNull
  public final TextView appoinmentYutime;

  @NonNull
  public final LinearLayout appoinmenttime;

  @NonNull
  public final TextView appoonmentSubmittime;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it and getRoot always
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout makeAppoimentMessageRoot;

  @NonNull
  public final RelativeLayout makeGenderView;

  @NonNull
  public final TextView nursingNameGender;

  @NonNull
  public final LinearLayout relativeAdress;

  @NonNull
  public final TextView showText;

  @NonNull
  public final TextView specialRemind;

  @NonNull
  public final TextView submittime;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvShowTextTip;

  @NonNull
  public final TextView whetherPhoneinform;

  /**
   * Only stores its arguments; it checks nothing, because bind has already replaced any null
   * lookup with an exception before calling it. The parameter order must match the argument order
   * in bind exactly, since many parameters share a type and a swap would still compile.
   */
  private MakeAppointmentMessageuserNursingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appoinmentAdressNursing, @NonNull TextView appoinmentCancelNursing,
      @NonNull LinearLayout appoinmentCheckintime, @NonNull LinearLayout appoinmentCheckouttime,
      @NonNull TextView appoinmentCheckouttimeNursing,
      @NonNull TextView appoinmentChecktimeNursing,
      @NonNull RelativeLayout appoinmentExamname, @NonNull TextView appoinmentExuit,
      @NonNull LinearLayout appoinmentFloor, @NonNull TextView appoinmentFloorNursing,
      @NonNull LinearLayout appoinmentGonelayout,
      @NonNull TextView appoinmentHomenumberNursing, @NonNull TextView appoinmentHourseNursing,
      @NonNull TextView appoinmentIdno, @NonNull TextView appoinmentMartictars,
      @NonNull TextView appoinmentName, @NonNull TextView appoinmentNeednofcation,
      @NonNull TextView appoinmentPhonenumber, @NonNull EditText appoinmentRemark,
      @NonNull LinearLayout appoinmentRoomnumber, @NonNull LinearLayout appoinmentRoomtype,
      @NonNull TextView appoinmentSpline, @NonNull LinearLayout appoinmentStade,
      @NonNull TextView appoinmentTaocan, @NonNull LinearLayout appoinmentTaocanlyout,
      @NonNull TextView appoinmentYutime, @NonNull LinearLayout appoinmenttime,
      @NonNull TextView appoonmentSubmittime, @NonNull RelativeLayout makeAppoimentMessageRoot,
      @NonNull RelativeLayout makeGenderView, @NonNull TextView nursingNameGender,
      @NonNull LinearLayout relativeAdress, @NonNull TextView showText,
      @NonNull TextView specialRemind, @NonNull TextView submittime, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView tvShowTextTip,
      @NonNull TextView whetherPhoneinform) {
    // The root is passed twice, here and as makeAppoimentMessageRoot, so both fields hold the same
    // reference.
    this.rootView = rootView;
    this.appoinmentAdressNursing = appoinmentAdressNursing;
    this.appoinmentCancelNursing = appoinmentCancelNursing;
    this.appoinmentCheckintime = appoinmentCheckintime;
    this.appoinmentCheckouttime = appoinmentCheckouttime;
    this.appoinmentCheckouttimeNursing = appoinmentCheckouttimeNursing;
    this.appoinmentChecktimeNursing = appoinmentChecktimeNursing;
    this.appoinmentExamname = appoinmentExamname;
    this.appoinmentExuit = appoinmentExuit;
    this.appoinmentFloor = appoinmentFloor;
    this.appoinmentFloorNursing = appoinmentFloorNursing;
    this.appoinmentGonelayout = appoinmentGonelayout;
    this.appoinmentHomenumberNursing = appoinmentHomenumberNursing;
    this.appoinmentHourseNursing = appoinmentHourseNursing;
    this.appoinmentIdno = appoinmentIdno;
    this.appoinmentMartictars = appoinmentMartictars;
    this.appoinmentName = appoinmentName;
    this.appoinmentNeednofcation = appoinmentNeednofcation;
    this.appoinmentPhonenumber = appoinmentPhonenumber;
    this.appoinmentRemark = appoinmentRemark;
    this.appoinmentRoomnumber = appoinmentRoomnumber;
    this.appoinmentRoomtype = appoinmentRoomtype;
    this.appoinmentSpline = appoinmentSpline;
    this.appoinmentStade = appoinmentStade;
    this.appoinmentTaocan = appoinmentTaocan;
    this.appoinmentTaocanlyout = appoinmentTaocanlyout;
    this.appoinmentYutime = appoinmentYutime;
    this.appoinmenttime = appoinmenttime;
    this.appoonmentSubmittime = appoonmentSubmittime;
    this.makeAppoimentMessageRoot = makeAppoimentMessageRoot;
    this.makeGenderView = makeGenderView;
    this.nursingNameGender = nursingNameGender;
    this.relativeAdress = relativeAdress;
    this.showText = showText;
    this.specialRemind = specialRemind;
    this.submittime = submittime;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvShowTextTip = tvShowTextTip;
    this.whetherPhoneinform = whetherPhoneinform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root and does no lookup, so the call is cheap and gives the same object
    // on every call for this binding.
    return rootView;
  }

  @NonNull
  public static MakeAppointmentMessageuserNursingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false makes the layout a detached tree that the
    // caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeAppointmentMessageuserNursingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent is still used to build the root's layout parameters; the addView
    // below then does the attaching when requested.
    View root = inflater.inflate(R.layout.make_appointment_messageuser_nursing, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it.
    if (attachToParent) {
      // The view is attached before bind runs, but bind only searches below root, so attaching has
      // no effect on which children it finds.
      parent.addView(root);
    }
    // If the layout file loses one of the expected ids, this call throws rather than returning a
    // partial binding.
    return bind(root);
  }

  /**
   * Every lookup is done before construction, so a failure leaves no half-built object. Only the
   * first missing id is reported. For example, if the view with id appoinment_exuit is absent, the
   * seven earlier lookups succeed, id still holds R.id.appoinment_exuit at the break, and the
   * exception names that entry even if later views are also missing.
   */
  @NonNull
  public static MakeAppointmentMessageuserNursingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    // The labelled block lets each failed check jump straight to the error code after it, skipping
    // the return. Falling out of the block is the only way to reach the throw.
    missingId: {
      // id is assigned before each lookup so that, at any break, it holds the id that failed and
      // not the previous one.
      id = R.id.appoinment_adress_nursing;
      // The declared type of each local fixes the cast applied to the found view. If the layout
      // puts a different widget class under this id, a ClassCastException is raised here instead
      // of the missing-view exception.
      TextView appoinmentAdressNursing = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentAdressNursing == null) {
        break missingId;
      }

      id = R.id.appoinment_cancel_nursing;
      TextView appoinmentCancelNursing = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentCancelNursing == null) {
        break missingId;
      }

      id = R.id.appoinment_checkintime;
      LinearLayout appoinmentCheckintime = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentCheckintime == null) {
        break missingId;
      }

      id = R.id.appoinment_checkouttime;
      LinearLayout appoinmentCheckouttime = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentCheckouttime == null) {
        break missingId;
      }

      id = R.id.appoinment_checkouttime_nursing;
      TextView appoinmentCheckouttimeNursing = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentCheckouttimeNursing == null) {
        break missingId;
      }

      id = R.id.appoinment_checktime_nursing;
      TextView appoinmentChecktimeNursing = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentChecktimeNursing == null) {
        break missingId;
      }

      id = R.id.appoinment_examname;
      RelativeLayout appoinmentExamname = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentExamname == null) {
        break missingId;
      }

      id = R.id.appoinment_exuit;
      TextView appoinmentExuit = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentExuit == null) {
        break missingId;
      }

      id = R.id.appoinment_floor;
      LinearLayout appoinmentFloor = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentFloor == null) {
        break missingId;
      }

      id = R.id.appoinment_floor_nursing;
      TextView appoinmentFloorNursing = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentFloorNursing == null) {
        break missingId;
      }

      id = R.id.appoinment_gonelayout;
      LinearLayout appoinmentGonelayout = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentGonelayout == null) {
        break missingId;
      }

      id = R.id.appoinment_homenumber_nursing;
      TextView appoinmentHomenumberNursing = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentHomenumberNursing == null) {
        break missingId;
      }

      id = R.id.appoinment_hourse_nursing;
      TextView appoinmentHourseNursing = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentHourseNursing == null) {
        break missingId;
      }

      id = R.id.appoinment_idno;
      TextView appoinmentIdno = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentIdno == null) {
        break missingId;
      }

      id = R.id.appoinment_martictars;
      TextView appoinmentMartictars = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentMartictars == null) {
        break missingId;
      }

      id = R.id.appoinment_name;
      TextView appoinmentName = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentName == null) {
        break missingId;
      }

      id = R.id.appoinment_neednofcation;
      TextView appoinmentNeednofcation = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentNeednofcation == null) {
        break missingId;
      }

      id = R.id.appoinment_phonenumber;
      TextView appoinmentPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentPhonenumber == null) {
        break missingId;
      }

      // The one lookup typed as EditText; the view under appoinment_remark must be an EditText or
      // a subclass of it.
      id = R.id.appoinment_remark;
      EditText appoinmentRemark = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentRemark == null) {
        break missingId;
      }

      id = R.id.appoinment_roomnumber;
      LinearLayout appoinmentRoomnumber = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentRoomnumber == null) {
        break missingId;
      }

      id = R.id.appoinment_roomtype;
      LinearLayout appoinmentRoomtype = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentRoomtype == null) {
        break missingId;
      }

      id = R.id.appoinment_spline;
      TextView appoinmentSpline = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentSpline == null) {
        break missingId;
      }

      id = R.id.appoinment_stade;
      LinearLayout appoinmentStade = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentStade == null) {
        break missingId;
      }

      id = R.id.appoinment_taocan;
      TextView appoinmentTaocan = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentTaocan == null) {
        break missingId;
      }

      id = R.id.appoinment_taocanlyout;
      LinearLayout appoinmentTaocanlyout = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentTaocanlyout == null) {
        break missingId;
      }

      id = R.id.appoinment_yutime;
      TextView appoinmentYutime = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentYutime == null) {
        break missingId;
      }

      // This id has no underscore, unlike its neighbours, and it must match the layout's resource
      // name exactly as written.
      id = R.id.appoinmenttime;
      LinearLayout appoinmenttime = ViewBindings.findChildViewById(rootView, id);
      if (appoinmenttime == null) {
        break missingId;
      }

      id = R.id.appoonment_submittime;
      TextView appoonmentSubmittime = ViewBindings.findChildViewById(rootView, id);
      if (appoonmentSubmittime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search only covers views below
      // rootView. This cast needs no null check, but it throws ClassCastException if the layout's
      // top-level element is not a RelativeLayout.
      RelativeLayout makeAppoimentMessageRoot = (RelativeLayout) rootView;

      // The lookups carry on after the root cast in the same break-on-null pattern. Their order
      // decides only which id is reported when more than one is missing.
      id = R.id.make_gender_view;
      RelativeLayout makeGenderView = ViewBindings.findChildViewById(rootView, id);
      if (makeGenderView == null) {
        break missingId;
      }

      id = R.id.nursing_name_gender;
      TextView nursingNameGender = ViewBindings.findChildViewById(rootView, id);
      if (nursingNameGender == null) {
        break missingId;
      }

      id = R.id.relative_adress;
      LinearLayout relativeAdress = ViewBindings.findChildViewById(rootView, id);
      if (relativeAdress == null) {
        break missingId;
      }

      id = R.id.show_text;
      TextView showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      id = R.id.special_remind;
      TextView specialRemind = ViewBindings.findChildViewById(rootView, id);
      if (specialRemind == null) {
        break missingId;
      }

      id = R.id.submittime;
      TextView submittime = ViewBindings.findChildViewById(rootView, id);
      if (submittime == null) {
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

      id = R.id.tv_show_text_tip;
      TextView tvShowTextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTextTip == null) {
        break missingId;
      }

      // This is the last lookup; reaching the next statement means every required child was found
      // and every local is non-null.
      id = R.id.whether_phoneinform;
      TextView whetherPhoneinform = ViewBindings.findChildViewById(rootView, id);
      if (whetherPhoneinform == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout once more for the rootView parameter, giving the same
      // object as makeAppoimentMessageRoot. The arguments follow the constructor's parameter order
      // one-to-one.
      return new MakeAppointmentMessageuserNursingBinding((RelativeLayout) rootView,
          appoinmentAdressNursing, appoinmentCancelNursing, appoinmentCheckintime,
          appoinmentCheckouttime, appoinmentCheckouttimeNursing, appoinmentChecktimeNursing,
          appoinmentExamname, appoinmentExuit, appoinmentFloor, appoinmentFloorNursing,
          appoinmentGonelayout, appoinmentHomenumberNursing, appoinmentHourseNursing,
          appoinmentIdno, appoinmentMartictars, appoinmentName, appoinmentNeednofcation,
          appoinmentPhonenumber, appoinmentRemark, appoinmentRoomnumber, appoinmentRoomtype,
          appoinmentSpline, appoinmentStade, appoinmentTaocan, appoinmentTaocanlyout,
          appoinmentYutime, appoinmenttime, appoonmentSubmittime, makeAppoimentMessageRoot,
          makeGenderView, nursingNameGender, relativeAdress, showText, specialRemind, submittime,
          textView1, textView2, tvShowTextTip, whetherPhoneinform);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into the full resource name in package:type/entry form, which is readable in the message,
    // unlike the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so callers that catch only
    // ClassCastException or IllegalStateException will not intercept it. It is raised on each bind
    // attempt against a layout that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
