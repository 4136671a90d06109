/*
 * Declares the typed handle for the fragment_offline_booking layout. It exposes the list, the
 * refresh container and the description text view, plus two bindable variables: a city id string
 * and the booking view model. The static inflate and bind factories pass
 * R.layout.fragment_offline_booking and a binding component to ViewDataBinding, which builds the
 * concrete subclass. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOfflineBookingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOfflineBooking;

  @NonNull
  public final SmartRefreshLayout srlOffBooking;

  @NonNull
  public final AppCompatTextView tvServiceDescription;

  /**
   * City id kept for the concrete binding's refresh callback, which reads it when a refresh fires
   * rather than when it is set.
   */
  @Bindable
  protected String mCityId;

  /**
   * Model whose uiState feeds the refresh indicator in the concrete binding; null until setVm.
   */
  @Bindable
  protected BookingExaminationViewModel mVm;

  /**
   * _localFieldCount sizes the base class's observable registrations; the subclass passes 1, for
   * the view model's uiState LiveData.
   */
  public FragmentOfflineBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvOfflineBooking, SmartRefreshLayout srlOffBooking,
      AppCompatTextView tvServiceDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOfflineBooking = rvOfflineBooking;
    this.srlOffBooking = srlOffBooking;
    this.tvServiceDescription = tvServiceDescription;
  }

  /**
   * Abstract so the subclass can set its own dirty bit and request a rebind when the id changes.
   */
  public abstract void setCityId(@Nullable String cityId);

  @Nullable
  public String getCityId() {
    return mCityId;
  }

  public abstract void setVm(@Nullable BookingExaminationViewModel vm);

  @Nullable
  public BookingExaminationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentOfflineBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached root view whose layout attributes
    // are not resolved against a container.
    return ViewDataBinding.<FragmentOfflineBookingBinding>inflateInternal(inflater, R.layout.fragment_offline_booking, null, false, component);
  }

  @NonNull
  public static FragmentOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfflineBookingBinding>inflateInternal(inflater, R.layout.fragment_offline_booking, root, attachToRoot, component);
  }

  /**
   * Binds to an existing view inflated from this layout. The cast assumes the base call built a
   * binding for fragment_offline_booking.
   */
  public static FragmentOfflineBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineBookingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOfflineBookingBinding)bind(component, view, R.layout.fragment_offline_booking);
  }
}
