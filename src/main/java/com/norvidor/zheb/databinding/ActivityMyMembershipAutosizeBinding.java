/*
 * Holds typed references to the views of the activity_my_membership_autosize layout, whose root is
 * a NestedScrollView. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated tree to bind. Both paths end in bind, which looks up eleven child
 * views by ID and hands them to the private constructor. Every view field is final and set once,
 * so a binding always refers to the tree it was built from.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ScheduleBar;

public final class ActivityMyMembershipAutosizeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose return type is narrowed from View to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivMembershipBanner;

  @NonNull
  public final AppCompatImageView ivMembershipMedal;

  @NonNull
  public final RecyclerView rvMyMedals;

  /**
   * Typed as the project's ScheduleBar, so the view under R.id.sb_wealth_progress must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ScheduleBar sbWealthProgress;

  @NonNull
  public final TextView tvHealthValueDetail;

  @NonNull
  public final TextDrawableView tvMembershipMyMedal;

  @NonNull
  public final TextView tvMembershipPeriod;

  @NonNull
  public final TextView tvMembershipRule;

  @NonNull
  public final TextView tvMembershipUpgradeTips;

  @NonNull
  public final View vBgMembershipTop;

  @NonNull
  public final View view;

  private ActivityMyMembershipAutosizeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivMembershipBanner, @NonNull AppCompatImageView ivMembershipMedal,
      @NonNull RecyclerView rvMyMedals, @NonNull ScheduleBar sbWealthProgress,
      @NonNull TextView tvHealthValueDetail, @NonNull TextDrawableView tvMembershipMyMedal,
      @NonNull TextView tvMembershipPeriod, @NonNull TextView tvMembershipRule,
      @NonNull TextView tvMembershipUpgradeTips, @NonNull View vBgMembershipTop, @NonNull View view) {
    this.rootView = rootView;
    this.ivMembershipBanner = ivMembershipBanner;
    this.ivMembershipMedal = ivMembershipMedal;
    this.rvMyMedals = rvMyMedals;
    this.sbWealthProgress = sbWealthProgress;
    this.tvHealthValueDetail = tvHealthValueDetail;
    this.tvMembershipMyMedal = tvMembershipMyMedal;
    this.tvMembershipPeriod = tvMembershipPeriod;
    this.tvMembershipRule = tvMembershipRule;
    this.tvMembershipUpgradeTips = tvMembershipUpgradeTips;
    this.vBgMembershipTop = vBgMembershipTop;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMembershipAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root then gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMembershipAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches and uses parent only to build layout params;
    // attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_membership_autosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so a missing view is reported by bind the same way
    // whether or not the caller inflated the layout.
    return bind(root);
  }

  @NonNull
  public static ActivityMyMembershipAutosizeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; when a lookup fails it still holds that ID, which
    // the code after the block turns into a name.
    int id;
    // Any null check breaks out of this labeled block, skipping the remaining lookups and the
    // return, and falls through to the throw below.
    missingId: {
      id = R.id.iv_membership_banner;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches.
      AppCompatImageView ivMembershipBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipBanner == null) {
        break missingId;
      }

      id = R.id.iv_membership_medal;
      AppCompatImageView ivMembershipMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipMedal == null) {
        break missingId;
      }

      id = R.id.rv_my_medals;
      RecyclerView rvMyMedals = ViewBindings.findChildViewById(rootView, id);
      if (rvMyMedals == null) {
        break missingId;
      }

      id = R.id.sb_wealth_progress;
      ScheduleBar sbWealthProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbWealthProgress == null) {
        break missingId;
      }

      id = R.id.tv_health_value_detail;
      TextView tvHealthValueDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthValueDetail == null) {
        break missingId;
      }

      id = R.id.tv_membership_my_medal;
      TextDrawableView tvMembershipMyMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipMyMedal == null) {
        break missingId;
      }

      id = R.id.tv_membership_period;
      TextView tvMembershipPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipPeriod == null) {
        break missingId;
      }

      id = R.id.tv_membership_rule;
      TextView tvMembershipRule = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipRule == null) {
        break missingId;
      }

      id = R.id.tv_membership_upgrade_tips;
      TextView tvMembershipUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipUpgradeTips == null) {
        break missingId;
      }

      id = R.id.v_bg_membership_top;
      View vBgMembershipTop = ViewBindings.findChildViewById(rootView, id);
      if (vBgMembershipTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root is a
      // NestedScrollView and throws ClassCastException otherwise.
      return new ActivityMyMembershipAutosizeBinding((NestedScrollView) rootView,
          ivMembershipBanner, ivMembershipMedal, rvMyMedals, sbWealthProgress, tvHealthValueDetail,
          tvMembershipMyMedal, tvMembershipPeriod, tvMembershipRule, tvMembershipUpgradeTips,
          vBgMembershipTop, view);
    }
    // getResourceName turns the saved int ID into its full resource name, e.g. one ending in
    // id/tv_membership_rule, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the lookups run in a fixed order, only the first missing view is reported even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
