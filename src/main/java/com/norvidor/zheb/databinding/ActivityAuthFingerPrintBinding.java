/*
 * Declares the data-binding holder for activity_auth_finger_print. It exposes seven views from the
 * layout as final fields and two bindable variables: a Glide RequestManager and an
 * AuthFingerPrintViewModel. Their setters are abstract, so a concrete subclass records each change
 * and refreshes the views. Every inflate and bind overload ends in ViewDataBinding with this
 * layout id. The overloads without a component use DataBindingUtil's default component.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.RequestManager;
import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.ui.fingerprintunlock.AuthFingerPrintViewModel;

public abstract class ActivityAuthFingerPrintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUnlockRoot;

  @NonNull
  public final AppCompatImageView ivFingerprint;

  @NonNull
  public final AppCompatImageView ivLoginUserAvatar;

  @NonNull
  public final AppCompatTextView tvChangeUser;

  @NonNull
  public final AppCompatTextView tvFingerManager;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View vCenter;

  /**
   * Holds the image loader that the concrete binding passes along when it loads the avatar. It is
   * null until setRequestManager is called.
   */
  @Bindable
  protected RequestManager mRequestManager;

  /**
   * Holds the screen's view model. The concrete binding reads the user LiveData from it on each
   * rebind.
   */
  @Bindable
  protected AuthFingerPrintViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable sources this binding may register.
   * The concrete subclass passes 1, for the view model's user LiveData.
   */
  public ActivityAuthFingerPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUnlockRoot, AppCompatImageView ivFingerprint,
      AppCompatImageView ivLoginUserAvatar, AppCompatTextView tvChangeUser,
      AppCompatTextView tvFingerManager, AppCompatTextView tvTips, View vCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUnlockRoot = clUnlockRoot;
    this.ivFingerprint = ivFingerprint;
    this.ivLoginUserAvatar = ivLoginUserAvatar;
    this.tvChangeUser = tvChangeUser;
    this.tvFingerManager = tvFingerManager;
    this.tvTips = tvTips;
    this.vCenter = vCenter;
  }

  /**
   * Returns whatever the last setRequestManager call stored, or null if it was never called.
   */
  @Nullable
  public RequestManager getRequestManager() {
    return mRequestManager;
  }

  /**
   * Implementations must store the value in mRequestManager and schedule a rebind; the getter
   * reads that field directly.
   */
  public abstract void setRequestManager(@Nullable RequestManager requestManager);

  @Nullable
  public AuthFingerPrintViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations must store the value in mVm; otherwise getVm and the bound views stop
   * matching.
   */
  public abstract void setVm(@Nullable AuthFingerPrintViewModel vm);

  @NonNull
  public static ActivityAuthFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding attached to it. attachToRoot
    // behaves as it does in LayoutInflater.
    return ViewDataBinding.<ActivityAuthFingerPrintBinding>inflateInternal(inflater, R.layout.activity_auth_finger_print, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAuthFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthFingerPrintBinding>inflateInternal(inflater, R.layout.activity_auth_finger_print, null, false, component);
  }

  public static ActivityAuthFingerPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthFingerPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_auth_finger_print layout; the base bind resolves
    // the binding class from that layout id.
    return (ActivityAuthFingerPrintBinding)bind(component, view, R.layout.activity_auth_finger_print);
  }
}
