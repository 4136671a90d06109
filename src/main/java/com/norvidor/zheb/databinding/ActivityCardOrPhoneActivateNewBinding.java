/*
 * Holds typed references to the views of the activity_card_or_phone_activate_new layout, so
 * callers reach each view through a final field instead of doing their own lookups. Both inflate
 * overloads inflate that layout and hand the root to bind, and bind can also be called directly on
 * a view inflated elsewhere. bind looks up all 38 child views in a fixed order, stops at the first
 * one not found and throws with that view's resource name, so a binding object exists only when
 * every view was found. The root must be a LinearLayout, and getRoot returns that same object.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.CountDownButton;
import com.belvodor.lib.ui.widget.TextDrawableView;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvidor.base_ui.widgets.ImageViewWithDelLayout;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ClearableEditText;

public final class ActivityCardOrPhoneActivateNewBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout; unlike the child views it
   * is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and is assigned once in the constructor from a lookup that
   * was checked for null, so none of them is null on a constructed binding.
   */
  @NonNull
  public final AppCompatButton activationButton;

  @NonNull
  public final RelativeLayout activeSafety;

  @NonNull
  public final CountDownButton btnSendVerfyCode;

  @NonNull
  public final LinearLayoutCompat clCardActiveRoot;

  @NonNull
  public final ClearableEditText ecardNo;

  /**
   * editCvv, editNewPassword and editNowPassword share the SecurityEditText type, so only the ids
   * they were found under decide which view lands in which field.
   */
  @NonNull
  public final SecurityEditText editCvv;

  @NonNull
  public final ClearableEditText editIdCard;

  @NonNull
  public final AppCompatEditText editMobile;

  @NonNull
  public final SecurityEditText editNewPassword;

  @NonNull
  public final SecurityEditText editNowPassword;

  @NonNull
  public final AppCompatTextView editPasswordLable;

  @NonNull
  public final AppCompatEditText editVerifyCode;

  /**
   * The four ImageViewWithDelLayout fields share one type and differ only by the id each was found
   * under, so the layout ids alone decide which view lands in which field.
   */
  @NonNull
  public final ImageViewWithDelLayout idlIdBack;

  @NonNull
  public final ImageViewWithDelLayout idlIdFront;

  @NonNull
  public final ImageViewWithDelLayout idlIdHold1;

  @NonNull
  public final ImageViewWithDelLayout idlIdHold2;

  @NonNull
  public final AppCompatTextView initPasswordLable;

  @NonNull
  public final LinearLayoutCompat layoutReg;

  @NonNull
  public final LinearLayoutCompat layoutSign;

  @NonNull
  public final ConstraintLayout llIdTitle;

  @NonNull
  public final RelativeLayout llName;

  @NonNull
  public final CheckBox registerAgreeCheckbox;

  @NonNull
  public final LinearLayoutCompat registerAgreeCheckboxLayout;

  /**
   * registerAgreeCheckbox and registerPasswordVisible are both CheckBox fields and, like the image
   * fields, are told apart only by their ids.
   */
  @NonNull
  public final CheckBox registerPasswordVisible;

  @NonNull
  public final TextView registerPromise;

  @NonNull
  public final ConstraintLayout rlHoldCertification;

  /**
   * Bound only as a view: this class sets no adapter or layout manager on it, so that is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView rvActiveRelationship;

  @NonNull
  public final MaterialToolbar tlCardActivate;

  @NonNull
  public final AppCompatTextView tvHoldPhotoTitle;

  @NonNull
  public final AppCompatTextView tvHoldTips;

  @NonNull
  public final AppCompatTextView tvIdIntro;

  @NonNull
  public final AppCompatTextView tvIdPhotoTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextDrawableView tvReged;

  @NonNull
  public final AppCompatTextView tvSignTitle;

  @NonNull
  public final TextDrawableView tvSigned;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final RelativeLayout vVerifyCode;

  /**
   * Private, so instances come only from bind, which passes views it has already checked. Many
   * parameters share a type, so the argument order in bind must follow this parameter list
   * exactly; a swapped pair of same-typed views would still compile.
   */
  private ActivityCardOrPhoneActivateNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton activationButton, @NonNull RelativeLayout activeSafety,
      @NonNull CountDownButton btnSendVerfyCode, @NonNull LinearLayoutCompat clCardActiveRoot,
      @NonNull ClearableEditText ecardNo, @NonNull SecurityEditText editCvv,
      @NonNull ClearableEditText editIdCard, @NonNull AppCompatEditText editMobile,
      @NonNull SecurityEditText editNewPassword, @NonNull SecurityEditText editNowPassword,
      @NonNull AppCompatTextView editPasswordLable, @NonNull AppCompatEditText editVerifyCode,
      @NonNull ImageViewWithDelLayout idlIdBack, @NonNull ImageViewWithDelLayout idlIdFront,
      @NonNull ImageViewWithDelLayout idlIdHold1, @NonNull ImageViewWithDelLayout idlIdHold2,
      @NonNull AppCompatTextView initPasswordLable, @NonNull LinearLayoutCompat layoutReg,
      @NonNull LinearLayoutCompat layoutSign, @NonNull ConstraintLayout llIdTitle,
      @NonNull RelativeLayout llName, @NonNull CheckBox registerAgreeCheckbox,
      @NonNull LinearLayoutCompat registerAgreeCheckboxLayout,
      @NonNull CheckBox registerPasswordVisible, @NonNull TextView registerPromise,
      @NonNull ConstraintLayout rlHoldCertification, @NonNull RecyclerView rvActiveRelationship,
      @NonNull MaterialToolbar tlCardActivate, @NonNull AppCompatTextView tvHoldPhotoTitle,
      @NonNull AppCompatTextView tvHoldTips, @NonNull AppCompatTextView tvIdIntro,
      @NonNull AppCompatTextView tvIdPhotoTitle, @NonNull AppCompatTextView tvName,
      @NonNull TextDrawableView tvReged, @NonNull AppCompatTextView tvSignTitle,
      @NonNull TextDrawableView tvSigned, @NonNull AppCompatTextView tvUserName,
      @NonNull RelativeLayout vVerifyCode) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on
    // bind.
    this.rootView = rootView;
    this.activationButton = activationButton;
    this.activeSafety = activeSafety;
    this.btnSendVerfyCode = btnSendVerfyCode;
    this.clCardActiveRoot = clCardActiveRoot;
    this.ecardNo = ecardNo;
    this.editCvv = editCvv;
    this.editIdCard = editIdCard;
    this.editMobile = editMobile;
    this.editNewPassword = editNewPassword;
    this.editNowPassword = editNowPassword;
    this.editPasswordLable = editPasswordLable;
    this.editVerifyCode = editVerifyCode;
    this.idlIdBack = idlIdBack;
    this.idlIdFront = idlIdFront;
    this.idlIdHold1 = idlIdHold1;
    this.idlIdHold2 = idlIdHold2;
    this.initPasswordLable = initPasswordLable;
    this.layoutReg = layoutReg;
    this.layoutSign = layoutSign;
    this.llIdTitle = llIdTitle;
    this.llName = llName;
    this.registerAgreeCheckbox = registerAgreeCheckbox;
    this.registerAgreeCheckboxLayout = registerAgreeCheckboxLayout;
    this.registerPasswordVisible = registerPasswordVisible;
    this.registerPromise = registerPromise;
    this.rlHoldCertification = rlHoldCertification;
    this.rvActiveRelationship = rvActiveRelationship;
    this.tlCardActivate = tlCardActivate;
    this.tvHoldPhotoTitle = tvHoldPhotoTitle;
    this.tvHoldTips = tvHoldTips;
    this.tvIdIntro = tvIdIntro;
    this.tvIdPhotoTitle = tvIdPhotoTitle;
    this.tvName = tvName;
    this.tvReged = tvReged;
    this.tvSignTitle = tvSignTitle;
    this.tvSigned = tvSigned;
    this.tvUserName = tvUserName;
    this.vVerifyCode = vVerifyCode;
  }

  /**
   * Returns the view given to bind without a new lookup; after inflate with attachToParent true
   * this is the child that was added, not parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing; where it goes is up to the caller.
   */
  @NonNull
  public static ActivityCardOrPhoneActivateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with attachToParent false keeps the null parent from ever reaching addView.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so parent can supply layout params for
   * the root without the inflater attaching it; attaching is done separately below. When
   * attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityCardOrPhoneActivateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation runs before any lookup, so a layout lacking one of the required ids still inflates
    // in full and fails only inside bind.
    View root = inflater.inflate(R.layout.activity_card_or_phone_activate_new, parent, false);
    // The root is added before bind runs, so if bind throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, never parent, so getRoot refers to the layout's own
    // top view.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout's ids, not only one inflated by this class.
   * The lookups run in a fixed order and stop at the first null, so only that id is reported: with
   * both ecard_no and edit_cvv absent, the message names ecard_no and edit_cvv is never looked up.
   */
  @NonNull
  public static ActivityCardOrPhoneActivateNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block to the error path after it; the return at
    // the end of the block is the only way out of bind without an exception.
    missingId: {
      id = R.id.activation_button;
      // findChildViewById searches the views under rootView and is generic, so its result is cast
      // to the declared type on assignment; a view found under this id but of another class throws
      // ClassCastException here instead of taking the null path.
      AppCompatButton activationButton = ViewBindings.findChildViewById(rootView, id);
      if (activationButton == null) {
        break missingId;
      }

      id = R.id.active_safety;
      RelativeLayout activeSafety = ViewBindings.findChildViewById(rootView, id);
      if (activeSafety == null) {
        break missingId;
      }

      id = R.id.btn_send_verfy_code;
      CountDownButton btnSendVerfyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerfyCode == null) {
        break missingId;
      }

      id = R.id.cl_card_active_root;
      LinearLayoutCompat clCardActiveRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCardActiveRoot == null) {
        break missingId;
      }

      id = R.id.ecard_no;
      ClearableEditText ecardNo = ViewBindings.findChildViewById(rootView, id);
      if (ecardNo == null) {
        break missingId;
      }

      id = R.id.edit_cvv;
      SecurityEditText editCvv = ViewBindings.findChildViewById(rootView, id);
      if (editCvv == null) {
        break missingId;
      }

      id = R.id.edit_id_card;
      ClearableEditText editIdCard = ViewBindings.findChildViewById(rootView, id);
      if (editIdCard == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      AppCompatEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      SecurityEditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_now_password;
      SecurityEditText editNowPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNowPassword == null) {
        break missingId;
      }

      id = R.id.edit_password_lable;
      AppCompatTextView editPasswordLable = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordLable == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      AppCompatEditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.idl_id_back;
      ImageViewWithDelLayout idlIdBack = ViewBindings.findChildViewById(rootView, id);
      if (idlIdBack == null) {
        break missingId;
      }

      id = R.id.idl_id_front;
      ImageViewWithDelLayout idlIdFront = ViewBindings.findChildViewById(rootView, id);
      if (idlIdFront == null) {
        break missingId;
      }

      id = R.id.idl_id_hold_1;
      ImageViewWithDelLayout idlIdHold1 = ViewBindings.findChildViewById(rootView, id);
      if (idlIdHold1 == null) {
        break missingId;
      }

      id = R.id.idl_id_hold_2;
      ImageViewWithDelLayout idlIdHold2 = ViewBindings.findChildViewById(rootView, id);
      if (idlIdHold2 == null) {
        break missingId;
      }

      id = R.id.init_password_lable;
      AppCompatTextView initPasswordLable = ViewBindings.findChildViewById(rootView, id);
      if (initPasswordLable == null) {
        break missingId;
      }

      id = R.id.layout_reg;
      LinearLayoutCompat layoutReg = ViewBindings.findChildViewById(rootView, id);
      if (layoutReg == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      LinearLayoutCompat layoutSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.ll_id_title;
      ConstraintLayout llIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (llIdTitle == null) {
        break missingId;
      }

      id = R.id.ll_name;
      RelativeLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox;
      CheckBox registerAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox_layout;
      LinearLayoutCompat registerAgreeCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.register_password_visible;
      CheckBox registerPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordVisible == null) {
        break missingId;
      }

      id = R.id.register_promise;
      TextView registerPromise = ViewBindings.findChildViewById(rootView, id);
      if (registerPromise == null) {
        break missingId;
      }

      id = R.id.rl_hold_certification;
      ConstraintLayout rlHoldCertification = ViewBindings.findChildViewById(rootView, id);
      if (rlHoldCertification == null) {
        break missingId;
      }

      id = R.id.rv_active_relationship;
      RecyclerView rvActiveRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveRelationship == null) {
        break missingId;
      }

      id = R.id.tl_card_activate;
      MaterialToolbar tlCardActivate = ViewBindings.findChildViewById(rootView, id);
      if (tlCardActivate == null) {
        break missingId;
      }

      id = R.id.tv_hold_photo_title;
      AppCompatTextView tvHoldPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_hold_tips;
      AppCompatTextView tvHoldTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldTips == null) {
        break missingId;
      }

      id = R.id.tv_id_intro;
      AppCompatTextView tvIdIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIdIntro == null) {
        break missingId;
      }

      id = R.id.tv_id_photo_title;
      AppCompatTextView tvIdPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reged;
      TextDrawableView tvReged = ViewBindings.findChildViewById(rootView, id);
      if (tvReged == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      AppCompatTextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      TextDrawableView tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last of the 38 lookups; passing this check means every field can be filled.
      id = R.id.v_verify_code;
      RelativeLayout vVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (vVerifyCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of another type
      // fails with ClassCastException even when every child is present.
      return new ActivityCardOrPhoneActivateNewBinding((LinearLayout) rootView, activationButton,
          activeSafety, btnSendVerfyCode, clCardActiveRoot, ecardNo, editCvv, editIdCard, editMobile,
          editNewPassword, editNowPassword, editPasswordLable, editVerifyCode, idlIdBack, idlIdFront,
          idlIdHold1, idlIdHold2, initPasswordLable, layoutReg, layoutSign, llIdTitle, llName,
          registerAgreeCheckbox, registerAgreeCheckboxLayout, registerPasswordVisible,
          registerPromise, rlHoldCertification, rvActiveRelationship, tlCardActivate,
          tvHoldPhotoTitle, tvHoldTips, tvIdIntro, tvIdPhotoTitle, tvName, tvReged, tvSignTitle,
          tvSigned, tvUserName, vVerifyCode);
    }
    // By now id holds the one lookup that returned null; getResourceName turns that int into its
    // full package:type/entry name, so the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so bind and both inflate overloads give either a fully filled
    // binding or this exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
