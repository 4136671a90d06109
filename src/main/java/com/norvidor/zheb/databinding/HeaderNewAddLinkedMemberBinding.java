/*
 * Holds typed references to the views of the header_new_add_linked_member layout, so callers never
 * search by id themselves. An instance comes from either inflate overload, which inflates the
 * layout and passes its root to bind, or from calling bind directly on a root that is already
 * inflated. bind looks up each required child by id in field order and throws a
 * NullPointerException naming the first id it cannot find. As a result, a returned binding has
 * every field non-null. The root must be a ConstraintLayout, and no reference changes after
 * construction.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

/**
 * Instances are fixed holders: every view field is final and public, and each is set exactly once.
 */
public final class HeaderNewAddLinkedMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier lines up with the furthest edge of the views it references and
   * draws nothing of its own.
   */
  @NonNull
  public final Barrier bTitleEnd;

  @NonNull
  public final AppCompatButton btnBirthday;

  @NonNull
  public final AppCompatImageButton btnLinkedMemberOcr;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatEditText edtCertificateNo;

  @NonNull
  public final AppCompatEditText edtName;

  /**
   * A ConstraintLayout Group passes visibility and elevation changes to every view it references,
   * so a single call shows or hides that whole set.
   */
  @NonNull
  public final Group gFamilyQuick;

  @NonNull
  public final AppCompatRadioButton rbFemale;

  /**
   * A RecyclerView shows no items until the caller gives it a layout manager and an adapter; the
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rvFamily;

  @NonNull
  public final AppCompatSpinner spCertificate;

  @NonNull
  public final AppCompatSpinner spRelationship;

  @NonNull
  public final AppCompatTextView tvAdditionLimitTip;

  @NonNull
  public final AppCompatTextView tvBirthdayTitle;

  @NonNull
  public final AppCompatTextView tvCertificateNoTitle;

  @NonNull
  public final AppCompatTextView tvCertificateTitle;

  @NonNull
  public final AppCompatTextView tvChooseFamilyTips;

  @NonNull
  public final TextDrawableView tvFamilyInfoTitle;

  /**
   * Despite the tv prefix, this field is typed as a radio button. The view under tv_gender must
   * therefore be an AppCompatRadioButton or a subclass, or the typed lookup in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton tvGender;

  @NonNull
  public final AppCompatTextView tvGenderTitle;

  @NonNull
  public final AppCompatTextView tvNameTitle;

  @NonNull
  public final AppCompatTextView tvRelationshipTitle;

  /**
   * These plain View fields offer no widget-specific API, so callers use only View methods on
   * them, such as visibility or click listeners.
   */
  @NonNull
  public final View vBirthday;

  @NonNull
  public final View vCertificate;

  @NonNull
  public final View vCertificateNo;

  @NonNull
  public final View vGender;

  @NonNull
  public final View vLineEnd;

  @NonNull
  public final View vName;

  @NonNull
  public final View vRelationship;

  @NonNull
  public final View vTitleAndReset;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view; the
   * parameters follow the same order as the fields.
   */
  private HeaderNewAddLinkedMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bTitleEnd, @NonNull AppCompatButton btnBirthday,
      @NonNull AppCompatImageButton btnLinkedMemberOcr, @NonNull AppCompatButton btnReset,
      @NonNull AppCompatEditText edtCertificateNo, @NonNull AppCompatEditText edtName,
      @NonNull Group gFamilyQuick, @NonNull AppCompatRadioButton rbFemale,
      @NonNull RecyclerView rvFamily, @NonNull AppCompatSpinner spCertificate,
      @NonNull AppCompatSpinner spRelationship, @NonNull AppCompatTextView tvAdditionLimitTip,
      @NonNull AppCompatTextView tvBirthdayTitle, @NonNull AppCompatTextView tvCertificateNoTitle,
      @NonNull AppCompatTextView tvCertificateTitle, @NonNull AppCompatTextView tvChooseFamilyTips,
      @NonNull TextDrawableView tvFamilyInfoTitle, @NonNull AppCompatRadioButton tvGender,
      @NonNull AppCompatTextView tvGenderTitle, @NonNull AppCompatTextView tvNameTitle,
      @NonNull AppCompatTextView tvRelationshipTitle, @NonNull View vBirthday,
      @NonNull View vCertificate, @NonNull View vCertificateNo, @NonNull View vGender,
      @NonNull View vLineEnd, @NonNull View vName, @NonNull View vRelationship,
      @NonNull View vTitleAndReset) {
    // Only references are stored here; no view is created or changed by the constructor.
    this.rootView = rootView;
    this.bTitleEnd = bTitleEnd;
    this.btnBirthday = btnBirthday;
    this.btnLinkedMemberOcr = btnLinkedMemberOcr;
    this.btnReset = btnReset;
    this.edtCertificateNo = edtCertificateNo;
    this.edtName = edtName;
    this.gFamilyQuick = gFamilyQuick;
    this.rbFemale = rbFemale;
    this.rvFamily = rvFamily;
    this.spCertificate = spCertificate;
    this.spRelationship = spRelationship;
    this.tvAdditionLimitTip = tvAdditionLimitTip;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvCertificateNoTitle = tvCertificateNoTitle;
    this.tvCertificateTitle = tvCertificateTitle;
    this.tvChooseFamilyTips = tvChooseFamilyTips;
    this.tvFamilyInfoTitle = tvFamilyInfoTitle;
    this.tvGender = tvGender;
    this.tvGenderTitle = tvGenderTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvRelationshipTitle = tvRelationshipTitle;
    this.vBirthday = vBirthday;
    this.vCertificate = vCertificate;
    this.vCertificateNo = vCertificateNo;
    this.vGender = vGender;
    this.vLineEnd = vLineEnd;
    this.vName = vName;
    this.vRelationship = vRelationship;
    this.vTitleAndReset = vTitleAndReset;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view a caller adds to a container
   * or sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; a container that
   * later adds it without params uses its own defaults.
   */
  @NonNull
  public static HeaderNewAddLinkedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewAddLinkedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs, rather
    // than parent. A non-null parent still lets the inflater build fitting layout params for the
    // root.
    View root = inflater.inflate(R.layout.header_new_add_linked_member, parent, false);
    if (attachToParent) {
      // Adding the root by hand keeps the return value as the layout root. When attachToParent is
      // true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewAddLinkedMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Success returns from inside the labelled block, so the code after it runs only after a break
    // with id set.
    missingId: {
      // Lookups run in field order, so when several views are absent the message names the
      // earliest one. For example, with b_title_end present and btn_birthday absent, id still
      // holds R.id.btn_birthday at the break.
      id = R.id.b_title_end;
      Barrier bTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (bTitleEnd == null) {
        break missingId;
      }

      id = R.id.btn_birthday;
      AppCompatButton btnBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.btn_linked_member_ocr;
      AppCompatImageButton btnLinkedMemberOcr = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkedMemberOcr == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.edt_certificate_no;
      AppCompatEditText edtCertificateNo = ViewBindings.findChildViewById(rootView, id);
      if (edtCertificateNo == null) {
        break missingId;
      }

      id = R.id.edt_name;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.g_family_quick;
      Group gFamilyQuick = ViewBindings.findChildViewById(rootView, id);
      if (gFamilyQuick == null) {
        break missingId;
      }

      id = R.id.rb_female;
      AppCompatRadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rv_family;
      RecyclerView rvFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvFamily == null) {
        break missingId;
      }

      id = R.id.sp_certificate;
      AppCompatSpinner spCertificate = ViewBindings.findChildViewById(rootView, id);
      if (spCertificate == null) {
        break missingId;
      }

      id = R.id.sp_relationship;
      AppCompatSpinner spRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spRelationship == null) {
        break missingId;
      }

      id = R.id.tv_addition_limit_tip;
      AppCompatTextView tvAdditionLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionLimitTip == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      AppCompatTextView tvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_certificate_no_title;
      AppCompatTextView tvCertificateNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_certificate_title;
      AppCompatTextView tvCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_family_tips;
      AppCompatTextView tvChooseFamilyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFamilyTips == null) {
        break missingId;
      }

      id = R.id.tv_family_info_title;
      TextDrawableView tvFamilyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppCompatRadioButton tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_title;
      AppCompatTextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      AppCompatTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_relationship_title;
      AppCompatTextView tvRelationshipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipTitle == null) {
        break missingId;
      }

      id = R.id.v_birthday;
      View vBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vBirthday == null) {
        break missingId;
      }

      id = R.id.v_certificate;
      View vCertificate = ViewBindings.findChildViewById(rootView, id);
      if (vCertificate == null) {
        break missingId;
      }

      id = R.id.v_certificate_no;
      View vCertificateNo = ViewBindings.findChildViewById(rootView, id);
      if (vCertificateNo == null) {
        break missingId;
      }

      id = R.id.v_gender;
      View vGender = ViewBindings.findChildViewById(rootView, id);
      if (vGender == null) {
        break missingId;
      }

      id = R.id.v_line_end;
      View vLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (vLineEnd == null) {
        break missingId;
      }

      id = R.id.v_name;
      View vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.v_relationship;
      View vRelationship = ViewBindings.findChildViewById(rootView, id);
      if (vRelationship == null) {
        break missingId;
      }

      id = R.id.v_title_and_reset;
      View vTitleAndReset = ViewBindings.findChildViewById(rootView, id);
      if (vTitleAndReset == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed; the cast throws a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new HeaderNewAddLinkedMemberBinding((ConstraintLayout) rootView, bTitleEnd,
          btnBirthday, btnLinkedMemberOcr, btnReset, edtCertificateNo, edtName, gFamilyQuick,
          rbFemale, rvFamily, spCertificate, spRelationship, tvAdditionLimitTip, tvBirthdayTitle,
          tvCertificateNoTitle, tvCertificateTitle, tvChooseFamilyTips, tvFamilyInfoTitle, tvGender,
          tvGenderTitle, tvNameTitle, tvRelationshipTitle, vBirthday, vCertificate, vCertificateNo,
          vGender, vLineEnd, vName, vRelationship, vTitleAndReset);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message can be
    // read. It throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resource name appended after
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
