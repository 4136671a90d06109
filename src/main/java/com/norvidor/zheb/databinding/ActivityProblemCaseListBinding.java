/*
 * Declares the views and bindable variables of the problem-case list layout, plus static factories
 * that inflate or bind it. Views are final fields set once by the constructor. The adapter and
 * view model live in protected fields that a subclass's setters write and the getters return.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_problem_case_list, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.adapter.ProblemCasesAdapter;
import com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCasesViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityProblemCaseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProblemCases;

  @NonNull
  public final SmartRefreshLayout srlProblemcases;

  @NonNull
  public final Toolbar tlProblemList;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only by the subclass's setAdapter; it is null until that runs, and getAdapter returns
   * it as stored.
   */
  @Bindable
  protected ProblemCasesAdapter mAdapter;

  @Bindable
  protected ProblemCasesViewModel mViewModel;

  public ActivityProblemCaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProblemCases, SmartRefreshLayout srlProblemcases, Toolbar tlProblemList,
      AppCompatTextView tvTitle) {
    // The local field count is passed through for the parent class to size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProblemCases = rvProblemCases;
    this.srlProblemcases = srlProblemcases;
    this.tlProblemList = tlProblemList;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the adapter, mark it dirty and request a rebind rather than touching the
   * RecyclerView directly.
   */
  public abstract void setAdapter(@Nullable ProblemCasesAdapter adapter);

  @Nullable
  public ProblemCasesAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable ProblemCasesViewModel viewModel);

  @Nullable
  public ProblemCasesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProblemCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemCaseListBinding>inflateInternal(inflater, R.layout.activity_problem_case_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProblemCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters from the layout file are not resolved by
    // LayoutInflater, and nothing is attached.
    return ViewDataBinding.<ActivityProblemCaseListBinding>inflateInternal(inflater, R.layout.activity_problem_case_list, null, false, component);
  }

  public static ActivityProblemCaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemCaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build for the view; the cast assumes the
    // view was inflated from this layout.
    return (ActivityProblemCaseListBinding)bind(component, view, R.layout.activity_problem_case_list);
  }
}
