/*
 * Declares the typed handle for the fragment_new_linked_members layout: seven view references,
 * each fixed at construction, plus a bindable list view model. Callers get an instance from the
 * static inflate or bind factories, which pass the layout id and a binding component to the
 * ViewDataBinding base class. The concrete subclass supplies the views and implements setVm. Each
 * overload without a component argument fills it from DataBindingUtil.getDefaultComponent and
 * forwards to the deprecated overload with the same shape.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.list.NewLinkedMemberListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNewLinkedMembersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddFamily;

  @NonNull
  public final ConstraintLayout clNewLinkList;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final SmartRefreshLayout srlLinkedMembers;

  @NonNull
  public final AppCompatTextView tvAdditionLimitTip;

  @NonNull
  public final AppCompatTextView tvAuditTerm;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Backing field read by getVm; it stays null until setVm is called on the concrete subclass.
   */
  @Bindable
  protected NewLinkedMemberListViewModel mVm;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable slots to reserve, and the concrete subclass passes 0 for this layout.
   */
  public FragmentNewLinkedMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddFamily, ConstraintLayout clNewLinkList, RecyclerView rvPeople,
      SmartRefreshLayout srlLinkedMembers, AppCompatTextView tvAdditionLimitTip,
      AppCompatTextView tvAuditTerm, AppCompatTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFamily = btnAddFamily;
    this.clNewLinkList = clNewLinkList;
    this.rvPeople = rvPeople;
    this.srlLinkedMembers = srlLinkedMembers;
    this.tvAdditionLimitTip = tvAdditionLimitTip;
    this.tvAuditTerm = tvAuditTerm;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Abstract so that the concrete binding decides whether assigning a model marks anything for
   * rebinding.
   */
  public abstract void setVm(@Nullable NewLinkedMemberListViewModel vm);

  @Nullable
  public NewLinkedMemberListViewModel getVm() {
    return mVm;
  }

  /**
   * Passes a null parent and false for attachToRoot, so the returned root view is detached and its
   * layout attributes are not resolved against any container.
   */
  @NonNull
  public static FragmentNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewLinkedMembersBinding>inflateInternal(inflater, R.layout.fragment_new_linked_members, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot false, the root's layout params are taken from root, but
   * the view is not added to it.
   */
  @NonNull
  public static FragmentNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewLinkedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewLinkedMembersBinding>inflateInternal(inflater, R.layout.fragment_new_linked_members, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating one. The cast assumes the
   * base call returns a binding built for fragment_new_linked_members.
   */
  public static FragmentNewLinkedMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewLinkedMembersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewLinkedMembersBinding)bind(component, view, R.layout.fragment_new_linked_members);
  }
}
