/*
 * Declares the data-binding holder for the activity_id_card_ocr layout. It keeps final references
 * to its buttons, text views, image view, camera ScannerView and Toolbar, plus a bindable
 * IdCardOcrViewModel. The class is abstract: a layout-specific subclass implements setVm, and the
 * static factories return that subclass through ViewDataBinding. The inflate and bind overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads, which take an explicit component.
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
import com.norvidor.zheb.newarch.mvvm.ui.idocr.IdCardOcrViewModel;
import com.shouzhong.scanner.ScannerView;

public abstract class ActivityIdCardOcrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnReScan;

  @NonNull
  public final AppCompatTextView edtCardNo;

  @NonNull
  public final AppCompatImageView ivRecoPhoto;

  @NonNull
  public final ScannerView svCamera;

  @NonNull
  public final Toolbar tlIdCardOcr;

  @NonNull
  public final AppCompatTextView tvAlignTips;

  @NonNull
  public final AppCompatTextView tvOcrPrinciple;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWarmPrompt;

  /**
   * Holds the view model that the layout binds against. It is written by the subclass's setVm, and
   * getVm returns null until a model has been set.
   */
  @Bindable
  protected IdCardOcrViewModel mVm;

  /**
   * The binding component, the root view and the local field count go to ViewDataBinding. The
   * local field count is the number of observable fields the binding tracks. The remaining
   * arguments are the child views, assigned to the final fields.
   */
  public ActivityIdCardOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, AppCompatButton btnReScan, AppCompatTextView edtCardNo,
      AppCompatImageView ivRecoPhoto, ScannerView svCamera, Toolbar tlIdCardOcr,
      AppCompatTextView tvAlignTips, AppCompatTextView tvOcrPrinciple,
      AppCompatTextView tvResultTitle, AppCompatTextView tvTitle,
      AppCompatTextView tvWarmPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReScan = btnReScan;
    this.edtCardNo = edtCardNo;
    this.ivRecoPhoto = ivRecoPhoto;
    this.svCamera = svCamera;
    this.tlIdCardOcr = tlIdCardOcr;
    this.tvAlignTips = tvAlignTips;
    this.tvOcrPrinciple = tvOcrPrinciple;
    this.tvResultTitle = tvResultTitle;
    this.tvTitle = tvTitle;
    this.tvWarmPrompt = tvWarmPrompt;
  }

  /**
   * Implemented by the layout-specific subclass, which stores the model in mVm. A null value is
   * allowed.
   */
  public abstract void setVm(@Nullable IdCardOcrViewModel vm);

  @Nullable
  public IdCardOcrViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityIdCardOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload differs from the deprecated one only in using the default component, so both
    // end up in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdCardOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the inflate overloads, this one is not marked non-null. It returns whatever the
   * component-taking bind returns for this view.
   */
  public static ActivityIdCardOcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdCardOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_id_card_ocr under root, attaching it if
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<ActivityIdCardOcrBinding>inflateInternal(inflater, R.layout.activity_id_card_ocr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityIdCardOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIdCardOcrBinding>inflateInternal(inflater, R.layout.activity_id_card_ocr, null, false, component);
  }

  @Deprecated
  public static ActivityIdCardOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout ID and returns it as a
    // ViewDataBinding. It is cast here to this type.
    return (ActivityIdCardOcrBinding)bind(component, view, R.layout.activity_id_card_ocr);
  }
}
