/*
 * Holds typed references to the views of the blood-three item layout, whose root is a
 * NestedScrollView, so callers need no repeated findViewById lookups. A caller gets an instance
 * from inflate, which inflates the layout and passes its root to bind, or from bind on a root that
 * is already inflated. bind looks up each id in a fixed order. It either builds the object through
 * the private constructor or throws on the first id it cannot find, so every public field is
 * non-null once an instance exists. The fields are final and only point into the view tree;
 * nothing is reassigned after construction.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.MarqueeTextView;
import com.norvidor.zheb.view.coverflow.RecyclerCoverFlow;

import de.hdodenhof.circleimageview.CircleImageView;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * the concrete layout.
 */
public final class ActivityBloodThreeItemBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is the same object as nsRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, so this reference is only
   * useful for reading or moving the guide position, not for showing content.
   */
  @NonNull
  public final Guideline glExpand;

  @NonNull
  public final Guideline glTop;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references.
   */
  @NonNull
  public final Group groupChart;

  @NonNull
  public final AppCompatImageView iconExpandRight;

  @NonNull
  public final CircleImageView ivAddFamilyAvatar;

  @NonNull
  public final AppCompatCheckBox ivVoice;

  /**
   * A chart view from the hellocharts library, looked up like any other child by id.
   */
  @NonNull
  public final LineChartView linechart;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so it
   * can never be the view reported missing.
   */
  @NonNull
  public final NestedScrollView nsRoot;

  @NonNull
  public final RecyclerView rvFamilyBloodThree;

  @NonNull
  public final RecyclerCoverFlow rvMeasurementThree;

  @NonNull
  public final AppCompatTextView textEmpty;

  @NonNull
  public final AppCompatButton textExpand;

  @NonNull
  public final AppCompatTextView textMonth;

  @NonNull
  public final AppCompatTextView textSeason;

  @NonNull
  public final AppCompatTextView textYear;

  @NonNull
  public final MarqueeTextView tvBloodThreeConnectStatus;

  @NonNull
  public final TextDrawableView tvMeasureTips;

  @NonNull
  public final AppCompatTextView tvOpenBluetooth;

  @NonNull
  public final AppCompatTextView tvTendency;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vConnectTipsBannerBg;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ConstraintLayout viewHistoryBg;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityBloodThreeItemBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull Guideline glExpand, @NonNull Guideline glTop,
      @NonNull Group groupChart, @NonNull AppCompatImageView iconExpandRight,
      @NonNull CircleImageView ivAddFamilyAvatar, @NonNull AppCompatCheckBox ivVoice,
      @NonNull LineChartView linechart, @NonNull NestedScrollView nsRoot,
      @NonNull RecyclerView rvFamilyBloodThree,
      @NonNull RecyclerCoverFlow rvMeasurementThree, @NonNull AppCompatTextView textEmpty,
      @NonNull AppCompatButton textExpand, @NonNull AppCompatTextView textMonth,
      @NonNull AppCompatTextView textSeason, @NonNull AppCompatTextView textYear,
      @NonNull MarqueeTextView tvBloodThreeConnectStatus,
      @NonNull TextDrawableView tvMeasureTips, @NonNull AppCompatTextView tvOpenBluetooth,
      @NonNull AppCompatTextView tvTendency, @NonNull AppCompatTextView tvTitle,
      @NonNull View vConnectTipsBannerBg, @NonNull View viewBottom,
      @NonNull ConstraintLayout viewHistoryBg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.glExpand = glExpand;
    this.glTop = glTop;
    this.groupChart = groupChart;
    this.iconExpandRight = iconExpandRight;
    this.ivAddFamilyAvatar = ivAddFamilyAvatar;
    this.ivVoice = ivVoice;
    this.linechart = linechart;
    this.nsRoot = nsRoot;
    this.rvFamilyBloodThree = rvFamilyBloodThree;
    this.rvMeasurementThree = rvMeasurementThree;
    this.textEmpty = textEmpty;
    this.textExpand = textExpand;
    this.textMonth = textMonth;
    this.textSeason = textSeason;
    this.textYear = textYear;
    this.tvBloodThreeConnectStatus = tvBloodThreeConnectStatus;
    this.tvMeasureTips = tvMeasureTips;
    this.tvOpenBluetooth = tvOpenBluetooth;
    this.tvTendency = tvTendency;
    this.tvTitle = tvTitle;
    this.vConnectTipsBannerBg = vConnectTipsBannerBg;
    this.viewBottom = viewBottom;
    this.viewHistoryBg = viewHistoryBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from the
    // parent's type without adding it; adding happens below only on request. When attachToParent
    // is true, parent must be non-null, because it is dereferenced there.
    View root = inflater.inflate(R.layout.activity_blood_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so the missing-view check below applies to inflated layouts
    // too.
    return bind(root);
  }

  @NonNull
  public static ActivityBloodThreeItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view just
    // looked for; reaching the return inside means all lookups succeeded. Example: if btn_back
    // exists but gl_expand does not, the block is left at the second check with id =
    // R.id.gl_expand, and the later ids are never examined.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches only the root's descendants and returns null when none has the
      // id. A view found with the id but of another type fails with ClassCastException at this
      // assignment instead of the missing-view error.
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.gl_expand;
      Guideline glExpand = ViewBindings.findChildViewById(rootView, id);
      if (glExpand == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.group_chart;
      Group groupChart = ViewBindings.findChildViewById(rootView, id);
      if (groupChart == null) {
        break missingId;
      }

      id = R.id.icon_expand_right;
      AppCompatImageView iconExpandRight = ViewBindings.findChildViewById(rootView, id);
      if (iconExpandRight == null) {
        break missingId;
      }

      id = R.id.iv_add_family_avatar;
      CircleImageView ivAddFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      AppCompatCheckBox ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.linechart;
      LineChartView linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the lookup above does not match the root itself.
      // A root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView nsRoot = (NestedScrollView) rootView;

      id = R.id.rv_family_blood_three;
      RecyclerView rvFamilyBloodThree = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyBloodThree == null) {
        break missingId;
      }

      id = R.id.rv_measurement_three;
      RecyclerCoverFlow rvMeasurementThree = ViewBindings.findChildViewById(rootView, id);
      if (rvMeasurementThree == null) {
        break missingId;
      }

      id = R.id.text_empty;
      AppCompatTextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.text_expand;
      AppCompatButton textExpand = ViewBindings.findChildViewById(rootView, id);
      if (textExpand == null) {
        break missingId;
      }

      id = R.id.text_month;
      AppCompatTextView textMonth = ViewBindings.findChildViewById(rootView, id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_season;
      AppCompatTextView textSeason = ViewBindings.findChildViewById(rootView, id);
      if (textSeason == null) {
        break missingId;
      }

      id = R.id.text_year;
      AppCompatTextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      id = R.id.tv_blood_three_connect_status;
      MarqueeTextView tvBloodThreeConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodThreeConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_measure_tips;
      TextDrawableView tvMeasureTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTips == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth;
      AppCompatTextView tvOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_tendency;
      AppCompatTextView tvTendency = ViewBindings.findChildViewById(rootView, id);
      if (tvTendency == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_connect_tips_banner_bg;
      View vConnectTipsBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (vConnectTipsBannerBg == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_history_bg;
      ConstraintLayout viewHistoryBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryBg == null) {
        break missingId;
      }

      // rootView and nsRoot go in as the same object, cast twice.
      return new ActivityBloodThreeItemBinding((NestedScrollView) rootView, btnBack, glExpand,
          glTop, groupChart, iconExpandRight, ivAddFamilyAvatar, ivVoice, linechart, nsRoot,
          rvFamilyBloodThree, rvMeasurementThree, textEmpty, textExpand, textMonth, textSeason,
          textYear, tvBloodThreeConnectStatus, tvMeasureTips, tvOpenBluetooth, tvTendency, tvTitle,
          vConnectTipsBannerBg, viewBottom, viewHistoryBg);
    }
    // getResourceName turns the numeric id into its resource name, for example one ending in
    // id/gl_expand, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout without a required view is caught at once instead
    // of surfacing later as a null field at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
