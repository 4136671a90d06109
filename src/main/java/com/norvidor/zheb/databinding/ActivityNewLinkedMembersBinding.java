/*
 * Abstract data-binding class for activity_new_linked_members; it exposes the fragment container
 * and the toolbar as final fields, and the Impl subclass supplies the binding logic. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with this layout's id, and every bind into
 * ViewDataBinding.bind. When no component is passed, it defaults to
 * DataBindingUtil.getDefaultComponent().
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvidor.zheb.R;

public abstract class ActivityNewLinkedMembersBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialToolbar tlLinkedMember;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed local fields; the
   * Impl subclass passes 0.
   */
  public ActivityNewLinkedMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment, MaterialToolbar tlLinkedMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.tlLinkedMember = tlLinkedMember;
  }

  @NonNull
  public static ActivityNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed unchanged to inflateInternal, so unlike the view-binding classes the
    // library does the attaching.
    return ViewDataBinding.<ActivityNewLinkedMembersBinding>inflateInternal(inflater, R.layout.activity_new_linked_members, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the result is a detached root with no parent layout params.
    return ViewDataBinding.<ActivityNewLinkedMembersBinding>inflateInternal(inflater, R.layout.activity_new_linked_members, null, false, component);
  }

  public static ActivityNewLinkedMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLinkedMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for the view; the result is
    // cast to this abstract type.
    return (ActivityNewLinkedMembersBinding)bind(component, view, R.layout.activity_new_linked_members);
  }
}
