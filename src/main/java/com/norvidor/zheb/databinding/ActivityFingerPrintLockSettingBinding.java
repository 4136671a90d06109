/*
 * Declares the typed view holder for the fingerprint lock setting screen on top of the data
 * binding base class. Each public field is a view from the layout, and mVm holds the bound view
 * model. Instances come only from the static inflate and bind methods, which all resolve to the
 * activity_finger_print_lock_setting layout through the base class, using the default binding
 * component unless one is given. Writing the view model goes through the abstract setVm, whose
 * concrete subclass schedules the rebind, while getVm only reads the field back.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.ui.fingerprintlocksetting.FingerPrintLockSettingViewModel;

public abstract class ActivityFingerPrintLockSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivFingerprint;

  @NonNull
  public final Layer lTitle;

  @NonNull
  public final SwitchCompat svSwitch;

  @NonNull
  public final AppCompatTextView tvSwitch;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTips2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written by the subclass's setVm and read by getVm; it is null until a view model is set, so
   * binding code must accept null here.
   */
  @Bindable
  protected FingerPrintLockSettingViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the concrete subclass
   * passes 2, one per LiveData it reads from the view model.
   */
  public ActivityFingerPrintLockSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton ivBack, AppCompatImageView ivFingerprint,
      Layer lTitle, SwitchCompat svSwitch, AppCompatTextView tvSwitch, AppCompatTextView tvTips,
      AppCompatTextView tvTips2, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFingerprint = ivFingerprint;
    this.lTitle = lTitle;
    this.svSwitch = svSwitch;
    this.tvSwitch = tvSwitch;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable FingerPrintLockSettingViewModel vm);

  @Nullable
  public FingerPrintLockSettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFingerPrintLockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFingerPrintLockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFingerPrintLockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so this layout id decides which view tree the fields refer
    // to.
    return ViewDataBinding.<ActivityFingerPrintLockSettingBinding>inflateInternal(inflater, R.layout.activity_finger_print_lock_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFingerPrintLockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerPrintLockSettingBinding>inflateInternal(inflater, R.layout.activity_finger_print_lock_setting, null, false, component);
  }

  public static ActivityFingerPrintLockSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFingerPrintLockSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; a view from another layout would
    // not yield this binding type.
    return (ActivityFingerPrintLockSettingBinding)bind(component, view, R.layout.activity_finger_print_lock_setting);
  }
}
