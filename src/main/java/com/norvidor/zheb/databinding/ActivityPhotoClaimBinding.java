/*
 * Wraps the views of the photo-claim screen layout in one object with a typed, non-null field per
 * view. Both inflate overloads inflate R.layout.activity_photo_claim and pass its root to bind.
 * bind looks up each required child by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. If a lookup fails, it throws a NullPointerException naming the id
 * that failed. The fields are assigned once in the constructor and never change, so there is no
 * other shared state.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Instances exist only through bind, because the constructor is private, so every field of an
 * instance refers to a view that bind found.
 */
public final class ActivityPhotoClaimBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same object as clPhotoclaimRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bClaim;

  @NonNull
  public final AppCompatButton btnCheckRecord;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatButton btnNextStep;

  @NonNull
  public final AppCompatButton btnStash;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clAgreement;

  /**
   * This view is not looked up as a child; bind fills it by casting the root view passed in.
   */
  @NonNull
  public final ConstraintLayout clPhotoclaimRoot;

  @NonNull
  public final Group gAgreement;

  @NonNull
  public final Group gUploadSuccessful;

  @NonNull
  public final AppCompatImageView ivSuccessful;

  @NonNull
  public final NestedScrollView nsvInfo;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvCheckInfo;

  @NonNull
  public final RecyclerView rvClaimImage;

  @NonNull
  public final RecyclerView rvMedicalPhotoclaim;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final Toolbar tlPhotoclaim;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvClaimApplyTime;

  @NonNull
  public final AppCompatTextView tvClaimApplyTimeTitle;

  @NonNull
  public final AppCompatTextView tvClaimCaseNo;

  @NonNull
  public final AppCompatTextView tvClaimCaseNoTitle;

  @NonNull
  public final AppCompatTextView tvClaimHint;

  @NonNull
  public final AppCompatTextView tvSuccessTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBgAgreement;

  @NonNull
  public final View vBgBottom;

  @NonNull
  public final View vUploadSuccess;

  /**
   * Each argument is stored unchanged, and bind supplies them in the same order as the fields are
   * declared.
   */
  private ActivityPhotoClaimBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bClaim,
      @NonNull AppCompatButton btnCheckRecord, @NonNull AppCompatButton btnCopy,
      @NonNull AppCompatButton btnNextStep, @NonNull AppCompatButton btnStash,
      @NonNull CheckBox cbAgreement, @NonNull ConstraintLayout clAgreement,
      @NonNull ConstraintLayout clPhotoclaimRoot, @NonNull Group gAgreement,
      @NonNull Group gUploadSuccessful, @NonNull AppCompatImageView ivSuccessful,
      @NonNull NestedScrollView nsvInfo, @NonNull RecyclerView rvBasicInfo,
      @NonNull RecyclerView rvCheckInfo, @NonNull RecyclerView rvClaimImage,
      @NonNull RecyclerView rvMedicalPhotoclaim, @NonNull RecyclerView rvProgress,
      @NonNull Toolbar tlPhotoclaim, @NonNull TextView tvAgreement,
      @NonNull AppCompatTextView tvClaimApplyTime, @NonNull AppCompatTextView tvClaimApplyTimeTitle,
      @NonNull AppCompatTextView tvClaimCaseNo, @NonNull AppCompatTextView tvClaimCaseNoTitle,
      @NonNull AppCompatTextView tvClaimHint, @NonNull AppCompatTextView tvSuccessTips,
      @NonNull AppCompatTextView tvTitle, @NonNull View vBgAgreement, @NonNull View vBgBottom,
      @NonNull View vUploadSuccess) {
    this.rootView = rootView;
    this.bClaim = bClaim;
    this.btnCheckRecord = btnCheckRecord;
    this.btnCopy = btnCopy;
    this.btnNextStep = btnNextStep;
    this.btnStash = btnStash;
    this.cbAgreement = cbAgreement;
    this.clAgreement = clAgreement;
    this.clPhotoclaimRoot = clPhotoclaimRoot;
    this.gAgreement = gAgreement;
    this.gUploadSuccessful = gUploadSuccessful;
    this.ivSuccessful = ivSuccessful;
    this.nsvInfo = nsvInfo;
    this.rvBasicInfo = rvBasicInfo;
    this.rvCheckInfo = rvCheckInfo;
    this.rvClaimImage = rvClaimImage;
    this.rvMedicalPhotoclaim = rvMedicalPhotoclaim;
    this.rvProgress = rvProgress;
    this.tlPhotoclaim = tlPhotoclaim;
    this.tvAgreement = tvAgreement;
    this.tvClaimApplyTime = tvClaimApplyTime;
    this.tvClaimApplyTimeTitle = tvClaimApplyTimeTitle;
    this.tvClaimCaseNo = tvClaimCaseNo;
    this.tvClaimCaseNoTitle = tvClaimCaseNoTitle;
    this.tvClaimHint = tvClaimHint;
    this.tvSuccessTips = tvSuccessTips;
    this.tvTitle = tvTitle;
    this.vBgAgreement = vBgAgreement;
    this.vBgBottom = vBgBottom;
    this.vUploadSuccess = vUploadSuccess;
  }

  /**
   * Returns the exact ConstraintLayout that was handed to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_* attributes take effect only once a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so LayoutInflater returns the layout's own root rather
    // than the parent; bind needs that root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_photo_claim, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoClaimBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup breaks out of the block it still holds that
    // view's id for the error message.
    int id;
    // Each null lookup breaks out of this labelled block, which skips the return and falls through
    // to the throw; the first missing view therefore stops all later lookups.
    missingId: {
      id = R.id.b_claim;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type at assignment, so a view with a matching id but the wrong class
      // raises ClassCastException instead of being reported as missing.
      Barrier bClaim = ViewBindings.findChildViewById(rootView, id);
      if (bClaim == null) {
        break missingId;
      }

      id = R.id.btn_check_record;
      AppCompatButton btnCheckRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckRecord == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      AppCompatButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_stash;
      AppCompatButton btnStash = ViewBindings.findChildViewById(rootView, id);
      if (btnStash == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      // The cast runs after the first seven lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException even though the later lookups never ran.
      ConstraintLayout clPhotoclaimRoot = (ConstraintLayout) rootView;

      id = R.id.g_agreement;
      Group gAgreement = ViewBindings.findChildViewById(rootView, id);
      if (gAgreement == null) {
        break missingId;
      }

      id = R.id.g_upload_successful;
      Group gUploadSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (gUploadSuccessful == null) {
        break missingId;
      }

      id = R.id.iv_successful;
      AppCompatImageView ivSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessful == null) {
        break missingId;
      }

      id = R.id.nsv_info;
      NestedScrollView nsvInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsvInfo == null) {
        break missingId;
      }

      id = R.id.rv_basic_info;
      RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicInfo == null) {
        break missingId;
      }

      id = R.id.rv_check_info;
      RecyclerView rvCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckInfo == null) {
        break missingId;
      }

      id = R.id.rv_claim_image;
      RecyclerView rvClaimImage = ViewBindings.findChildViewById(rootView, id);
      if (rvClaimImage == null) {
        break missingId;
      }

      id = R.id.rv_medical_photoclaim;
      RecyclerView rvMedicalPhotoclaim = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicalPhotoclaim == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tl_photoclaim;
      Toolbar tlPhotoclaim = ViewBindings.findChildViewById(rootView, id);
      if (tlPhotoclaim == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_claim_apply_time;
      AppCompatTextView tvClaimApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_claim_apply_time_title;
      AppCompatTextView tvClaimApplyTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimApplyTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_claim_case_no;
      AppCompatTextView tvClaimCaseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimCaseNo == null) {
        break missingId;
      }

      id = R.id.tv_claim_case_no_title;
      AppCompatTextView tvClaimCaseNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimCaseNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_claim_hint;
      AppCompatTextView tvClaimHint = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimHint == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      AppCompatTextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_agreement;
      View vBgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (vBgAgreement == null) {
        break missingId;
      }

      id = R.id.v_bg_bottom;
      View vBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBgBottom == null) {
        break missingId;
      }

      id = R.id.v_upload_success;
      View vUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (vUploadSuccess == null) {
        break missingId;
      }

      // The first argument and clPhotoclaimRoot are the same root object, so both rootView and
      // clPhotoclaimRoot end up pointing at it.
      return new ActivityPhotoClaimBinding((ConstraintLayout) rootView, bClaim, btnCheckRecord,
          btnCopy, btnNextStep, btnStash, cbAgreement, clAgreement, clPhotoclaimRoot, gAgreement,
          gUploadSuccessful, ivSuccessful, nsvInfo, rvBasicInfo, rvCheckInfo, rvClaimImage,
          rvMedicalPhotoclaim, rvProgress, tlPhotoclaim, tvAgreement, tvClaimApplyTime,
          tvClaimApplyTimeTitle, tvClaimCaseNo, tvClaimCaseNoTitle, tvClaimHint, tvSuccessTips,
          tvTitle, vBgAgreement, vBgBottom, vUploadSuccess);
    }
    // Converts the numeric id into its full resource name. For example, if btn_copy is absent, id
    // still equals R.id.btn_copy and the message ends with a name of the form package:id/btn_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
