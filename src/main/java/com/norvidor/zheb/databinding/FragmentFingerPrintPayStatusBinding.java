/*
 * View binding for the fingerprint-pay-status layout. It exposes the root ConstraintLayout both
 * through getRoot and as the fingerPrintPayStatus field, plus the logo, a SwitchCompat, the tips
 * text and a plain background View. bind looks up the four children in order and throws, naming
 * the first one that is absent. inflate always goes through bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class FragmentFingerPrintPayStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout fingerPrintPayStatus;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final SwitchCompat swFingerprint;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View vSwitchBg;

  private FragmentFingerPrintPayStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fingerPrintPayStatus, @NonNull AppCompatImageView ivLogo,
      @NonNull SwitchCompat swFingerprint, @NonNull AppCompatTextView tvTips,
      @NonNull View vSwitchBg) {
    this.rootView = rootView;
    this.fingerPrintPayStatus = fingerPrintPayStatus;
    this.ivLogo = ivLogo;
    this.swFingerprint = swFingerprint;
    this.tvTips = tvTips;
    this.vSwitchBg = vSwitchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerPrintPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerPrintPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_finger_print_pay_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerPrintPayStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      // The root is cast, not looked up, so this step cannot break out of the block; a root that
      // is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout fingerPrintPayStatus = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Typed as SwitchCompat, so the view with this id must be that class or a subclass, or the
      // implicit cast throws.
      id = R.id.sw_fingerprint;
      SwitchCompat swFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (swFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_switch_bg;
      // Typed as a plain View, so a widget of any class with this id satisfies the lookup.
      View vSwitchBg = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchBg == null) {
        break missingId;
      }

      // rootView is passed in effect twice: once as the root and once as fingerPrintPayStatus.
      return new FragmentFingerPrintPayStatusBinding((ConstraintLayout) rootView,
          fingerPrintPayStatus, ivLogo, swFingerprint, tvTips, vSwitchBg);
    }
    // id still holds the id of the failed lookup, for example v_switch_bg when only the last view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
