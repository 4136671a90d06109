/*
 * Declares the data-binding view of the fragment_modify_linked_members layout: four view fields
 * plus two bindable variables, member and vm, whose setters a subclass implements. The static
 * inflate and bind methods go through ViewDataBinding and DataBindingUtil, which choose the
 * concrete class by layout id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Getters return what the setters last stored, and null
 * before any set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.data.entity.CardOwnerFamily;
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify.NewModifyLinkedMemberViewModel;

public abstract class FragmentModifyLinkedMembersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnModifyFamily;

  @NonNull
  public final ConstraintLayout clModifyLinkMemberRoot;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView rvMemberInfo;

  /**
   * Stored by the subclass in setMember; read back by getMember and by the binding pass.
   */
  @Bindable
  protected CardOwnerFamily mMember;

  @Bindable
  protected NewModifyLinkedMemberViewModel mVm;

  /**
   * _localFieldCount sizes the base class's tracking of observed fields; the view arguments are
   * stored as given, with no null checks here.
   */
  public FragmentModifyLinkedMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnModifyFamily, ConstraintLayout clModifyLinkMemberRoot,
      FrameLayout flRoot, RecyclerView rvMemberInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyFamily = btnModifyFamily;
    this.clModifyLinkMemberRoot = clModifyLinkMemberRoot;
    this.flRoot = flRoot;
    this.rvMemberInfo = rvMemberInfo;
  }

  /**
   * Abstract, so the subclass decides whether a new member schedules a rebind.
   */
  public abstract void setMember(@Nullable CardOwnerFamily member);

  @Nullable
  public CardOwnerFamily getMember() {
    return mMember;
  }

  public abstract void setVm(@Nullable NewModifyLinkedMemberViewModel vm);

  @Nullable
  public NewModifyLinkedMemberViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentModifyLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentModifyLinkedMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated with no parent and not attached.
    return ViewDataBinding.<FragmentModifyLinkedMembersBinding>inflateInternal(inflater, R.layout.fragment_modify_linked_members, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentModifyLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentModifyLinkedMembersBinding>inflateInternal(inflater, R.layout.fragment_modify_linked_members, root, attachToRoot, component);
  }

  public static FragmentModifyLinkedMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyLinkedMembersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class registered for this layout id; the cast
    // assumes it is this type.
    return (FragmentModifyLinkedMembersBinding)bind(component, view, R.layout.fragment_modify_linked_members);
  }
}
