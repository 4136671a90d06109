/*
 * Holds typed references to the views of the activity_search_bank layout and a bindable
 * SearchBankViewModel slot. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The view fields are set once in the
 * constructor. The concrete subclass implements setVm, stores the model in mVm and refreshes the
 * views from it, so getVm returns whatever setVm last stored.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.ui.searchbank.SearchBankViewModel;
import com.norvidor.zheb.view.ClearableEditText;

public abstract class ActivitySearchBankBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final ClearableEditText edtBankName;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final Layer lTitle;

  @NonNull
  public final Layer layerAddress;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvOpeningBank;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Written through setVm and null until a model is supplied; getVm hands it back unchanged.
   */
  @Bindable
  protected SearchBankViewModel mVm;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the subclass tracks,
   * and each view argument lands in the field of the same name.
   */
  public ActivitySearchBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSave, ClearableEditText edtBankName, AppCompatImageButton ivBack,
      Layer lTitle, Layer layerAddress, ProgressBar pbLoading, RecyclerView rvOpeningBank,
      AppCompatTextView tvAddress, AppCompatTextView tvAddressTitle, AppCompatTextView tvEmpty,
      AppCompatTextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtBankName = edtBankName;
    this.ivBack = ivBack;
    this.lTitle = lTitle;
    this.layerAddress = layerAddress;
    this.pbLoading = pbLoading;
    this.rvOpeningBank = rvOpeningBank;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Implementations store the model in mVm and mark the views for rebinding; null is accepted.
   */
  public abstract void setVm(@Nullable SearchBankViewModel vm);

  @Nullable
  public SearchBankViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component from DataBindingUtil and delegates to the four-argument
   * form.
   */
  @NonNull
  public static ActivitySearchBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBankBinding>inflateInternal(inflater, R.layout.activity_search_bank, null, false, component);
  }

  /**
   * Every inflate overload ends here; root and attachToRoot pass straight through with the
   * activity_search_bank layout id.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBankBinding>inflateInternal(inflater, R.layout.activity_search_bank, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_search_bank instead of inflating a new one, using
   * the default component.
   */
  public static ActivitySearchBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivitySearchBankBinding)bind(component, view, R.layout.activity_search_bank);
  }
}
