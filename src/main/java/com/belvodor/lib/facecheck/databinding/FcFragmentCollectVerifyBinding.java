/*
 * Binds the fc_fragment_collect_verify layout to ten typed fields under a ConstraintLayout root:
 * two AppCompatButtons, two AppCompatImageViews, a RelativeLayout, four AppCompatTextViews and one
 * plain View. inflate builds the tree and delegates to bind, which is also the entry point for a
 * root inflated elsewhere. bind resolves the ids one after another in field order, and the first
 * absent one ends the search and is reported by name in a NullPointerException. Because the
 * constructor is private, a binding exists only after all ten lookups succeed.
 */
package com.belvodor.lib.facecheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.facecheck.R;

public final class FcFragmentCollectVerifyBinding implements ViewBinding {
  /**
   * rootView is private and read through getRoot. The child fields are public final and fixed once
   * bind returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final AppCompatButton btnReturnHome;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final AppCompatImageView ivVerifyResult;

  @NonNull
  public final RelativeLayout rlIdcard;

  @NonNull
  public final AppCompatTextView tvCustomerService;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVerifying;

  @NonNull
  public final View vTitleLine;

  /**
   * Private so that only bind can construct an instance, and every argument has already passed its
   * null check there.
   */
  private FcFragmentCollectVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull AppCompatButton btnReturnHome,
      @NonNull AppCompatImageView ivProgress, @NonNull AppCompatImageView ivVerifyResult,
      @NonNull RelativeLayout rlIdcard, @NonNull AppCompatTextView tvCustomerService,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvVerifying, @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnReturnHome = btnReturnHome;
    this.ivProgress = ivProgress;
    this.ivVerifyResult = ivVerifyResult;
    this.rlIdcard = rlIdcard;
    this.tvCustomerService = tvCustomerService;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvVerifying = tvVerifying;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcFragmentCollectVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcFragmentCollectVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching is deferred. The addView below runs only
    // for a true flag and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fc_fragment_collect_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcFragmentCollectVerifyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_retry;
      // ViewBindings.findChildViewById searches the root's descendants, so the root's own id
      // cannot satisfy any of these lookups.
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_return_home;
      AppCompatButton btnReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnHome == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      AppCompatImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_verify_result;
      AppCompatImageView ivVerifyResult = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyResult == null) {
        break missingId;
      }

      id = R.id.rl_idcard;
      RelativeLayout rlIdcard = ViewBindings.findChildViewById(rootView, id);
      if (rlIdcard == null) {
        break missingId;
      }

      // Example: if btn_retry through rl_idcard are present and tv_customer_service is absent, id
      // ends as R.id.tv_customer_service. tv_title and the later ids are then never checked.
      id = R.id.tv_customer_service;
      AppCompatTextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_verifying;
      AppCompatTextView tvVerifying = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifying == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      // Typed as a plain View, so any widget class carrying v_title_line passes.
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // before the binding is built.
      return new FcFragmentCollectVerifyBinding((ConstraintLayout) rootView, btnRetry, btnReturnHome,
          ivProgress, ivVerifyResult, rlIdcard, tvCustomerService, tvTitle, tvUserName, tvVerifying,
          vTitleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
