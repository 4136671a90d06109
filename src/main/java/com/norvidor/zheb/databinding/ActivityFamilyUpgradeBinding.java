/*
 * Binds activity_family_upgrade to seven typed child views plus its LinearLayout root. inflate
 * builds the tree without letting the inflater attach it, adds it to parent only when asked, and
 * passes the root to bind. bind finds each child by id in a fixed order and throws on the first
 * one missing. As a result, any instance that is created holds only non-null views.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class ActivityFamilyUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCircleView familyHeadImage;

  /**
   * A LinearLayout found by id under the root; it is a different view from rootView, even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout familyUpgradeView;

  @NonNull
  public final TextView famliyNickname;

  @NonNull
  public final TextView famliyRelation;

  @NonNull
  public final ImageView ivInvitedTips;

  @NonNull
  public final TextView tvSep;

  @NonNull
  public final TextView tvUpgradeTips;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ActivityFamilyUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCircleView familyHeadImage, @NonNull LinearLayout familyUpgradeView,
      @NonNull TextView famliyNickname, @NonNull TextView famliyRelation,
      @NonNull ImageView ivInvitedTips, @NonNull TextView tvSep,
      @NonNull TextView tvUpgradeTips) {
    this.rootView = rootView;
    this.familyHeadImage = familyHeadImage;
    this.familyUpgradeView = familyUpgradeView;
    this.famliyNickname = famliyNickname;
    this.famliyRelation = famliyRelation;
    this.ivInvitedTips = ivInvitedTips;
    this.tvSep = tvSep;
    this.tvUpgradeTips = tvUpgradeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent, which bind needs. Attaching
    // is done by hand below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it set to the first missing id. For
    // example, if tv_sep is absent, the message names tv_sep and tv_upgrade_tips is never
    // searched.
    missingId: {
      id = R.id.family_head_image;
      ImageCircleView familyHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (familyHeadImage == null) {
        break missingId;
      }

      id = R.id.family_upgrade_view;
      LinearLayout familyUpgradeView = ViewBindings.findChildViewById(rootView, id);
      if (familyUpgradeView == null) {
        break missingId;
      }

      id = R.id.famliy_nickname;
      TextView famliyNickname = ViewBindings.findChildViewById(rootView, id);
      if (famliyNickname == null) {
        break missingId;
      }

      id = R.id.famliy_relation;
      TextView famliyRelation = ViewBindings.findChildViewById(rootView, id);
      if (famliyRelation == null) {
        break missingId;
      }

      id = R.id.iv_invited_tips;
      ImageView ivInvitedTips = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitedTips == null) {
        break missingId;
      }

      id = R.id.tv_sep;
      TextView tvSep = ViewBindings.findChildViewById(rootView, id);
      if (tvSep == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tips;
      TextView tvUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFamilyUpgradeBinding((LinearLayout) rootView, familyHeadImage,
          familyUpgradeView, famliyNickname, famliyRelation, ivInvitedTips, tvSep, tvUpgradeTips);
    }
    // Only reached by a break; the numeric id is resolved to its resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
