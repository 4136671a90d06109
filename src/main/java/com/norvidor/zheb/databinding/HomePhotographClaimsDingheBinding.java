/*
 * Binds the home_photograph_claims_dinghe layout with the same ten ids and view types that
 * HomePhotographClaimsBinding uses, differing only in the layout resource it inflates. inflate
 * expands the layout detached, adds it to parent when asked, and passes the root to bind. bind
 * searches each id in a fixed order and constructs the binding only after every view is found;
 * otherwise it throws. Each class checks only its own layout, so both layouts must each keep all
 * ten ids.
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

public final class HomePhotographClaimsDingheBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final TextView claimsBalances;

  @NonNull
  public final RelativeLayout hintView;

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

  private HomePhotographClaimsDingheBinding(@NonNull RelativeLayout rootView,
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
  public static HomePhotographClaimsDingheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach false, so the returned view is the layout root and parent
   * contributes only layout params. addView then attaches when attachToParent is true, which needs
   * a non-null parent.
   */
  @NonNull
  public static HomePhotographClaimsDingheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_photograph_claims_dinghe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id: btn_contact_us is checked first and tv_tips last. A layout
   * missing only tv_tips therefore passes nine lookups before throwing with tv_tips's resource
   * name.
   */
  @NonNull
  public static HomePhotographClaimsDingheBinding bind(@NonNull View rootView) {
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

      // A view found under an id but of another class, such as a TextView here, causes
      // ClassCastException from the typed assignment rather than the missing-view error.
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

      // The cast requires the root of the layout to be a RelativeLayout.
      return new HomePhotographClaimsDingheBinding((RelativeLayout) rootView, btnContactUs,
          claimsBalances, hintView, homeClaimsProgress, homePhotographUploading, homeProblemRecord,
          ivErrorCaseRed, ivRightArrow, layoutTips, tvTips);
    }
    // The id left from the failed lookup is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
