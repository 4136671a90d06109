/*
 * Turns the home_photograph_claims layout into a holder of ten typed child views plus its
 * RelativeLayout root. inflate expands the layout detached, optionally adds it to the parent, and
 * calls bind. bind resolves every required id in a fixed order and builds the object only once all
 * ten are found. The fields are final and set once in the private constructor, so a binding always
 * refers to the views of the single inflation it came from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class HomePhotographClaimsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final TextView claimsBalances;

  @NonNull
  public final RelativeLayout hintView;

  /**
   * The three CardView fields use the androidx.cardview class, so the layout must use that class
   * for these ids or bind throws ClassCastException.
   */
  @NonNull
  public final CardView homeClaimsProgress;

  @NonNull
  public final CardView homePhotographUploading;

  @NonNull
  public final CardView homeProblemRecord;

  @NonNull
  public final ImageView ivErrorCaseRed;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final TextView tvTips;

  private HomePhotographClaimsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContactUs, @NonNull TextView claimsBalances,
      @NonNull RelativeLayout hintView, @NonNull CardView homeClaimsProgress,
      @NonNull CardView homePhotographUploading, @NonNull CardView homeProblemRecord,
      @NonNull ImageView ivErrorCaseRed, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout layoutTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.claimsBalances = claimsBalances;
    this.hintView = hintView;
    this.homeClaimsProgress = homeClaimsProgress;
    this.homePhotographUploading = homePhotographUploading;
    this.homeProblemRecord = homeProblemRecord;
    this.ivErrorCaseRed = ivErrorCaseRed;
    this.ivRightArrow = ivRightArrow;
    this.layoutTips = layoutTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePhotographClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params. Attaching through addView afterwards keeps
   * the returned view equal to the layout root rather than parent, which the cast in bind depends
   * on. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static HomePhotographClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_photograph_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides the error: id is overwritten before each search. For example, when both
   * hint_view and tv_tips are absent, the block breaks at hint_view and that name goes into the
   * NullPointerException message.
   */
  @NonNull
  public static HomePhotographClaimsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_contact_us;
      Button btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.claims_balances;
      TextView claimsBalances = ViewBindings.findChildViewById(rootView, id);
      if (claimsBalances == null) {
        break missingId;
      }

      id = R.id.hint_view;
      RelativeLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.home_claims_progress;
      CardView homeClaimsProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeClaimsProgress == null) {
        break missingId;
      }

      id = R.id.home_photograph_uploading;
      CardView homePhotographUploading = ViewBindings.findChildViewById(rootView, id);
      if (homePhotographUploading == null) {
        break missingId;
      }

      id = R.id.home_problem_record;
      CardView homeProblemRecord = ViewBindings.findChildViewById(rootView, id);
      if (homeProblemRecord == null) {
        break missingId;
      }

      id = R.id.iv_error_case_red;
      ImageView ivErrorCaseRed = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorCaseRed == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root view itself to be
      // a RelativeLayout.
      return new HomePhotographClaimsBinding((RelativeLayout) rootView, btnContactUs, claimsBalances,
          hintView, homeClaimsProgress, homePhotographUploading, homeProblemRecord, ivErrorCaseRed,
          ivRightArrow, layoutTips, tvTips);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
