/*
 * Declares the data-binding class for the booking examination layout. It holds typed final
 * references to the layout's views, plus two bindable variables that the layout's expressions can
 * read: a Glide RequestManager and a BookingExaminationViewModel. The class is abstract and leaves
 * the setters for both variables to a concrete subclass; the getters return the protected fields,
 * which are null until a setter stores a value. Every inflate and bind method goes through
 * ViewDataBinding with this layout's id and a binding component, by default the one from
 * DataBindingUtil.getDefaultComponent().
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.RequestManager;
import com.belvodor.lib.ui.widget.TextDrawableView;
import com.google.android.material.tabs.TabLayout;
import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel;

public abstract class ActivityBookingExaminationBinding extends ViewDataBinding {
  @Bindable
  protected RequestManager mRequestManager;

  @Bindable
  protected BookingExaminationViewModel mVm;

  @NonNull
  public final AppCompatImageButton btnOrder;

  @NonNull
  public final ConstraintLayout clBookingRoot;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final ImageView ivTopAd;

  @NonNull
  public final Layer lTitle;

  @NonNull
  public final TabLayout tlExamination;

  @NonNull
  public final TextDrawableView tvChooseCity;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpExamination;

  /**
   * Receives views already found in _root. _localFieldCount goes to ViewDataBinding, which sizes
   * its tracking of observable fields used by the layout with it.
   */
  public ActivityBookingExaminationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnOrder, ConstraintLayout clBookingRoot,
      AppCompatImageButton ivBack, ImageView ivTopAd, Layer lTitle, TabLayout tlExamination,
      TextDrawableView tvChooseCity, AppCompatTextView tvTitle, ViewPager2 vpExamination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrder = btnOrder;
    this.clBookingRoot = clBookingRoot;
    this.ivBack = ivBack;
    this.ivTopAd = ivTopAd;
    this.lTitle = lTitle;
    this.tlExamination = tlExamination;
    this.tvChooseCity = tvChooseCity;
    this.tvTitle = tvTitle;
    this.vpExamination = vpExamination;
  }

  /**
   * Abstract, so what storing a value does, including any refresh of bound views, is decided by
   * the concrete subclass.
   */
  public abstract void setRequestManager(@Nullable RequestManager requestManager);

  @Nullable
  public RequestManager getRequestManager() {
    return mRequestManager;
  }

  public abstract void setVm(@Nullable BookingExaminationViewModel vm);

  @Nullable
  public BookingExaminationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBookingExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the call behaves like the deprecated four-argument
    // overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookingExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookingExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root gets no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_booking_examination, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBookingExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_booking_examination, root, attachToRoot, component);
  }

  /**
   * Unlike a view binding, this does not check each id itself; ViewDataBinding builds the binding
   * from the view and the layout id.
   */
  public static ActivityBookingExaminationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingExaminationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that what ViewDataBinding returns for this layout id is a subclass of this
    // class.
    return (ActivityBookingExaminationBinding)bind(component, view, R.layout.activity_booking_examination);
  }
}
