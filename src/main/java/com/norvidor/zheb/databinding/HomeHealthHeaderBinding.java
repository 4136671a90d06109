/*
 * Holds typed references to the child views of the home_health_header layout, so callers can reach
 * each one without looking it up again. Callers create an instance through inflate, which inflates
 * the layout and hands its root to bind. bind looks up every required child by ID in a fixed order
 * and calls the private constructor only when all of them are found. If any lookup fails, it
 * throws a NullPointerException naming that resource ID instead of returning a partly filled
 * binding. All fields are final and set once, so an instance describes exactly one inflated view
 * tree, and a new tree needs a new call to bind or inflate.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ListViewWithSrollView;
import com.norvidor.zheb.view.NoScrollGridView;
import com.rtfsc.library.VerticalBannerView;
import com.youth.banner.Banner;

/**
 * Each public field is non-null after construction, because the only way to build an instance is
 * through bind, which refuses to finish while any lookup has returned null.
 */
public final class HomeHealthHeaderBinding implements ViewBinding {
  /**
   * The top-level view of the layout, as passed to bind and cast there to LinearLayout; getRoot
   * hands back this same reference on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextDrawableView btnHealthNews;

  @NonNull
  public final ConstraintLayout clHeadlineBottom;

  @NonNull
  public final NoScrollGridView gridGroupMine;

  @NonNull
  public final ImageView ivCalInfoImage;

  @NonNull
  public final ImageView ivFamilyCircle;

  @NonNull
  public final ImageView ivMaskLeft;

  @NonNull
  public final ImageView ivMaskRight;

  @NonNull
  public final ImageView ivNewMsg;

  @NonNull
  public final ImageView ivNewMsgArrow;

  @NonNull
  public final ImageView ivRecommendLeft;

  @NonNull
  public final ImageView ivRecommendRight;

  @NonNull
  public final ImageView ivTopAd;

  /**
   * A ConstraintLayout Layer helper, which groups the views it references so they can be moved or
   * transformed together; it is found by ID like any ordinary child.
   */
  @NonNull
  public final Layer lTitle;

  @NonNull
  public final LinearLayout layoutAddMedicationReminder;

  @NonNull
  public final RelativeLayout layoutCalInfo;

  @NonNull
  public final RelativeLayout layoutCalInfoValue;

  @NonNull
  public final LinearLayout layoutDoctorAdvice;

  @NonNull
  public final LinearLayout layoutFamilyContainer;

  @NonNull
  public final LinearLayout layoutFamilyDynamic;

  /**
   * Typed as LinearLayoutCompat rather than LinearLayout, so code using this field gets the
   * AppCompat class's own API without a cast.
   */
  @NonNull
  public final LinearLayoutCompat layoutJkzxContainer;

  @NonNull
  public final FrameLayout layoutMeasureRemider;

  @NonNull
  public final RelativeLayout layoutMedicationReminder;

  @NonNull
  public final RelativeLayout layoutNewMsg;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final LinearLayout layoutRecommendForYou;

  @NonNull
  public final ListViewWithSrollView listMeasureProgress;

  @NonNull
  public final ListViewWithSrollView listMedicationProgress;

  /**
   * Despite its name, this field holds a VerticalBannerView from the rtfsc library, the same type
   * as marqueeViewDynamic below.
   */
  @NonNull
  public final VerticalBannerView marqueeView;

  @NonNull
  public final VerticalBannerView marqueeViewDynamic;

  @NonNull
  public final RecyclerView recycleViewFamilies;

  @NonNull
  public final RecyclerView rvHeadlineFixed;

  @NonNull
  public final RecyclerView rvHomeHeaderMenu;

  @NonNull
  public final TextView tvAddFamilyTips;

  @NonNull
  public final TextView tvCalInfoContent;

  @NonNull
  public final TextView tvCalInfoDesc;

  /**
   * The only text field declared as AppCompatTextView; every other text field is a plain TextView,
   * so AppCompat-specific calls are available here without a cast.
   */
  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  @NonNull
  public final TextView tvDoctorAdviceValue;

  @NonNull
  public final TextView tvDynamicTip;

  @NonNull
  public final TextView tvExecuteCalendar;

  @NonNull
  public final TextView tvHeadLine;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final RelativeLayout viewFamily;

