/*
 * Inflates the activity_sup_apply_forcard layout and keeps final, typed references to its
 * RelativeLayout root and 28 of its child views. Both inflate overloads end in bind. bind looks up
 * each child id in turn and throws on the first id it cannot find. If every lookup succeeds, it
 * passes all the views to the private constructor. Because bind is the only place that constructor
 * is called, and only after every lookup returns non-null, each public field is non-null for the
 * life of the object and is never reassigned. Callers use the views through the public fields and
 * the root through getRoot. No other state is kept.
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

/**
 * Implements ViewBinding, so code that works with any binding can call getRoot to get the view to
 * attach. The public fields give direct access to the child views without casts.
 */
public final class ActivitySupApplyForcardBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so the layout's top element must
   * be one or building the binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled in bind from the R.id looked up for it. The declared type must
   * match the view in the layout, because the generic result of findChildViewById is cast to the
   * local's type when it is assigned.
   */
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
   * Private, so bind is the only way to build an instance, and only once all 28 lookups have
   * returned views. Many parameters share a type (TextView, EditText, ImageView). Swapping two of
   * them in the call from bind would still compile but would wire the wrong views to fields, so
   * the argument order there must follow this list exactly.
   */
  private ActivitySupApplyForcardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout suppApplNameLayout, @NonNull TextView suppApplyforAddAddressess,
      @NonNull RelativeLayout suppApplyforAddreessLayout,
      @NonNull EditText suppApplyforAllocationMoney, @NonNull TextView suppApplyforCardholderfamily,
      @NonNull CheckBox suppApplyforCheckIamgebtn,
      @NonNull RelativeLayout suppApplyforDetailAddresslayout,
      @NonNull TextView suppApplyforDetailaddress, @NonNull EditText suppApplyforIdno,
      @NonNull ImageView suppApplyforImagLeftDelete, @NonNull ImageView suppApplyforImagLeftShow,
      @NonNull ImageView suppApplyforImagRighshow, @NonNull ImageView suppApplyforImagRightDelete,
      @NonNull EditText suppApplyforMasterPhonenumber, @NonNull EditText suppApplyforMessgeCode,
      @NonNull TextView suppApplyforNamePhonenumber, @NonNull TextView suppApplyforProtocol,
      @NonNull TextView suppApplyforSendMessagebtn, @NonNull EditText suppApplyforSuphonenumber,
      @NonNull RelativeLayout suppApplyforUploadLayout, @NonNull TextView suppApplyforUserPhonenumber,
      @NonNull RelativeLayout suppSelectidnotType, @NonNull TextView suppShowIdnotype,
      @NonNull LinearLayout suppShowImagelayout, @NonNull Button suppSubmitApplyfor,
      @NonNull TextView suppUpdatephoto, @NonNull LinearLayout suppUserAgreementCheckArea,
      @NonNull TextView textView1) {
    // Plain reference stores: the binding adds no listeners and keeps no state beyond these
    // fields.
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
    this.suppSelectidnotType = suppSelectidnotType;
    this.suppShowIdnotype = suppShowIdnotype;
    this.suppShowImagelayout = suppShowImagelayout;
    this.suppSubmitApplyfor = suppSubmitApplyfor;
    this.suppUpdatephoto = suppUpdatephoto;
    this.suppUserAgreementCheckArea = suppUserAgreementCheckArea;
    this.textView1 = textView1;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a parent and the caller
   * must place the returned root itself.
   */
  @NonNull
  public static ActivitySupApplyForcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, addView is
   * called on parent, so a null parent ends in NullPointerException.
   */
  @NonNull
  public static ActivitySupApplyForcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. The parent is still supplied so the inflater can
    // build suitable layout params. With false, the inflater returns the layout's own root rather
    // than parent, and bind needs that root to find the children.
    View root = inflater.inflate(R.layout.activity_sup_apply_forcard, parent, false);
    // Adding the view after inflation attaches it just as attach-true inflation would, but root
    // still refers to the inflated view rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate. The tree must hold every id
   * below with a view of the matching type, and the root must be a RelativeLayout.
   */
  @NonNull
  public static ActivitySupApplyForcardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below, with id still
    // holding the id that failed. Reaching the return inside the block means every lookup passed.
    // Example: if supp_applyfor_idno is absent, the first eight lookups pass, id equals
    // R.id.supp_applyfor_idno at the break, and the message names that resource.
    missingId: {
      id = R.id.supp_appl_name_layout;
      // The lookup searches beneath rootView. A view with this id but the wrong type passes the
      // null check yet fails with ClassCastException at this assignment.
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

      // R field names follow the resource ids exactly, so this mixed-case id must keep its
      // spelling for the reference to resolve.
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

      // Last lookup: once it passes, nothing else stands between the collected views and the
      // constructor.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root cast runs only after all lookups. A root that is not a RelativeLayout fails here
      // with ClassCastException, not with the missing-view message.
      return new ActivitySupApplyForcardBinding((RelativeLayout) rootView, suppApplNameLayout,
          suppApplyforAddAddressess, suppApplyforAddreessLayout, suppApplyforAllocationMoney,
          suppApplyforCardholderfamily, suppApplyforCheckIamgebtn,
          suppApplyforDetailAddresslayout, suppApplyforDetailaddress, suppApplyforIdno,
          suppApplyforImagLeftDelete, suppApplyforImagLeftShow, suppApplyforImagRighshow,
          suppApplyforImagRightDelete, suppApplyforMasterPhonenumber, suppApplyforMessgeCode,
          suppApplyforNamePhonenumber, suppApplyforProtocol, suppApplyforSendMessagebtn,
          suppApplyforSuphonenumber, suppApplyforUploadLayout, suppApplyforUserPhonenumber,
          suppSelectidnotType, suppShowIdnotype, suppShowImagelayout, suppSubmitApplyfor,
          suppUpdatephoto, suppUserAgreementCheckArea, textView1);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. This local may share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor was never reached, so no partial binding exists when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
