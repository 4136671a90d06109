/*
 * Declares the data-binding holder for the activity_ocr layout: twelve public view references plus
 * a bindable OcrViewModel slot, mVm. The class is abstract and leaves setVm to a subclass. The
 * static inflate and bind methods go through ViewDataBinding's lookup for R.layout.activity_ocr.
 * The shorter overloads fill in DataBindingUtil.getDefaultComponent(), so every path ends in one
 * of the deprecated variants that take an explicit component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrViewModel;
import com.norvidor.zheb.view.ClearableEditText;
import com.shouzhong.scanner.ScannerView;

public abstract class ActivityOcrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnReScan;

  @NonNull
  public final ClearableEditText edtCardNo;

  @NonNull
  public final AppCompatImageView ivRecoPhoto;

  @NonNull
  public final ScannerView svCamera;

  @NonNull
  public final Toolbar tlBankCardOcr;

  @NonNull
  public final AppCompatTextView tvAlignTips;

  @NonNull
  public final AppCompatTextView tvCheckTips;

  @NonNull
  public final AppCompatTextView tvOcrPrinciple;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWarmPrompt;

  /**
   * Protected so that the subclass's setVm can store into it. getVm returns whatever was last
   * stored, or null before any setVm call.
   */
  @Bindable
  protected OcrViewModel mVm;

  /**
   * _localFieldCount is passed up to ViewDataBinding to size its table of observed fields. The
   * view arguments arrive already cast by the subclass.
   */
  public ActivityOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, AppCompatButton btnReScan, ClearableEditText edtCardNo,
      AppCompatImageView ivRecoPhoto, ScannerView svCamera, Toolbar tlBankCardOcr,
      AppCompatTextView tvAlignTips, AppCompatTextView tvCheckTips,
      AppCompatTextView tvOcrPrinciple, AppCompatTextView tvResultTitle,
      AppCompatTextView tvTitle, AppCompatTextView tvWarmPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReScan = btnReScan;
    this.edtCardNo = edtCardNo;
    this.ivRecoPhoto = ivRecoPhoto;
    this.svCamera = svCamera;
    this.tlBankCardOcr = tlBankCardOcr;
    this.tvAlignTips = tvAlignTips;
    this.tvCheckTips = tvCheckTips;
    this.tvOcrPrinciple = tvOcrPrinciple;
    this.tvResultTitle = tvResultTitle;
    this.tvTitle = tvTitle;
    this.tvWarmPrompt = tvWarmPrompt;
  }

  /**
   * In ActivityOcrBindingImpl this stores the model, marks it dirty, notifies the vm property and
   * requests a rebind.
   */
  public abstract void setVm(@Nullable OcrViewModel vm);

  @Nullable
  public OcrViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default component, and delegates to the deprecated overload that
    // takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ocr and binds it in one step; the explicit type
    // argument fixes the returned type.
    return ViewDataBinding.<ActivityOcrBinding>inflateInternal(inflater, R.layout.activity_ocr, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOcrBinding>inflateInternal(inflater, R.layout.activity_ocr, null, false, component);
  }

  public static ActivityOcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind finds the binding for this layout id on the given view, and the result is
    // cast to ActivityOcrBinding.
    return (ActivityOcrBinding)bind(component, view, R.layout.activity_ocr);
  }
}
