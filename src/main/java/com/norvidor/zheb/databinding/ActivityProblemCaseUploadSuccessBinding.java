/*
 * Declares the thirteen views of the problem-case upload-success layout and four bindable
 * variables: a Date, a Boolean, a ProblemCaseUploadSuccessViewModel and a PhotoClaimResponse.
 * Views are final fields assigned once by the constructor in parameter order. Each variable sits
 * in a protected field that a subclass's abstract setter writes and a getter returns unchanged.
 * The static inflate and bind overloads all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_problem_case_upload_success, and the shorter ones supply DataBindingUtil's
 * default component.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse;
import com.norvidor.zheb.newarch.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessViewModel;

import java.util.Date;

public abstract class ActivityProblemCaseUploadSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bClaim;

  @NonNull
  public final AppCompatButton btnCheckRecord;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatImageView ivSuccessful;

  @NonNull
  public final Toolbar tlProblemCaseUploadSuccess;

  @NonNull
  public final AppCompatTextView tvClaimApplyTime;

  @NonNull
  public final AppCompatTextView tvClaimApplyTimeTitle;

  @NonNull
  public final AppCompatTextView tvClaimCaseNo;

  @NonNull
  public final AppCompatTextView tvClaimCaseNoTitle;

  @NonNull
  public final AppCompatTextView tvClaimHint;

  @NonNull
  public final AppCompatTextView tvSuccessTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vUploadSuccess;

  /**
   * Null until setDate runs; getDate returns whatever was stored.
   */
  @Bindable
  protected Date mDate;

  /**
   * A boxed Boolean, so it can be null as well as true or false; code reading it must handle the
   * null case.
   */
  @Bindable
  protected Boolean mIsDingHe;

  @Bindable
  protected ProblemCaseUploadSuccessViewModel mPviewmodel;

  /**
   * Written only through setResponse; the getter hands back the same reference.
   */
  @Bindable
  protected PhotoClaimResponse mResponse;

  public ActivityProblemCaseUploadSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bClaim, AppCompatButton btnCheckRecord,
      AppCompatButton btnCopy, AppCompatImageView ivSuccessful, Toolbar tlProblemCaseUploadSuccess,
      AppCompatTextView tvClaimApplyTime, AppCompatTextView tvClaimApplyTimeTitle,
      AppCompatTextView tvClaimCaseNo, AppCompatTextView tvClaimCaseNoTitle,
      AppCompatTextView tvClaimHint, AppCompatTextView tvSuccessTips, AppCompatTextView tvTitle,
      View vUploadSuccess) {
    // The parent receives the local field count used to size its observer slots; the view fields
    // are then assigned from the constructor's arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.bClaim = bClaim;
    this.btnCheckRecord = btnCheckRecord;
    this.btnCopy = btnCopy;
    this.ivSuccessful = ivSuccessful;
    this.tlProblemCaseUploadSuccess = tlProblemCaseUploadSuccess;
    this.tvClaimApplyTime = tvClaimApplyTime;
    this.tvClaimApplyTimeTitle = tvClaimApplyTimeTitle;
    this.tvClaimCaseNo = tvClaimCaseNo;
    this.tvClaimCaseNoTitle = tvClaimCaseNoTitle;
    this.tvClaimHint = tvClaimHint;
    this.tvSuccessTips = tvSuccessTips;
    this.tvTitle = tvTitle;
    this.vUploadSuccess = vUploadSuccess;
  }

  /**
   * Implementations store the date, mark it dirty and request a rebind; they do not format it
   * here.
   */
  public abstract void setDate(@Nullable Date date);

  @Nullable
  public Date getDate() {
    return mDate;
  }

  /**
   * Accepts null, which a caller gets back unchanged from getIsDingHe.
   */
  public abstract void setIsDingHe(@Nullable Boolean isDingHe);

  @Nullable
  public Boolean getIsDingHe() {
    return mIsDingHe;
  }

  public abstract void setPviewmodel(@Nullable ProblemCaseUploadSuccessViewModel pviewmodel);

  @Nullable
  public ProblemCaseUploadSuccessViewModel getPviewmodel() {
    return mPviewmodel;
  }

  public abstract void setResponse(@Nullable PhotoClaimResponse response);

  @Nullable
  public PhotoClaimResponse getResponse() {
    return mResponse;
  }

  @NonNull
  public static ActivityProblemCaseUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemCaseUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to LayoutInflater, so attaching requires a non-null root.
    return ViewDataBinding.<ActivityProblemCaseUploadSuccessBinding>inflateInternal(inflater, R.layout.activity_problem_case_upload_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProblemCaseUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemCaseUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters from the layout file are not
    // resolved and nothing is attached.
    return ViewDataBinding.<ActivityProblemCaseUploadSuccessBinding>inflateInternal(inflater, R.layout.activity_problem_case_upload_success, null, false, component);
  }

  public static ActivityProblemCaseUploadSuccessBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemCaseUploadSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding built for the view; the cast assumes the view came from
    // this layout.
    return (ActivityProblemCaseUploadSuccessBinding)bind(component, view, R.layout.activity_problem_case_upload_success);
  }
}
