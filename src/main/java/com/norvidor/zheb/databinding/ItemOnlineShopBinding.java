/*
 * Defines the abstract binding type for the item_online_shop layout. It exposes five child views,
 * including a btnBuy text view, and holds two bindable variables: a Glide RequestManager and an
 * OralEntity. Callers get instances from the static inflate or bind methods, which resolve against
 * R.layout.item_online_shop through ViewDataBinding, then assign the variables through the
 * abstract setters.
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
import com.norvidor.zheb.newarch.data.entity.OralEntity;

public abstract class ItemOnlineShopBinding extends ViewDataBinding {
  /**
   * Public final view references from the layout, assigned once in the constructor and never null
   * per their annotation.
   */
  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final AppCompatImageView ivHospitalThumb;

  @NonNull
  public final AppCompatTextView tvHospitalAttentionCount;

  @NonNull
  public final AppCompatTextView tvHospitalName;

  /**
   * Written by the setRequestManager implementation; the getter only returns the stored value.
   */
  @Bindable
  protected RequestManager mRequestManager;

  /**
   * Written by the setOral implementation; getOral returns it without causing a rebind.
   */
  @Bindable
  protected OralEntity mOral;

  /**
   * The views arrive already located; _localFieldCount goes straight to ViewDataBinding.
   */
  public ItemOnlineShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView balance, AppCompatTextView btnBuy, AppCompatImageView ivHospitalThumb,
      AppCompatTextView tvHospitalAttentionCount, AppCompatTextView tvHospitalName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.btnBuy = btnBuy;
    this.ivHospitalThumb = ivHospitalThumb;
    this.tvHospitalAttentionCount = tvHospitalAttentionCount;
    this.tvHospitalName = tvHospitalName;
  }

  public abstract void setRequestManager(@Nullable RequestManager requestManager);

  @Nullable
  public RequestManager getRequestManager() {
    return mRequestManager;
  }

  /**
   * Abstract so that an implementation can schedule view updates as well as storing the entity.
   */
  public abstract void setOral(@Nullable OralEntity oral);

  @Nullable
  public OralEntity getOral() {
    return mOral;
  }

  @NonNull
  public static ItemOnlineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated view to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemOnlineShopBinding>inflateInternal(inflater, R.layout.item_online_shop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOnlineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<ItemOnlineShopBinding>inflateInternal(inflater, R.layout.item_online_shop, null, false, component);
  }

  public static ItemOnlineShopBinding bind(@NonNull View view) {
    // Delegates with the global default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of item_online_shop.
    return (ItemOnlineShopBinding)bind(component, view, R.layout.item_online_shop);
  }
}
