/*
 * Declares the data-binding type for the fragment_add_new_linked_members layout, exposing its add
 * button and photo RecyclerView and holding a NewAddLinkedMemberViewModel as the bindable vm
 * variable. The non-deprecated inflate and bind methods supply DataBindingUtil's default component
 * and delegate to the deprecated overloads that take a component. Those overloads call
 * ViewDataBinding's inflateInternal or bind with this layout's id. setVm is left abstract, while
 * getVm reads mVm directly.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add.NewAddLinkedMemberViewModel;

public abstract class FragmentAddNewLinkedMembersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddFamily;

  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * Nullable; getVm returns whatever was last stored here, or null if nothing has been.
   */
  @Bindable
  protected NewAddLinkedMemberViewModel mVm;

  /**
   * Views are passed in rather than looked up here, and _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  public FragmentAddNewLinkedMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAddFamily, RecyclerView rvPhotos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFamily = btnAddFamily;
    this.rvPhotos = rvPhotos;
  }

  public abstract void setVm(@Nullable NewAddLinkedMemberViewModel vm);

  @Nullable
  public NewAddLinkedMemberViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil.getDefaultComponent() here means callers never handle the component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddNewLinkedMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNewLinkedMembersBinding>inflateInternal(inflater, R.layout.fragment_add_new_linked_members, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNewLinkedMembersBinding>inflateInternal(inflater, R.layout.fragment_add_new_linked_members, null, false, component);
  }

  @Deprecated
  public static FragmentAddNewLinkedMembersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind takes the layout id and returns a ViewDataBinding, hence the
    // cast to this type.
    return (FragmentAddNewLinkedMembersBinding)bind(component, view, R.layout.fragment_add_new_linked_members);
  }
}