  /**
   * Declared as a bare View, so only View methods can be called on it without a cast, whatever
   * class the layout actually uses for it.
   */
  @NonNull
  public final View viewHealthInfoLeft;

  @NonNull
  public final View viewHealthLeft;

  @NonNull
  public final RelativeLayout viewHealthinfoContainer;

  /**
   * Although its name starts with "view", this field is a TextView, so text can be set on it
   * directly.
   */
  @NonNull
  public final TextView viewRecommendForYou;

  /**
   * The viewSep fields are LinearLayouts, not plain Views, so each can hold child views of its
   * own.
   */
  @NonNull
  public final LinearLayout viewSepAdvance;

  @NonNull
  public final LinearLayout viewSepCalInfo;

  @NonNull
  public final LinearLayout viewSepMeasure;

  @NonNull
  public final LinearLayout viewSepMedication;

  /**
   * A bare View, like viewHealthInfoLeft and viewHealthLeft; only View-level properties such as
   * visibility can be changed through it without a cast.
   */
  @NonNull
  public final View viewTopMenuSep;

  /**
   * Private, so bind is the only caller. The arguments are positional, and many neighbours share a
   * type (ten ImageViews, eleven plain TextViews), so swapping two same-typed arguments here or in
   * bind still compiles but wires each field to the wrong view.
   */
  private HomeHealthHeaderBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextDrawableView btnHealthNews, @NonNull ConstraintLayout clHeadlineBottom,
      @NonNull NoScrollGridView gridGroupMine, @NonNull ImageView ivCalInfoImage,
      @NonNull ImageView ivFamilyCircle, @NonNull ImageView ivMaskLeft,
      @NonNull ImageView ivMaskRight, @NonNull ImageView ivNewMsg, @NonNull ImageView ivNewMsgArrow,
      @NonNull ImageView ivRecommendLeft, @NonNull ImageView ivRecommendRight,
      @NonNull ImageView ivTopAd, @NonNull Layer lTitle,
      @NonNull LinearLayout layoutAddMedicationReminder, @NonNull RelativeLayout layoutCalInfo,
      @NonNull RelativeLayout layoutCalInfoValue, @NonNull LinearLayout layoutDoctorAdvice,
      @NonNull LinearLayout layoutFamilyContainer, @NonNull LinearLayout layoutFamilyDynamic,
      @NonNull LinearLayoutCompat layoutJkzxContainer, @NonNull FrameLayout layoutMeasureRemider,
      @NonNull RelativeLayout layoutMedicationReminder, @NonNull RelativeLayout layoutNewMsg,
      @NonNull LinearLayout layoutRecommend, @NonNull LinearLayout layoutRecommendForYou,
      @NonNull ListViewWithSrollView listMeasureProgress,
      @NonNull ListViewWithSrollView listMedicationProgress, @NonNull VerticalBannerView marqueeView,
      @NonNull VerticalBannerView marqueeViewDynamic, @NonNull RecyclerView recycleViewFamilies,
      @NonNull RecyclerView rvHeadlineFixed, @NonNull RecyclerView rvHomeHeaderMenu,
      @NonNull TextView tvAddFamilyTips, @NonNull TextView tvCalInfoContent,
      @NonNull TextView tvCalInfoDesc, @NonNull AppCompatTextView tvCategoryTitle,
      @NonNull TextView tvDoctorAdviceValue, @NonNull TextView tvDynamicTip,
      @NonNull TextView tvExecuteCalendar, @NonNull TextView tvHeadLine, @NonNull TextView tvSayHi,
      @NonNull RelativeLayout viewFamily, @NonNull View viewHealthInfoLeft,
      @NonNull View viewHealthLeft, @NonNull RelativeLayout viewHealthinfoContainer,
      @NonNull TextView viewRecommendForYou, @NonNull LinearLayout viewSepAdvance,
      @NonNull LinearLayout viewSepCalInfo, @NonNull LinearLayout viewSepMeasure,
      @NonNull LinearLayout viewSepMedication, @NonNull View viewTopMenuSep) {
    // Only stores references; no listeners, adapters or other state are set up, so callers
    // configure the views after obtaining the binding.
    this.rootView = rootView;
    this.banner = banner;
    this.btnHealthNews = btnHealthNews;
    this.clHeadlineBottom = clHeadlineBottom;
    this.gridGroupMine = gridGroupMine;
    this.ivCalInfoImage = ivCalInfoImage;
    this.ivFamilyCircle = ivFamilyCircle;
    this.ivMaskLeft = ivMaskLeft;
    this.ivMaskRight = ivMaskRight;
    this.ivNewMsg = ivNewMsg;
    this.ivNewMsgArrow = ivNewMsgArrow;
    this.ivRecommendLeft = ivRecommendLeft;
    this.ivRecommendRight = ivRecommendRight;
    this.ivTopAd = ivTopAd;
    this.lTitle = lTitle;
    this.layoutAddMedicationReminder = layoutAddMedicationReminder;
    this.layoutCalInfo = layoutCalInfo;
    this.layoutCalInfoValue = layoutCalInfoValue;
    this.layoutDoctorAdvice = layoutDoctorAdvice;
    this.layoutFamilyContainer = layoutFamilyContainer;
    this.layoutFamilyDynamic = layoutFamilyDynamic;
    this.layoutJkzxContainer = layoutJkzxContainer;
    this.layoutMeasureRemider = layoutMeasureRemider;
    this.layoutMedicationReminder = layoutMedicationReminder;
    this.layoutNewMsg = layoutNewMsg;
    this.layoutRecommend = layoutRecommend;
    this.layoutRecommendForYou = layoutRecommendForYou;
    this.listMeasureProgress = listMeasureProgress;
    this.listMedicationProgress = listMedicationProgress;
    this.marqueeView = marqueeView;
    this.marqueeViewDynamic = marqueeViewDynamic;
    this.recycleViewFamilies = recycleViewFamilies;
    this.rvHeadlineFixed = rvHeadlineFixed;
    this.rvHomeHeaderMenu = rvHomeHeaderMenu;
    this.tvAddFamilyTips = tvAddFamilyTips;
    this.tvCalInfoContent = tvCalInfoContent;
    this.tvCalInfoDesc = tvCalInfoDesc;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvDoctorAdviceValue = tvDoctorAdviceValue;
    this.tvDynamicTip = tvDynamicTip;
    this.tvExecuteCalendar = tvExecuteCalendar;
    this.tvHeadLine = tvHeadLine;
    this.tvSayHi = tvSayHi;
    this.viewFamily = viewFamily;
    this.viewHealthInfoLeft = viewHealthInfoLeft;
    this.viewHealthLeft = viewHealthLeft;
    this.viewHealthinfoContainer = viewHealthinfoContainer;
    this.viewRecommendForYou = viewRecommendForYou;
    this.viewSepAdvance = viewSepAdvance;
    this.viewSepCalInfo = viewSepCalInfo;
    this.viewSepMeasure = viewSepMeasure;
    this.viewSepMedication = viewSepMedication;
    this.viewTopMenuSep = viewTopMenuSep;
  }

  /**
   * Satisfies ViewBinding by exposing the root with its concrete LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored reference without a lookup; it is the same object that bind received.
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent container.
   */
  @NonNull
  public static HomeHealthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container from which to build layout params
    // for the root, so the root's layout_ attributes from XML are not turned into params until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against an optional parent, optionally attaches it, then binds the result.
   * When attachToParent is true, parent must be non-null; otherwise the addView call below throws
   * a NullPointerException.
   */
  @NonNull
  public static HomeHealthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With true, inflater.inflate would
    // return the parent instead of the layout root, and bind would then search the wrong tree. The
    // parent is still passed so the root gets layout params built for that container.
    View root = inflater.inflate(R.layout.home_health_header, parent, false);
    // Attaching is done by hand after inflating so that root is still the layout's own top-level
    // view; addView puts it at the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before binding, so if bind throws on a missing ID, the inflated tree is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Finds each required child under rootView and builds the binding. rootView must be a
   * LinearLayout whose descendants include every ID listed below. A missing ID raises
   * NullPointerException, and a root of another type raises ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static HomeHealthHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently in progress. After a break it still names the view that
    // was not found, and the error message below relies on that.
    int id;
    // Labelled block: any break jumps past the return to the error code after the block, so the
    // constructor runs only when every lookup has produced a view.
    missingId: {
      id = R.id.banner;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup. If a view with this ID exists but has
      // another class, the assignment throws ClassCastException instead of taking the null branch.
      // With duplicate IDs, the first match found in the search is used.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        // The checks run in a fixed order and stop at the first gap, so only the earliest missing
        // ID is reported; any later missing IDs appear only on a later call.
        break missingId;
      }

      id = R.id.btn_health_news;
      TextDrawableView btnHealthNews = ViewBindings.findChildViewById(rootView, id);
      if (btnHealthNews == null) {
        break missingId;
      }

      id = R.id.cl_headline_bottom;
      ConstraintLayout clHeadlineBottom = ViewBindings.findChildViewById(rootView, id);
      if (clHeadlineBottom == null) {
        break missingId;
      }

      id = R.id.grid_group_mine;
      NoScrollGridView gridGroupMine = ViewBindings.findChildViewById(rootView, id);
      if (gridGroupMine == null) {
        break missingId;
      }

      id = R.id.iv_cal_info_image;
      ImageView ivCalInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCalInfoImage == null) {
        break missingId;
      }

      id = R.id.iv_family_circle;
      ImageView ivFamilyCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyCircle == null) {
        break missingId;
      }

      id = R.id.iv_mask_left;
      ImageView ivMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskLeft == null) {
        break missingId;
      }

      id = R.id.iv_mask_right;
      ImageView ivMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskRight == null) {
        break missingId;
      }

      id = R.id.iv_new_msg;
      ImageView ivNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMsg == null) {
        break missingId;
      }

      id = R.id.iv_new_msg_arrow;
      ImageView ivNewMsgArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMsgArrow == null) {
        break missingId;
      }

      id = R.id.iv_recommend_left;
      ImageView ivRecommendLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendLeft == null) {
        break missingId;
      }

      id = R.id.iv_recommend_right;
      ImageView ivRecommendRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendRight == null) {
        break missingId;
      }

      id = R.id.iv_top_ad;
      ImageView ivTopAd = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAd == null) {
        break missingId;
      }

      id = R.id.l_title;
      Layer lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.layout_add_medication_reminder;
      LinearLayout layoutAddMedicationReminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMedicationReminder == null) {
        break missingId;
      }

      id = R.id.layout_cal_info;
      RelativeLayout layoutCalInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalInfo == null) {
        break missingId;
      }

      id = R.id.layout_cal_info_value;
      RelativeLayout layoutCalInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalInfoValue == null) {
        break missingId;
      }

      id = R.id.layout_doctor_advice;
      LinearLayout layoutDoctorAdvice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoctorAdvice == null) {
        break missingId;
      }

      id = R.id.layout_family_container;
      LinearLayout layoutFamilyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyContainer == null) {
        break missingId;
      }

      id = R.id.layout_family_dynamic;
      LinearLayout layoutFamilyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyDynamic == null) {
        break missingId;
      }

      id = R.id.layout_jkzx_container;
      LinearLayoutCompat layoutJkzxContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutJkzxContainer == null) {
        break missingId;
      }

      id = R.id.layout_measure_remider;
      FrameLayout layoutMeasureRemider = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureRemider == null) {
        break missingId;
      }

      id = R.id.layout_medication_reminder;
      RelativeLayout layoutMedicationReminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicationReminder == null) {
        break missingId;
      }

      id = R.id.layout_new_msg;
      RelativeLayout layoutNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewMsg == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.layout_recommend_for_you;
      LinearLayout layoutRecommendForYou = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendForYou == null) {
        break missingId;
      }

      id = R.id.list_measure_progress;
      ListViewWithSrollView listMeasureProgress = ViewBindings.findChildViewById(rootView, id);
      if (listMeasureProgress == null) {
        break missingId;
      }

      id = R.id.list_medication_progress;
      ListViewWithSrollView listMedicationProgress = ViewBindings.findChildViewById(rootView, id);
      if (listMedicationProgress == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the snake_case IDs around it; the R field name
      // must match the layout's android:id exactly, so it is used as it stands.
      id = R.id.marqueeView;
      VerticalBannerView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.marqueeView_dynamic;
      VerticalBannerView marqueeViewDynamic = ViewBindings.findChildViewById(rootView, id);
      if (marqueeViewDynamic == null) {
        break missingId;
      }

      id = R.id.recycle_view_families;
      RecyclerView recycleViewFamilies = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFamilies == null) {
        break missingId;
      }

      id = R.id.rv_headline_fixed;
      RecyclerView rvHeadlineFixed = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadlineFixed == null) {
        break missingId;
      }

      id = R.id.rv_home_header_menu;
      RecyclerView rvHomeHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeHeaderMenu == null) {
        break missingId;
      }

      id = R.id.tv_add_family_tips;
      TextView tvAddFamilyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyTips == null) {
        break missingId;
      }

      id = R.id.tv_cal_info_content;
      TextView tvCalInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCalInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_cal_info_desc;
      TextView tvCalInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCalInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_advice_value;
      TextView tvDoctorAdviceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorAdviceValue == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_tip;
      TextView tvDynamicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTip == null) {
        break missingId;
      }

      id = R.id.tv_execute_calendar;
      TextView tvExecuteCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteCalendar == null) {
        break missingId;
      }

      // Worked case: if tv_head_line is absent, every lookup from banner through
      // tv_execute_calendar succeeds. id is then set to R.id.tv_head_line, the lookup returns null
      // and the break fires. The message ends with that resource's full name, in the
      // package:id/tv_head_line form.
      id = R.id.tv_head_line;
      TextView tvHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadLine == null) {
        break missingId;
      }

      id = R.id.tv_say_hi;
      TextView tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = R.id.view_family;
      RelativeLayout viewFamily = ViewBindings.findChildViewById(rootView, id);
      if (viewFamily == null) {
        break missingId;
      }

      id = R.id.view_health_info_left;
      View viewHealthInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthInfoLeft == null) {
        break missingId;
      }

      id = R.id.view_health_left;
      View viewHealthLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthLeft == null) {
        break missingId;
      }

      id = R.id.view_healthinfo_container;
      RelativeLayout viewHealthinfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthinfoContainer == null) {
        break missingId;
      }

      id = R.id.view_recommend_for_you;
      TextView viewRecommendForYou = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendForYou == null) {
        break missingId;
      }

      id = R.id.view_sep_advance;
      LinearLayout viewSepAdvance = ViewBindings.findChildViewById(rootView, id);
      if (viewSepAdvance == null) {
        break missingId;
      }

      id = R.id.view_sep_cal_info;
      LinearLayout viewSepCalInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSepCalInfo == null) {
        break missingId;
      }

      id = R.id.view_sep_measure;
      LinearLayout viewSepMeasure = ViewBindings.findChildViewById(rootView, id);
      if (viewSepMeasure == null) {
        break missingId;
      }

      id = R.id.view_sep_medication;
      LinearLayout viewSepMedication = ViewBindings.findChildViewById(rootView, id);
      if (viewSepMedication == null) {
        break missingId;
      }

      // The last of the 53 lookups; reaching the return below means every field has a non-null
      // value of the declared type.
      id = R.id.view_top_menu_sep;
      View viewTopMenuSep = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMenuSep == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups have passed. So a tree with the right
      // children under a root of another type fails here with ClassCastException, not with the
      // missing-ID error.
      return new HomeHealthHeaderBinding((LinearLayout) rootView, banner, btnHealthNews,
          clHeadlineBottom, gridGroupMine, ivCalInfoImage, ivFamilyCircle, ivMaskLeft, ivMaskRight,
          ivNewMsg, ivNewMsgArrow, ivRecommendLeft, ivRecommendRight, ivTopAd, lTitle,
          layoutAddMedicationReminder, layoutCalInfo, layoutCalInfoValue, layoutDoctorAdvice,
          layoutFamilyContainer, layoutFamilyDynamic, layoutJkzxContainer, layoutMeasureRemider,
          layoutMedicationReminder, layoutNewMsg, layoutRecommend, layoutRecommendForYou,
          listMeasureProgress, listMedicationProgress, marqueeView, marqueeViewDynamic,
          recycleViewFamilies, rvHeadlineFixed, rvHomeHeaderMenu, tvAddFamilyTips, tvCalInfoContent,
          tvCalInfoDesc, tvCategoryTitle, tvDoctorAdviceValue, tvDynamicTip, tvExecuteCalendar,
          tvHeadLine, tvSayHi, viewFamily, viewHealthInfoLeft, viewHealthLeft,
          viewHealthinfoContainer, viewRecommendForYou, viewSepAdvance, viewSepCalInfo,
          viewSepMeasure, viewSepMedication, viewTopMenuSep);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message identifies the view by the name used in the layout
    // rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The library's own NullPointerException is used instead of returning null, so callers never
    // receive a binding with absent views and need no null checks of their own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
