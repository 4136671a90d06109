/*
 * Wraps the inflated header_modify_add_linked_member layout and holds a typed reference to each of
 * its views, so callers need no repeated lookups. There are two ways in. A caller can inflate,
 * which builds the view tree and then hands it to bind, or can call bind on a tree that already
 * exists. bind looks up every child by id in a fixed order and builds the binding only once all of
 * them are found. If any view is absent, it throws an exception naming the first missing id
 * instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class HeaderModifyAddLinkedMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root view to that type before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bTitleEnd;

  @NonNull
  public final AppCompatButton btnBirthday;

  @NonNull
  public final AppCompatImageButton btnLinkedMemberOcr;

  @NonNull
  public final AppCompatEditText edtCertificateNo;

  @NonNull
  public final AppCompatEditText edtName;

  /**
   * A ConstraintLayout Group holds no content of its own. It references other views in the layout,
   * so setting its visibility applies to all of them together.
   */
  @NonNull
  public final Group gMemberNo;

  @NonNull
  public final AppCompatRadioButton rbFemale;

  @NonNull
  public final AppCompatTextView tvBirthdayTitle;

  @NonNull
  public final TextDrawableView tvCertificate;

  @NonNull
  public final AppCompatTextView tvCertificateNoTitle;

  @NonNull
  public final AppCompatTextView tvCertificateTitle;

  /**
   * Typed as a radio button despite its tv prefix. The field type follows the view class that bind
   * expects under R.id.tv_gender, so only radio-button methods apply here.
   */
  @NonNull
  public final AppCompatRadioButton tvGender;

  @NonNull
  public final AppCompatTextView tvGenderTitle;

  @NonNull
  public final AppCompatTextView tvMemberNo;

  @NonNull
  public final AppCompatTextView tvMemberNoTitle;

  @NonNull
  public final AppCompatTextView tvNameTitle;

  @NonNull
  public final TextDrawableView tvRelationship;

  @NonNull
  public final AppCompatTextView tvRelationshipTitle;

  /**
   * The v-prefixed fields are plain View references. Only View methods are available on them
   * unless a caller casts them.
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
  public final View vMemberNo;

  @NonNull
  public final View vName;

  @NonNull
  public final View vRelationship;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup has
   * succeeded. This is why none of the final fields can hold null, and why each field stays fixed
   * to the tree it was bound from.
   */
  private HeaderModifyAddLinkedMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bTitleEnd, @NonNull AppCompatButton btnBirthday,
      @NonNull AppCompatImageButton btnLinkedMemberOcr, @NonNull AppCompatEditText edtCertificateNo,
      @NonNull AppCompatEditText edtName, @NonNull Group gMemberNo,
      @NonNull AppCompatRadioButton rbFemale, @NonNull AppCompatTextView tvBirthdayTitle,
      @NonNull TextDrawableView tvCertificate, @NonNull AppCompatTextView tvCertificateNoTitle,
      @NonNull AppCompatTextView tvCertificateTitle, @NonNull AppCompatRadioButton tvGender,
      @NonNull AppCompatTextView tvGenderTitle, @NonNull AppCompatTextView tvMemberNo,
      @NonNull AppCompatTextView tvMemberNoTitle, @NonNull AppCompatTextView tvNameTitle,
      @NonNull TextDrawableView tvRelationship, @NonNull AppCompatTextView tvRelationshipTitle,
      @NonNull View vBirthday, @NonNull View vCertificate, @NonNull View vCertificateNo,
      @NonNull View vGender, @NonNull View vMemberNo, @NonNull View vName,
      @NonNull View vRelationship) {
    this.rootView = rootView;
    this.bTitleEnd = bTitleEnd;
    this.btnBirthday = btnBirthday;
    this.btnLinkedMemberOcr = btnLinkedMemberOcr;
    this.edtCertificateNo = edtCertificateNo;
    this.edtName = edtName;
    this.gMemberNo = gMemberNo;
    this.rbFemale = rbFemale;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvCertificate = tvCertificate;
    this.tvCertificateNoTitle = tvCertificateNoTitle;
    this.tvCertificateTitle = tvCertificateTitle;
    this.tvGender = tvGender;
    this.tvGenderTitle = tvGenderTitle;
    this.tvMemberNo = tvMemberNo;
    this.tvMemberNoTitle = tvMemberNoTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvRelationship = tvRelationship;
    this.tvRelationshipTitle = tvRelationshipTitle;
    this.vBirthday = vBirthday;
    this.vCertificate = vCertificate;
    this.vCertificateNo = vCertificateNo;
    this.vGender = vGender;
    this.vMemberNo = vMemberNo;
    this.vName = vName;
    this.vRelationship = vRelationship;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, which is the outermost view of the layout and the one
    // a caller adds to a hierarchy or sets as content.
    return rootView;
  }

  @NonNull
  public static HeaderModifyAddLinkedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. With a null parent, LayoutInflater does not apply layout
    // parameters to the root, so the caller must supply them when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderModifyAddLinkedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater itself never attaches the view. With attaching on,
    // LayoutInflater returns the parent rather than the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.header_modify_add_linked_member, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be a non-null group, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // Inflation only builds the tree; bind is what resolves the child views and either returns a
    // complete binding or throws.
    return bind(root);
  }

  @NonNull
  public static HeaderModifyAddLinkedMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each null check breaks out of this labeled block and skips the return, while id still holds
    // the lookup that failed. Reaching the end of the block therefore means every view was found.
    // For example, if edt_name is absent, the lookups from b_title_end through edt_certificate_no
    // succeed, id is then set to R.id.edt_name, the check breaks, and the error below names that
    // resource.
    missingId: {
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

      id = R.id.g_member_no;
      Group gMemberNo = ViewBindings.findChildViewById(rootView, id);
      if (gMemberNo == null) {
        break missingId;
      }

      id = R.id.rb_female;
      AppCompatRadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      AppCompatTextView tvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_certificate;
      TextDrawableView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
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

      id = R.id.tv_member_no;
      AppCompatTextView tvMemberNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNo == null) {
        break missingId;
      }

      id = R.id.tv_member_no_title;
      AppCompatTextView tvMemberNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      AppCompatTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      TextDrawableView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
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

      id = R.id.v_member_no;
      View vMemberNo = ViewBindings.findChildViewById(rootView, id);
      if (vMemberNo == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type causes a
      // ClassCastException here even when every child lookup has succeeded.
      return new HeaderModifyAddLinkedMemberBinding((ConstraintLayout) rootView, bTitleEnd,
          btnBirthday, btnLinkedMemberOcr, edtCertificateNo, edtName, gMemberNo, rbFemale,
          tvBirthdayTitle, tvCertificate, tvCertificateNoTitle, tvCertificateTitle, tvGender,
          tvGenderTitle, tvMemberNo, tvMemberNoTitle, tvNameTitle, tvRelationship,
          tvRelationshipTitle, vBirthday, vCertificate, vCertificateNo, vGender, vMemberNo, vName,
          vRelationship);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a required view is absent from the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
