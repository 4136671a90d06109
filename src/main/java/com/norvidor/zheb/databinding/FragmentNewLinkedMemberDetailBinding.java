/*
 * Declares the data-binding view of fragment_new_linked_member_detail: a Group, two RecyclerViews
 * and a title view, plus three bindable variables (two adapters and vm) whose setters a subclass
 * implements. The static inflate and bind methods go through ViewDataBinding and DataBindingUtil,
 * which choose the concrete class by layout id. DataBindingUtil.getDefaultComponent() is used
 * where no component is passed. Getters return what the setters last stored, and null before any
 * set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.adapter.BasicInfoAdapter;
import com.norvidor.zheb.newarch.mvvm.adapter.FamilyAmountItemAdapter;
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.detail.NewLinkedMemberDetailViewModel;

public abstract class FragmentNewLinkedMemberDetailBinding extends ViewDataBinding {
  @NonNull
  public final Group gPolicyList;

  @NonNull
  public final RecyclerView rvLinkedMemberInfo;

  @NonNull
  public final RecyclerView rvLinkedMemberPolicyBalance;

  @NonNull
  public final AppCompatTextView tvPolicyTitle;

  /**
   * Adapter for the policy-balance list; the subclass stores it and its binding pass applies it to
   * rvLinkedMemberPolicyBalance.
   */
  @Bindable
  protected FamilyAmountItemAdapter mFamilybalanceadapter;

  /**
   * Adapter for the member-info list, applied by the binding pass to rvLinkedMemberInfo.
   */
  @Bindable
  protected BasicInfoAdapter mInfoadapter;

  @Bindable
  protected NewLinkedMemberDetailViewModel mVm;

  /**
   * Views are stored as given; _localFieldCount sizes the base class's tracking of observed
   * fields.
   */
  public FragmentNewLinkedMemberDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group gPolicyList, RecyclerView rvLinkedMemberInfo,
      RecyclerView rvLinkedMemberPolicyBalance, AppCompatTextView tvPolicyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gPolicyList = gPolicyList;
    this.rvLinkedMemberInfo = rvLinkedMemberInfo;
    this.rvLinkedMemberPolicyBalance = rvLinkedMemberPolicyBalance;
    this.tvPolicyTitle = tvPolicyTitle;
  }

  /**
   * Abstract, so the subclass decides whether a change schedules a rebind.
   */
  public abstract void setFamilybalanceadapter(@Nullable FamilyAmountItemAdapter familybalanceadapter);

  @Nullable
  public FamilyAmountItemAdapter getFamilybalanceadapter() {
    return mFamilybalanceadapter;
  }

  public abstract void setInfoadapter(@Nullable BasicInfoAdapter infoadapter);

  @Nullable
  public BasicInfoAdapter getInfoadapter() {
    return mInfoadapter;
  }

  public abstract void setVm(@Nullable NewLinkedMemberDetailViewModel vm);

  @Nullable
  public NewLinkedMemberDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNewLinkedMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewLinkedMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewLinkedMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated with no parent and not attached.
    return ViewDataBinding.<FragmentNewLinkedMemberDetailBinding>inflateInternal(inflater, R.layout.fragment_new_linked_member_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewLinkedMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewLinkedMemberDetailBinding>inflateInternal(inflater, R.layout.fragment_new_linked_member_detail, root, attachToRoot, component);
  }

  public static FragmentNewLinkedMemberDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewLinkedMemberDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding registered for this layout id; the cast assumes it is
    // this type.
    return (FragmentNewLinkedMemberDetailBinding)bind(component, view, R.layout.fragment_new_linked_member_detail);
  }
}
