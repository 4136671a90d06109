/*
 * Typed base for the problem-case item's data binding. It exposes the layout's text views and
 * holds the bound ProblemCaseEntity. Its static inflate and bind methods pass work to
 * ViewDataBinding, which picks the concrete binding class for the layout. The overloads without a
 * component use DataBindingUtil's default component. Setting the entity is left to the subclass,
 * which records the change and schedules a rebind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvidor.base_ui.widgets.SpreadTextView;
import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity;

public abstract class ItemNewProblemCaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCaseNumber;

  @NonNull
  public final SpreadTextView tvCaseNumberTitle;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvErrorReason;

  @NonNull
  public final SpreadTextView tvErrorReasonTitle;

  /**
   * Written only through setProblemcase in the subclass; read by the getter and by the subclass's
   * binding pass.
   */
  @Bindable
  protected ProblemCaseEntity mProblemcase;

  public ItemNewProblemCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCaseNumber, SpreadTextView tvCaseNumberTitle, AppCompatTextView tvDate,
      AppCompatTextView tvErrorReason, SpreadTextView tvErrorReasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCaseNumber = tvCaseNumber;
    this.tvCaseNumberTitle = tvCaseNumberTitle;
    this.tvDate = tvDate;
    this.tvErrorReason = tvErrorReason;
    this.tvErrorReasonTitle = tvErrorReasonTitle;
  }

  /**
   * Implementations store the entity, mark it dirty and request a rebind; the text views are
   * updated later, not during this call.
   */
  public abstract void setProblemcase(@Nullable ProblemCaseEntity problemcase);

  @Nullable
  public ProblemCaseEntity getProblemcase() {
    return mProblemcase;
  }

  @NonNull
  public static ItemNewProblemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewProblemCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewProblemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the concrete binding for item_new_problem_case and attaches it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemNewProblemCaseBinding>inflateInternal(inflater, R.layout.item_new_problem_case, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewProblemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attach, so the returned view has no parent layout params.
    return ViewDataBinding.<ItemNewProblemCaseBinding>inflateInternal(inflater, R.layout.item_new_problem_case, null, false, component);
  }

  public static ItemNewProblemCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewProblemCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding created for
    // item_new_problem_case, which is this class or its implementation.
    return (ItemNewProblemCaseBinding)bind(component, view, R.layout.item_new_problem_case);
  }
}
