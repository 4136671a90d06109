/*
 * Declares the data-bound form of the problem detail info row, whose one variable is an ItemInfo
 * held in mIteminfo. Every static inflate and bind overload routes into ViewDataBinding with this
 * layout's ID. The overloads without a component use the default binding component. The concrete
 * subclass supplies setIteminfo and the code that writes the item's fields to the views.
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

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.adapter.ItemInfo;

public abstract class ItemProblemDetailInfoBinding extends ViewDataBinding {
  /**
   * Returned by getIteminfo and read by the subclass when it binds. setIteminfo writes it and then
   * schedules a rebind.
   */
  @Bindable
  protected ItemInfo mIteminfo;

  public ItemProblemDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIteminfo(@Nullable ItemInfo iteminfo);

  @Nullable
  public ItemInfo getIteminfo() {
    return mIteminfo;
  }

  @NonNull
  public static ItemProblemDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProblemDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProblemDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_problem_detail_info and returns the binding for that
    // layout, typed as this class.
    return ViewDataBinding.<ItemProblemDetailInfoBinding>inflateInternal(inflater, R.layout.item_problem_detail_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemProblemDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProblemDetailInfoBinding>inflateInternal(inflater, R.layout.item_problem_detail_info, null, false, component);
  }

  public static ItemProblemDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProblemDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. bind resolves the binding class
    // from the layout ID passed here.
    return (ItemProblemDetailInfoBinding)bind(component, view, R.layout.item_problem_detail_info);
  }
}
