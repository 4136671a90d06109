/*
 * Declares the typed handle for the fragment_online_shop layout. It exposes the list and the
 * refresh container plus two bindable variables: the list adapter and the booking view model.
 * Callers get instances from the static inflate or bind factories, which pass
 * R.layout.fragment_online_shop and a binding component to ViewDataBinding. The overloads without
 * a component use DataBindingUtil.getDefaultComponent, and the concrete subclass implements both
 * setters.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.adapter.OnlineShopAdapter;
import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOnlineShopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOnlineShop;

  @NonNull
  public final SmartRefreshLayout srlOnlineShop;

  /**
   * Adapter that the concrete binding installs on rvOnlineShop whenever it changes; null until
   * setAdapter.
   */
  @Bindable
  protected OnlineShopAdapter mAdapter;

  /**
   * Model whose uiState drives the refresh and load-more states and whose getOralList runs on
   * refresh.
   */
  @Bindable
  protected BookingExaminationViewModel mVm;

  /**
   * The subclass passes 1 here, reserving the observable slot used for the model's uiState.
   */
  public FragmentOnlineShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOnlineShop, SmartRefreshLayout srlOnlineShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOnlineShop = rvOnlineShop;
    this.srlOnlineShop = srlOnlineShop;
  }

  /**
   * Abstract so the subclass can mark the adapter dirty and rebind the list.
   */
  public abstract void setAdapter(@Nullable OnlineShopAdapter adapter);

  @Nullable
  public OnlineShopAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable BookingExaminationViewModel vm);

  @Nullable
  public BookingExaminationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentOnlineShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached root view.
    return ViewDataBinding.<FragmentOnlineShopBinding>inflateInternal(inflater, R.layout.fragment_online_shop, null, false, component);
  }

  @NonNull
  public static FragmentOnlineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnlineShopBinding>inflateInternal(inflater, R.layout.fragment_online_shop, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view of this layout. The cast assumes the base call built a binding for
   * fragment_online_shop.
   */
  public static FragmentOnlineShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOnlineShopBinding)bind(component, view, R.layout.fragment_online_shop);
  }
}
