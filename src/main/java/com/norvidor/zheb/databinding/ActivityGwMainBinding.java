/*
 * Binds the activity_gw_main layout, whose root is a ViewFlipper containing a CommonTabLayout, a
 * ViewPager2 and a ViewStub. bind looks up those three children by id and reuses the root itself
 * for vfGwMainRoot, so that field and getRoot return the same object. The ViewStub field refers to
 * the stub; any view it inflates later is not held by this binding.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.norvidor.zheb.R;

public final class ActivityGwMainBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final CommonTabLayout pnvGuowangTab;

  /**
   * Same object as rootView, exposed publicly under its layout id while getRoot also returns it.
   */
  @NonNull
  public final ViewFlipper vfGwMainRoot;

  @NonNull
  public final ViewPager2 vpMainGw;

  @NonNull
  public final ViewStub vsInternetHospital;

  private ActivityGwMainBinding(@NonNull ViewFlipper rootView,
      @NonNull CommonTabLayout pnvGuowangTab, @NonNull ViewFlipper vfGwMainRoot,
      @NonNull ViewPager2 vpMainGw, @NonNull ViewStub vsInternetHospital) {
    this.rootView = rootView;
    this.pnvGuowangTab = pnvGuowangTab;
    this.vfGwMainRoot = vfGwMainRoot;
    this.vpMainGw = vpMainGw;
    this.vsInternetHospital = vsInternetHospital;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGwMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGwMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params, and attaching is done below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gw_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGwMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pnv_guowang_tab;
      CommonTabLayout pnvGuowangTab = ViewBindings.findChildViewById(rootView, id);
      if (pnvGuowangTab == null) {
        break missingId;
      }

      // The root carries this id, so it is taken by cast rather than a lookup and needs no null
      // check; id is not changed here, and the next lookup sets it before it can fail.
      ViewFlipper vfGwMainRoot = (ViewFlipper) rootView;

      id = R.id.vp_main_gw;
      ViewPager2 vpMainGw = ViewBindings.findChildViewById(rootView, id);
      if (vpMainGw == null) {
        break missingId;
      }

      // The stub must still be in the tree when bind runs; an inflated ViewStub replaces itself in
      // its parent, so binding after that point finds nothing and throws for vs_internet_hospital.
      id = R.id.vs_internet_hospital;
      ViewStub vsInternetHospital = ViewBindings.findChildViewById(rootView, id);
      if (vsInternetHospital == null) {
        break missingId;
      }

      return new ActivityGwMainBinding((ViewFlipper) rootView, pnvGuowangTab, vfGwMainRoot,
          vpMainGw, vsInternetHospital);
    }
    // Reached only by a break; id is the first of pnv_guowang_tab, vp_main_gw and
    // vs_internet_hospital, in that order, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
