/*
 * Declares the data-binding type for a policy balance row: two text views and a bindable
 * InsurancePolicy variable. Each bind and inflate overload ends in the library's bind or
 * inflateInternal with this layout's id, and the result is cast to this type. The setter is
 * abstract. The concrete subclass stores the policy in mInsurancePolicy and schedules the rebind
 * that copies its text into the views.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.data.entity.InsurancePolicy;

public abstract class ItemFamilyPolicyBalanceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPolicyBalance;

  @NonNull
  public final AppCompatTextView tvPolicyNo;

  /**
   * The subclass's setter writes this field and getInsurancePolicy reads it back. It stays null
   * until a policy is set.
   */
  @Bindable
  protected InsurancePolicy mInsurancePolicy;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
   * binding watches. The subclass passes 0, so none are watched.
   */
  public ItemFamilyPolicyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvPolicyBalance, AppCompatTextView tvPolicyNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPolicyBalance = tvPolicyBalance;
    this.tvPolicyNo = tvPolicyNo;
  }

  public static ItemFamilyPolicyBalanceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyPolicyBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFamilyPolicyBalanceBinding)bind(component, view, R.layout.item_family_policy_balance);
  }

  @NonNull
  public static ItemFamilyPolicyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyPolicyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this overload and the single-argument one both end in
    // inflateInternal with this layout's id.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyPolicyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemFamilyPolicyBalanceBinding)inflateInternal(inflater, R.layout.item_family_policy_balance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFamilyPolicyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is built unattached.
    return (ItemFamilyPolicyBalanceBinding)inflateInternal(inflater, R.layout.item_family_policy_balance, null, false, component);
  }

  public abstract void setInsurancePolicy(@Nullable InsurancePolicy insurancePolicy);

  @Nullable
  public InsurancePolicy getInsurancePolicy() {
    return mInsurancePolicy;
  }
}
