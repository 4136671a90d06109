/*
 * Gives typed, non-null access to the views of the fragment_mine_gw layout. inflate builds the
 * view tree from that layout and hands its root to bind. bind finds each required child by id
 * beneath the root and builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id not found. The root is a ConstraintLayout, reachable
 * both through getRoot and through clMineRoot.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are created only through bind, so once one is returned all of its view fields are set
 * and stay fixed.
 */
public final class FragmentMineGwBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; the same object as clMineRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnSettingGw;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMineRoot;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBannerAd;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivMineBannerBg;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final RecyclerView rvFunctionMine;

  @NonNull
  public final AppCompatTextView tvCardNo;

  /**
   * Held as an AppCompatButton; the view with id tv_card_status must be of that type, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvCardStatus;

  @NonNull
  public final AppCompatTextView tvMineFuncitonTitle;

  @NonNull
  public final AppCompatTextView tvMineIntegral;

  @NonNull
  public final AppCompatTextView tvMineIntegralTitle;

  @NonNull
  public final AppCompatTextView tvMineTitle;

  @NonNull
  public final CardView vMineFunction;

  @NonNull
  public final View vTop;

  /**
   * Private, so bind is the only caller, and it passes a non-null view for every parameter.
   */
  private FragmentMineGwBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnSettingGw, @NonNull ConstraintLayout clMineRoot,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivBannerAd,
      @NonNull View ivMineBannerBg, @NonNull AppCompatImageView ivTopBg,
      @NonNull RecyclerView rvFunctionMine, @NonNull AppCompatTextView tvCardNo,
      @NonNull AppCompatButton tvCardStatus, @NonNull AppCompatTextView tvMineFuncitonTitle,
      @NonNull AppCompatTextView tvMineIntegral, @NonNull AppCompatTextView tvMineIntegralTitle,
      @NonNull AppCompatTextView tvMineTitle, @NonNull CardView vMineFunction, @NonNull View vTop) {
    this.rootView = rootView;
    this.btnSettingGw = btnSettingGw;
    this.clMineRoot = clMineRoot;
    this.ivAvatar = ivAvatar;
    this.ivBannerAd = ivBannerAd;
    this.ivMineBannerBg = ivMineBannerBg;
    this.ivTopBg = ivTopBg;
    this.rvFunctionMine = rvFunctionMine;
    this.tvCardNo = tvCardNo;
    this.tvCardStatus = tvCardStatus;
    this.tvMineFuncitonTitle = tvMineFuncitonTitle;
    this.tvMineIntegral = tvMineIntegral;
    this.tvMineIntegralTitle = tvMineIntegralTitle;
    this.tvMineTitle = tvMineTitle;
    this.vMineFunction = vMineFunction;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout root's layout_* attributes have no
   * parent to turn them into LayoutParams.
   */
  @NonNull
  public static FragmentMineGwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineGwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent still supplies LayoutParams while the
    // root itself is returned; the root is then added by hand. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_gw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineGwBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.btn_setting_gw;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      AppCompatImageButton btnSettingGw = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingGw == null) {
        break missingId;
      }

      // Casts the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here rather than reaching the missing-id path.
      ConstraintLayout clMineRoot = (ConstraintLayout) rootView;
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_banner_ad;
      AppCompatImageView ivBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerAd == null) {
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

      id = R.id.rv_function_mine;
      RecyclerView rvFunctionMine = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionMine == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      AppCompatTextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      AppCompatButton tvCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_mine_funciton_title;
      AppCompatTextView tvMineFuncitonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFuncitonTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_integral;
      AppCompatTextView tvMineIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMineIntegral == null) {
        break missingId;
      }

      id = R.id.tv_mine_integral_title;
      AppCompatTextView tvMineIntegralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineIntegralTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_title;
      AppCompatTextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.v_mine_function;
      CardView vMineFunction = ViewBindings.findChildViewById(rootView, id);
      if (vMineFunction == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new FragmentMineGwBinding((ConstraintLayout) rootView, btnSettingGw, clMineRoot,
          ivAvatar, ivBannerAd, ivMineBannerBg, ivTopBg, rvFunctionMine, tvCardNo, tvCardStatus,
          tvMineFuncitonTitle, tvMineIntegral, tvMineIntegralTitle, tvMineTitle, vMineFunction,
          vTop);
    }
    // getResourceName turns the id into its full resource name (package:type/entry). For example,
    // if iv_banner_ad is absent, id still holds R.id.iv_banner_ad, the later lookups never run,
    // and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
