/*
 * Defines the abstract binding type for the item_offline_dental_booking layout. It exposes three
 * child views and holds two bindable variables: a Glide RequestManager and a Team model. Callers
 * get instances from the static inflate or bind methods, which resolve against
 * R.layout.item_offline_dental_booking through ViewDataBinding, then assign the variables. The
 * subclass implements both setters and copies Team values into the views.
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
import com.norvidor.protocal.model.Team;
import com.norvidor.zheb.R;

public abstract class ItemOfflineDentalBookingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ivHospitalAttentionCount;

  @NonNull
  public final AppCompatTextView ivHospitalName;

  @NonNull
  public final AppCompatImageView ivHospitalThumb;

  @Bindable
  protected RequestManager mRequestManager;

  /**
   * Stored by setTeam in the subclass. getTeam returns it without causing a rebind.
   */
  @Bindable
  protected Team mTeam;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the shown subclass passes 0 because it
   * observes no fields.
   */
  public ItemOfflineDentalBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ivHospitalAttentionCount,
      AppCompatTextView ivHospitalName, AppCompatImageView ivHospitalThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHospitalAttentionCount = ivHospitalAttentionCount;
    this.ivHospitalName = ivHospitalName;
    this.ivHospitalThumb = ivHospitalThumb;
  }

  public abstract void setRequestManager(@Nullable RequestManager requestManager);

  @Nullable
  public RequestManager getRequestManager() {
    return mRequestManager;
  }

  /**
   * Abstract so the concrete binding can mark the team bit dirty and schedule a rebind as well as
   * store the value.
   */
  public abstract void setTeam(@Nullable Team team);

  @Nullable
  public Team getTeam() {
    return mTeam;
  }

  @NonNull
  public static ItemOfflineDentalBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfflineDentalBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfflineDentalBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated view to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemOfflineDentalBookingBinding>inflateInternal(inflater, R.layout.item_offline_dental_booking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOfflineDentalBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ItemOfflineDentalBookingBinding>inflateInternal(inflater, R.layout.item_offline_dental_booking, null, false, component);
  }

  public static ItemOfflineDentalBookingBinding bind(@NonNull View view) {
    // Delegates with the global default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfflineDentalBookingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of
    // item_offline_dental_booking.
    return (ItemOfflineDentalBookingBinding)bind(component, view, R.layout.item_offline_dental_booking);
  }
}
