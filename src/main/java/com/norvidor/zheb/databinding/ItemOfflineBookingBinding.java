/*
 * Defines the abstract binding type for the item_offline_booking layout. It exposes four child
 * views from that layout and holds two bindable variables: a Glide RequestManager and an
 * ExaminationGroup.ExaminationHospital. Callers get an instance from the static inflate or bind
 * methods, which all resolve against R.layout.item_offline_booking through ViewDataBinding, and
 * then assign the variables. The subclass implements the abstract setters and copies values into
 * the views.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.RequestManager;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.ecard.adapter.ExaminationGroup;

public abstract class ItemOfflineBookingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final AppCompatTextView ivHospitalAttentionCount;

  @NonNull
  public final AppCompatTextView ivHospitalName;

  @NonNull
  public final AppCompatImageView ivHospitalThumb;

  /**
   * Set only through setRequestManager in the subclass. The getter returns the last stored value
   * and never triggers a rebind.
   */
  @Bindable
  protected RequestManager mRequestManager;

  @Bindable
  protected ExaminationGroup.ExaminationHospital mHospital;

  /**
   * The subclass passes the views after locating them; _localFieldCount goes straight to
   * ViewDataBinding, and the shown subclass passes 0.
   */
  public ItemOfflineBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView balance, AppCompatTextView ivHospitalAttentionCount,
      AppCompatTextView ivHospitalName, AppCompatImageView ivHospitalThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.ivHospitalAttentionCount = ivHospitalAttentionCount;
    this.ivHospitalName = ivHospitalName;
    this.ivHospitalThumb = ivHospitalThumb;
  }

  /**
   * Abstract so that the concrete binding can flag the change and schedule a rebind along with
   * storing the value.
   */
  public abstract void setRequestManager(@Nullable RequestManager requestManager);

  @Nullable
  public RequestManager getRequestManager() {
    return mRequestManager;
  }

  public abstract void setHospital(@Nullable ExaminationGroup.ExaminationHospital hospital);

  @Nullable
  public ExaminationGroup.ExaminationHospital getHospital() {
    return mHospital;
  }

  @NonNull
  public static ItemOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever component was set globally, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfflineBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemOfflineBookingBinding>inflateInternal(inflater, R.layout.item_offline_booking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout's root layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ItemOfflineBookingBinding>inflateInternal(inflater, R.layout.item_offline_booking, null, false, component);
  }

  public static ItemOfflineBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfflineBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of
    // item_offline_booking.
    return (ItemOfflineBookingBinding)bind(component, view, R.layout.item_offline_booking);
  }
}
