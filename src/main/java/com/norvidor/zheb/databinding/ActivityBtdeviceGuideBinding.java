/*
 * Holds typed references to the five views of the Bluetooth-device guide layout, rooted at a
 * RelativeLayout. The inflate overloads inflate the layout and pass the result to bind. bind
 * searches for each required child by ID and builds the binding only when all five are found.
 * Otherwise it throws a NullPointerException naming the first absent view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.zheb.R;

public final class ActivityBtdeviceGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager deviceGuideViewpager;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView viewGotoBuy;

  @NonNull
  public final TextView viewStartMeasure;

  @NonNull
  public final TextView viewStartMeasureStep;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private ActivityBtdeviceGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager deviceGuideViewpager, @NonNull ImageView imageBack,
      @NonNull TextView viewGotoBuy, @NonNull TextView viewStartMeasure,
      @NonNull TextView viewStartMeasureStep) {
    this.rootView = rootView;
    this.deviceGuideViewpager = deviceGuideViewpager;
    this.imageBack = imageBack;
    this.viewGotoBuy = viewGotoBuy;
    this.viewStartMeasure = viewStartMeasure;
    this.viewStartMeasureStep = viewStartMeasureStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtdeviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtdeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the inflater returns the layout root; attaching, when asked, is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_btdevice_guide, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtdeviceGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search, so after a break it holds the ID whose lookup returned
    // null.
    missingId: {
      id = R.id.device_guide_viewpager;
      ViewPager deviceGuideViewpager = ViewBindings.findChildViewById(rootView, id);
      if (deviceGuideViewpager == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.view_goto_buy;
      TextView viewGotoBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewGotoBuy == null) {
        break missingId;
      }

      id = R.id.view_start_measure;
      TextView viewStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (viewStartMeasure == null) {
        break missingId;
      }

      id = R.id.view_start_measure_step;
      TextView viewStartMeasureStep = ViewBindings.findChildViewById(rootView, id);
      if (viewStartMeasureStep == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the layout's root is a
      // different type.
      return new ActivityBtdeviceGuideBinding((RelativeLayout) rootView, deviceGuideViewpager,
          imageBack, viewGotoBuy, viewStartMeasure, viewStartMeasureStep);
    }
    // The resource name, not the raw integer, goes into the message so the failing view can be
    // read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
