/*
 * Gives typed access to the thirty child views of the activity_standby_apply_forcard layout, whose
 * root is a RelativeLayout. Either inflate overload inflates the layout and hands the root to
 * bind. bind resolves each required view by id, stops at the first one missing and reports it, and
 * otherwise passes all thirty to the private constructor in one call. The fields are final and set
 * only there, so a built binding never holds a null view. The lookups run in alphabetical order of
 * the field names, so that order alone decides which missing id the error names when several are
 * absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityStandbyApplyForcardBinding implements ViewBinding {
  /**
   * Holds the object passed to bind, cast to RelativeLayout. getRoot is the only way callers reach
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout suppApplNameLayout;

  @NonNull
  public final TextView suppApplyforAddAddressess;

  @NonNull
  public final RelativeLayout suppApplyforAddreessLayout;

  @NonNull
  public final EditText suppApplyforAllocationMoney;

  @NonNull
  public final TextView suppApplyforCardholderfamily;

  @NonNull
  public final CheckBox suppApplyforCheckIamgebtn;

  @NonNull
  public final RelativeLayout suppApplyforDetailAddresslayout;

  @NonNull
  public final TextView suppApplyforDetailaddress;

  @NonNull
  public final EditText suppApplyforIdno;

  @NonNull
  public final ImageView suppApplyforImagLeftDelete;

  @NonNull
  public final ImageView suppApplyforImagLeftShow;

  @NonNull
  public final ImageView suppApplyforImagRighshow;

  @NonNull
  public final ImageView suppApplyforImagRightDelete;

  @NonNull
  public final EditText suppApplyforMasterPhonenumber;

  @NonNull
  public final EditText suppApplyforMessgeCode;

  @NonNull
  public final TextView suppApplyforNamePhonenumber;

  @NonNull
  public final TextView suppApplyforProtocol;

  @NonNull
  public final TextView suppApplyforSendMessagebtn;

  @NonNull
  public final EditText suppApplyforSuphonenumber;

  @NonNull
  public final RelativeLayout suppApplyforUploadLayout;

  @NonNull
  public final TextView suppApplyforUserPhonenumber;

  @NonNull
  public final TextView suppCardno;

  @NonNull
  public final RelativeLayout suppCardnoLayout;

  @NonNull
  public final RelativeLayout suppSelectidnotType;

  @NonNull
  public final TextView suppShowIdnotype;

  @NonNull
  public final LinearLayout suppShowImagelayout;

  @NonNull
  public final Button suppSubmitApplyfor;

  @NonNull
  public final TextView suppUpdatephoto;

  @NonNull
  public final LinearLayout suppUserAgreementCheckArea;

  @NonNull
  public final TextView textView1;

  /**
   * Reachable only from bind, after every lookup has succeeded. Many adjacent parameters share a
   * type (TextView, EditText, RelativeLayout, ImageView). An argument swapped between two of them
   * still compiles, but wires a field to the wrong view, so the call in bind must follow this
   * exact parameter order.
   */
  private ActivityStandbyApplyForcardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout suppApplNameLayout, @NonNull TextView suppApplyforAddAddressess,
      @NonNull RelativeLayout suppApplyforAddreessLayout,
      @NonNull EditText suppApplyforAllocationMoney,
      @NonNull TextView suppApplyforCardholderfamily, @NonNull CheckBox suppApplyforCheckIamgebtn,
      @NonNull RelativeLayout suppApplyforDetailAddresslayout,
      @NonNull TextView suppApplyforDetailaddress, @NonNull EditText suppApplyforIdno,
      @NonNull ImageView suppApplyforImagLeftDelete, @NonNull ImageView suppApplyforImagLeftShow,
      @NonNull ImageView suppApplyforImagRighshow,
      @NonNull ImageView suppApplyforImagRightDelete,
      @NonNull EditText suppApplyforMasterPhonenumber, @NonNull EditText suppApplyforMessgeCode,
      @NonNull TextView suppApplyforNamePhonenumber, @NonNull TextView suppApplyforProtocol,
      @NonNull TextView suppApplyforSendMessagebtn, @NonNull EditText suppApplyforSuphonenumber,
      @NonNull RelativeLayout suppApplyforUploadLayout,
      @NonNull TextView suppApplyforUserPhonenumber, @NonNull TextView suppCardno,
      @NonNull RelativeLayout suppCardnoLayout, @NonNull RelativeLayout suppSelectidnotType,
      @NonNull TextView suppShowIdnotype, @NonNull LinearLayout suppShowImagelayout,
      @NonNull Button suppSubmitApplyfor, @NonNull TextView suppUpdatephoto,
      @NonNull LinearLayout suppUserAgreementCheckArea, @NonNull TextView textView1) {
    // Each field is final and assigned exactly once here. The references stay fixed for the
    // binding's lifetime, even if views are later removed from the hierarchy.
    this.rootView = rootView;
    this.suppApplNameLayout = suppApplNameLayout;
    this.suppApplyforAddAddressess = suppApplyforAddAddressess;
    this.suppApplyforAddreessLayout = suppApplyforAddreessLayout;
    this.suppApplyforAllocationMoney = suppApplyforAllocationMoney;
    this.suppApplyforCardholderfamily = suppApplyforCardholderfamily;
    this.suppApplyforCheckIamgebtn = suppApplyforCheckIamgebtn;
    this.suppApplyforDetailAddresslayout = suppApplyforDetailAddresslayout;
    this.suppApplyforDetailaddress = suppApplyforDetailaddress;
    this.suppApplyforIdno = suppApplyforIdno;
    this.suppApplyforImagLeftDelete = suppApplyforImagLeftDelete;
    this.suppApplyforImagLeftShow = suppApplyforImagLeftShow;
    this.suppApplyforImagRighshow = suppApplyforImagRighshow;
    this.suppApplyforImagRightDelete = suppApplyforImagRightDelete;
    this.suppApplyforMasterPhonenumber = suppApplyforMasterPhonenumber;
    this.suppApplyforMessgeCode = suppApplyforMessgeCode;
    this.suppApplyforNamePhonenumber = suppApplyforNamePhonenumber;
    this.suppApplyforProtocol = suppApplyforProtocol;
    this.suppApplyforSendMessagebtn = suppApplyforSendMessagebtn;
    this.suppApplyforSuphonenumber = suppApplyforSuphonenumber;
    this.suppApplyforUploadLayout = suppApplyforUploadLayout;
    this.suppApplyforUserPhonenumber = suppApplyforUserPhonenumber;
    this.suppCardno = suppCardno;
    this.suppCardnoLayout = suppCardnoLayout;
    this.suppSelectidnotType = suppSelectidnotType;
    this.suppShowIdnotype = suppShowIdnotype;
    this.suppShowImagelayout = suppShowImagelayout;
    this.suppSubmitApplyfor = suppSubmitApplyfor;
    this.suppUpdatephoto = suppUpdatephoto;
    this.suppUserAgreementCheckArea = suppUserAgreementCheckArea;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyApplyForcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach step, so the root gets no container layout params and stays
    // detached until the caller adds getRoot() to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyApplyForcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, inflate would return the
    // parent, and bind would then search and cast the wrong view. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_standby_apply_forcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyApplyForcardBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it. At that moment
    // id still holds the id that failed, which is how the error knows which view was missing. Code
    // inside the block after a break never runs, so a partly filled binding is never built.
    missingId: {
      // findChildViewById searches below rootView but never matches rootView itself. Its generic
      // result is cast to the declared local type on assignment. If a view with this id exists but
      // is not a RelativeLayout, the result is ClassCastException rather than the missing-view
      // error.
      id = R.id.supp_appl_name_layout;
      RelativeLayout suppApplNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppApplNameLayout == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_add_addressess;
      TextView suppApplyforAddAddressess = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforAddAddressess == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_addreess_layout;
      RelativeLayout suppApplyforAddreessLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforAddreessLayout == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_allocation_money;
      EditText suppApplyforAllocationMoney = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforAllocationMoney == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_cardholderfamily;
      TextView suppApplyforCardholderfamily = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforCardholderfamily == null) {
        break missingId;
      }

      // This id must resolve to a CheckBox or one of its subclasses. A plain TextView or Button
      // under supp_applyfor_check_iamgebtn would pass the null check's lookup but fail the cast on
      // assignment.
      id = R.id.supp_applyfor_check_iamgebtn;
      CheckBox suppApplyforCheckIamgebtn = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforCheckIamgebtn == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_detail_addresslayout;
      RelativeLayout suppApplyforDetailAddresslayout = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforDetailAddresslayout == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_detailaddress;
      TextView suppApplyforDetailaddress = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforDetailaddress == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_idno;
      EditText suppApplyforIdno = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforIdno == null) {
        break missingId;
      }

      // The four ImageView lookups that follow are each required on their own terms. Losing any
      // single one of these ids from the layout makes bind throw, even though the other three are
      // found.
      id = R.id.supp_applyfor_imag_left_delete;
      ImageView suppApplyforImagLeftDelete = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforImagLeftDelete == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_imag_left_show;
      ImageView suppApplyforImagLeftShow = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforImagLeftShow == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_imag_righshow;
      ImageView suppApplyforImagRighshow = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforImagRighshow == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_imag_right_delete;
      ImageView suppApplyforImagRightDelete = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforImagRightDelete == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_master_phonenumber;
      EditText suppApplyforMasterPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforMasterPhonenumber == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_messgeCode;
      EditText suppApplyforMessgeCode = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforMessgeCode == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_name_phonenumber;
      TextView suppApplyforNamePhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforNamePhonenumber == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_protocol;
      TextView suppApplyforProtocol = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforProtocol == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_send_messagebtn;
      TextView suppApplyforSendMessagebtn = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforSendMessagebtn == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_suphonenumber;
      EditText suppApplyforSuphonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforSuphonenumber == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_upload_layout;
      RelativeLayout suppApplyforUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforUploadLayout == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_user_phonenumber;
      TextView suppApplyforUserPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforUserPhonenumber == null) {
        break missingId;
      }

      id = R.id.supp_cardno;
      TextView suppCardno = ViewBindings.findChildViewById(rootView, id);
      if (suppCardno == null) {
        break missingId;
      }

      id = R.id.supp_cardno_layout;
      RelativeLayout suppCardnoLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppCardnoLayout == null) {
        break missingId;
      }

      id = R.id.supp_selectidnot_type;
      RelativeLayout suppSelectidnotType = ViewBindings.findChildViewById(rootView, id);
      if (suppSelectidnotType == null) {
        break missingId;
      }

      id = R.id.supp_show_idnotype;
      TextView suppShowIdnotype = ViewBindings.findChildViewById(rootView, id);
      if (suppShowIdnotype == null) {
        break missingId;
      }

      id = R.id.supp_show_imagelayout;
      LinearLayout suppShowImagelayout = ViewBindings.findChildViewById(rootView, id);
      if (suppShowImagelayout == null) {
        break missingId;
      }

      id = R.id.supp_submit_applyfor;
      Button suppSubmitApplyfor = ViewBindings.findChildViewById(rootView, id);
      if (suppSubmitApplyfor == null) {
        break missingId;
      }

      id = R.id.supp_updatephoto;
      TextView suppUpdatephoto = ViewBindings.findChildViewById(rootView, id);
      if (suppUpdatephoto == null) {
        break missingId;
      }

      id = R.id.supp_user_agreement_check_area;
      LinearLayout suppUserAgreementCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (suppUserAgreementCheckArea == null) {
        break missingId;
      }

      // Reaching past this check proves that all thirty views are non-null. That is what lets
      // every field carry @NonNull without later checks.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Any other root type fails here with
      // ClassCastException, after all thirty lookups have already passed. The argument order must
      // match the constructor's parameters one for one.
      return new ActivityStandbyApplyForcardBinding((RelativeLayout) rootView, suppApplNameLayout,
          suppApplyforAddAddressess, suppApplyforAddreessLayout, suppApplyforAllocationMoney,
          suppApplyforCardholderfamily, suppApplyforCheckIamgebtn,
          suppApplyforDetailAddresslayout, suppApplyforDetailaddress, suppApplyforIdno,
          suppApplyforImagLeftDelete, suppApplyforImagLeftShow, suppApplyforImagRighshow,
          suppApplyforImagRightDelete, suppApplyforMasterPhonenumber, suppApplyforMessgeCode,
          suppApplyforNamePhonenumber, suppApplyforProtocol, suppApplyforSendMessagebtn,
          suppApplyforSuphonenumber, suppApplyforUploadLayout, suppApplyforUserPhonenumber,
          suppCardno, suppCardnoLayout, suppSelectidnotType, suppShowIdnotype,
          suppShowImagelayout, suppSubmitApplyfor, suppUpdatephoto, suppUserAgreementCheckArea,
          textView1);
    }
    // Example: if supp_applyfor_idno is the first absent view, lookups one through eight succeed
    // and the ninth breaks out. id then equals R.id.supp_applyfor_idno, getResourceName yields a
    // name ending in id/supp_applyfor_idno, and the NullPointerException message is the prefix
    // followed by that name. Later missing ids go unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
