/*
 * Declares the view fields and two data-binding variables, a view model and an info adapter, for
 * the problem-case detail layout. The variable setters are abstract, so a concrete subclass
 * supplies the binding logic, while the getters here just read the protected fields. The static
 * inflate and bind methods all funnel into ViewDataBinding with
 * R.layout.activity_problem_case_detail, using either the default binding component or one the
 * caller passes.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.adapter.BasicInfoAdapter;
import com.norvidor.zheb.newarch.mvvm.ui.problemdetail.ProblemCaseDetailViewModel;

/**
 * Abstract, so callers obtain instances only through the static factories, which let the
 * data-binding runtime pick the implementation for this layout.
 */
public abstract class ActivityProblemCaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFundsToPay;

  @NonNull
  public final AppCompatButton btnNextStep;

  @NonNull
  public final ConstraintLayout layoutSign;

  @NonNull
  public final NestedScrollView nslInfo;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvPhotoError;

  @NonNull
  public final MaterialToolbar tlProblemCaseDetail;

  @NonNull
  public final AppCompatTextView tvReadTips;

  @NonNull
  public final AppCompatTextView tvSignTitle;

  @NonNull
  public final TextDrawableView tvSigned;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBgBottom;

  /**
   * Stays null until setDetailviewmodel is called, so getDetailviewmodel can return null.
   */
  @Bindable
  protected ProblemCaseDetailViewModel mDetailviewmodel;

  @Bindable
  protected BasicInfoAdapter mInfoadapter;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
   * observed local fields.
   */
  public ActivityProblemCaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnFundsToPay, AppCompatButton btnNextStep, ConstraintLayout layoutSign,
      NestedScrollView nslInfo, RecyclerView rvBasicInfo, RecyclerView rvPhotoError,
      MaterialToolbar tlProblemCaseDetail, AppCompatTextView tvReadTips,
      AppCompatTextView tvSignTitle, TextDrawableView tvSigned, AppCompatTextView tvTitle,
      View vBgBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFundsToPay = btnFundsToPay;
    this.btnNextStep = btnNextStep;
    this.layoutSign = layoutSign;
    this.nslInfo = nslInfo;
    this.rvBasicInfo = rvBasicInfo;
    this.rvPhotoError = rvPhotoError;
    this.tlProblemCaseDetail = tlProblemCaseDetail;
    this.tvReadTips = tvReadTips;
    this.tvSignTitle = tvSignTitle;
    this.tvSigned = tvSigned;
    this.tvTitle = tvTitle;
    this.vBgBottom = vBgBottom;
  }

  /**
   * getDetailviewmodel only reflects a new value if the implementing subclass writes it into
   * mDetailviewmodel.
   */
  public abstract void setDetailviewmodel(@Nullable ProblemCaseDetailViewModel detailviewmodel);

  @Nullable
  public ProblemCaseDetailViewModel getDetailviewmodel() {
    return mDetailviewmodel;
  }

  public abstract void setInfoadapter(@Nullable BasicInfoAdapter infoadapter);

  @Nullable
  public BasicInfoAdapter getInfoadapter() {
    return mInfoadapter;
  }

  @NonNull
  public static ActivityProblemCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form but without a parent: the result is not attached and uses the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProblemCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding for its
    // root; attachToRoot with a null root follows LayoutInflater's rules.
    return ViewDataBinding.<ActivityProblemCaseDetailBinding>inflateInternal(inflater, R.layout.activity_problem_case_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProblemCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemCaseDetailBinding>inflateInternal(inflater, R.layout.activity_problem_case_detail, null, false, component);
  }

  public static ActivityProblemCaseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemCaseDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind returns the base type, so this cast fails with
    // ClassCastException if the view's layout maps to a different binding class.
    return (ActivityProblemCaseDetailBinding)bind(component, view, R.layout.activity_problem_case_detail);
  }
}
