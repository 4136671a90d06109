/*
 * Gives typed access to 24 ID'd views of the activity_problem_upload layout, under a
 * ConstraintLayout root. The two inflate overloads create the tree and pass it to bind. bind finds
 * each required child by ID, in a fixed order, and builds the holder only when all 24 are present.
 * The first missing ID ends the search, and an exception naming that ID is thrown.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Instances come only from bind, so every public field is non-null once a holder exists.
 */
public final class ActivityProblemUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * Declared as AppCompatButton, unlike the plain Button fields. The view found for this ID must
   * have a compatible type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnFundsToPay;

  @NonNull
  public final Button btnGiveUpToPay;

  @NonNull
  public final Button btnOriginImages;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final ImageView ivBackXy;

  @NonNull
  public final RelativeLayout layoutXyBar;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llErrorReason;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvNew;

  @NonNull
  public final TextView tvApplyDate;

  @NonNull
  public final TextView tvApplyDateTitle;

  @NonNull
  public final TextView tvDivisionNo;

  @NonNull
  public final TextView tvDivisionNoTitle;

  @NonNull
  public final TextView tvErrorReason;

  @NonNull
  public final TextView tvErrorReasonTitle;

  @NonNull
  public final AppCompatTextView tvFundTips;

  @NonNull
  public final TextView tvMainInsuranceMan;

  @NonNull
  public final TextView tvMainInsuranceManTitle;

  @NonNull
  public final AppCompatTextView tvReadTips;

  @NonNull
  public final AppCompatTextView tvUploadMainTitle;

  /**
   * vBgPhoto and vBottom are typed as plain View, so any view class with these IDs matches.
   */
  @NonNull
  public final View vBgPhoto;

  @NonNull
  public final View vBottom;

  /**
   * Private so that only bind can build a holder, after checking each argument for null.
   */
  private ActivityProblemUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull AppCompatButton btnFundsToPay,
      @NonNull Button btnGiveUpToPay, @NonNull Button btnOriginImages,
      @NonNull AppCompatButton btnUpload, @NonNull ImageView ivBackXy,
      @NonNull RelativeLayout layoutXyBar, @NonNull LinearLayout llBasicInfo,
      @NonNull LinearLayout llErrorReason, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvNew, @NonNull TextView tvApplyDate,
      @NonNull TextView tvApplyDateTitle, @NonNull TextView tvDivisionNo,
      @NonNull TextView tvDivisionNoTitle, @NonNull TextView tvErrorReason,
      @NonNull TextView tvErrorReasonTitle, @NonNull AppCompatTextView tvFundTips,
      @NonNull TextView tvMainInsuranceMan, @NonNull TextView tvMainInsuranceManTitle,
      @NonNull AppCompatTextView tvReadTips, @NonNull AppCompatTextView tvUploadMainTitle,
      @NonNull View vBgPhoto, @NonNull View vBottom) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnFundsToPay = btnFundsToPay;
    this.btnGiveUpToPay = btnGiveUpToPay;
    this.btnOriginImages = btnOriginImages;
    this.btnUpload = btnUpload;
    this.ivBackXy = ivBackXy;
    this.layoutXyBar = layoutXyBar;
    this.llBasicInfo = llBasicInfo;
    this.llErrorReason = llErrorReason;
    this.nsv = nsv;
    this.rvNew = rvNew;
    this.tvApplyDate = tvApplyDate;
    this.tvApplyDateTitle = tvApplyDateTitle;
    this.tvDivisionNo = tvDivisionNo;
    this.tvDivisionNoTitle = tvDivisionNoTitle;
    this.tvErrorReason = tvErrorReason;
    this.tvErrorReasonTitle = tvErrorReasonTitle;
    this.tvFundTips = tvFundTips;
    this.tvMainInsuranceMan = tvMainInsuranceMan;
    this.tvMainInsuranceManTitle = tvMainInsuranceManTitle;
    this.tvReadTips = tvReadTips;
    this.tvUploadMainTitle = tvUploadMainTitle;
    this.vBgPhoto = vBgPhoto;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens afterwards
    // through addView, so attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_problem_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the failing
    // view. The error therefore points at the first absent view in this order, even if several are
    // missing.
    missingId: {
      id = R.id.btn_delete;
      // The search looks beneath the root's children, so the root view itself is never matched.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_funds_to_pay;
      AppCompatButton btnFundsToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnFundsToPay == null) {
        break missingId;
      }

      id = R.id.btn_give_up_to_pay;
      Button btnGiveUpToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveUpToPay == null) {
        break missingId;
      }

      id = R.id.btn_origin_images;
      Button btnOriginImages = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginImages == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iv_back_xy;
      ImageView ivBackXy = ViewBindings.findChildViewById(rootView, id);
      if (ivBackXy == null) {
        break missingId;
      }

      id = R.id.layout_xy_bar;
      RelativeLayout layoutXyBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutXyBar == null) {
        break missingId;
      }

      id = R.id.ll_basic_info;
      LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.ll_error_reason;
      LinearLayout llErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (llErrorReason == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_new;
      RecyclerView rvNew = ViewBindings.findChildViewById(rootView, id);
      if (rvNew == null) {
        break missingId;
      }

      id = R.id.tv_apply_date;
      TextView tvApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = R.id.tv_apply_date_title;
      TextView tvApplyDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_division_no;
      TextView tvDivisionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionNo == null) {
        break missingId;
      }

      id = R.id.tv_division_no_title;
      TextView tvDivisionNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_reason;
      TextView tvErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReason == null) {
        break missingId;
      }

      id = R.id.tv_error_reason_title;
      TextView tvErrorReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_fund_tips;
      // tvFundTips, tvReadTips and tvUploadMainTitle must be AppCompatTextView instances, while
      // the other text fields accept any TextView.
      AppCompatTextView tvFundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFundTips == null) {
        break missingId;
      }

      id = R.id.tv_main_insurance_man;
      TextView tvMainInsuranceMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMainInsuranceMan == null) {
        break missingId;
      }

      id = R.id.tv_main_insurance_man_title;
      TextView tvMainInsuranceManTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainInsuranceManTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_tips;
      AppCompatTextView tvReadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTips == null) {
        break missingId;
      }

      id = R.id.tv_upload_main_title;
      AppCompatTextView tvUploadMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMainTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_photo;
      View vBgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vBgPhoto == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException. The argument order must match the private constructor's parameter
      // order, because several parameters share a type and a swap would still compile.
      return new ActivityProblemUploadBinding((ConstraintLayout) rootView, btnDelete, btnFundsToPay,
          btnGiveUpToPay, btnOriginImages, btnUpload, ivBackXy, layoutXyBar, llBasicInfo,
          llErrorReason, nsv, rvNew, tvApplyDate, tvApplyDateTitle, tvDivisionNo, tvDivisionNoTitle,
          tvErrorReason, tvErrorReasonTitle, tvFundTips, tvMainInsuranceMan,
          tvMainInsuranceManTitle, tvReadTips, tvUploadMainTitle, vBgPhoto, vBottom);
    }
    // Example: if v_bottom is the only view missing, id holds R.id.v_bottom, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
