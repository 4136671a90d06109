/*
 * View binding for the home layout, holding ten child views under a ConstraintLayout root: a
 * Banner, a service-apply button, two plain background Views, a top image, a function list, two
 * points text views and two TextDrawableViews. inflate builds the tree and hands it to bind. bind
 * resolves the ids one by one in declaration order and either returns a fully populated holder or
 * throws, naming the first id it could not find. Every field is final and non-null once
 * construction succeeds, so callers need no null checks.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;
import com.youth.banner.Banner;

public final class FragmentHomeGuowangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner comes from an external carousel library; this binding only holds the reference and
   * configures nothing.
   */
  @NonNull
  public final Banner bannerGwHome;

  @NonNull
  public final AppCompatButton btnServiceApply;

  /**
   * Declared as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View ivMineBannerBg;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final AppCompatTextView tvMineIntegral;

  @NonNull
  public final AppCompatTextView tvMineIntegralTitle;

  /**
   * The two TextDrawableView fields share a type, so bind would not notice if their ids were
   * swapped in the layout.
   */
  @NonNull
  public final TextDrawableView tvSelectCity;

  @NonNull
  public final TextDrawableView tvSwitchCard;

  @NonNull
  public final View vSwitchCard;

  private FragmentHomeGuowangBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerGwHome, @NonNull AppCompatButton btnServiceApply,
      @NonNull View ivMineBannerBg, @NonNull AppCompatImageView ivTopBg,
      @NonNull RecyclerView rvFunction, @NonNull AppCompatTextView tvMineIntegral,
      @NonNull AppCompatTextView tvMineIntegralTitle, @NonNull TextDrawableView tvSelectCity,
      @NonNull TextDrawableView tvSwitchCard, @NonNull View vSwitchCard) {
    this.rootView = rootView;
    this.bannerGwHome = bannerGwHome;
    this.btnServiceApply = btnServiceApply;
    this.ivMineBannerBg = ivMineBannerBg;
    this.ivTopBg = ivTopBg;
    this.rvFunction = rvFunction;
    this.tvMineIntegral = tvMineIntegral;
    this.tvMineIntegralTitle = tvMineIntegralTitle;
    this.tvSelectCity = tvSelectCity;
    this.tvSwitchCard = tvSwitchCard;
    this.vSwitchCard = vSwitchCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGuowangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGuowangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home_guowang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGuowangBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The ten lookups run in field order; if rv_function and tv_select_city were both absent, the
    // exception would name rv_function, because the block exits at the fifth lookup.
    missingId: {
      id = R.id.banner_gw_home;
      Banner bannerGwHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerGwHome == null) {
        break missingId;
      }

      id = R.id.btn_service_apply;
      AppCompatButton btnServiceApply = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceApply == null) {
        break missingId;
      }

      id = R.id.iv_mine_banner_bg;
      View ivMineBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineBannerBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.tv_mine_integral;
      // Each findChildViewById result is cast to the declared type, so a view with the right id
      // but a different class throws ClassCastException instead of breaking out of the block.
      AppCompatTextView tvMineIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMineIntegral == null) {
        break missingId;
      }

      id = R.id.tv_mine_integral_title;
      AppCompatTextView tvMineIntegralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineIntegralTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      TextDrawableView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_switch_card;
      TextDrawableView tvSwitchCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCard == null) {
        break missingId;
      }

      id = R.id.v_switch_card;
      View vSwitchCard = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchCard == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new FragmentHomeGuowangBinding((ConstraintLayout) rootView, bannerGwHome,
          btnServiceApply, ivMineBannerBg, ivTopBg, rvFunction, tvMineIntegral, tvMineIntegralTitle,
          tvSelectCity, tvSwitchCard, vSwitchCard);
    }
    // The message carries the resource name of the missing id, taken from the id left by the last
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
