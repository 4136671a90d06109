/*
 * Binds a ConstraintLayout section holding a tab strip, a divider-like view named line and a
 * ViewPager2, with non-null typed references to each. The two inflate overloads inflate the layout
 * and hand its root to bind, and bind can also be used on an existing tree. clMainInternetHospital
 * is the root itself rather than a child, so it and getRoot return the same object. bind returns a
 * binding only if all three children are found; otherwise it throws, naming the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.norvidor.zheb.R;

public final class LayoutMainInternetHospitalTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field while rootView stays private.
   */
  @NonNull
  public final ConstraintLayout clMainInternetHospital;

  @NonNull
  public final View line;

  @NonNull
  public final CommonTabLayout pnvInternetHospitalTab;

  @NonNull
  public final ViewPager2 vpInternetHospital;

  /**
   * Private; only bind calls it, after every child lookup has succeeded.
   */
  private LayoutMainInternetHospitalTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainInternetHospital, @NonNull View line,
      @NonNull CommonTabLayout pnvInternetHospitalTab, @NonNull ViewPager2 vpInternetHospital) {
    this.rootView = rootView;
    this.clMainInternetHospital = clMainInternetHospital;
    this.line = line;
    this.pnvInternetHospitalTab = pnvInternetHospitalTab;
    this.vpInternetHospital = vpInternetHospital;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainInternetHospitalTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainInternetHospitalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always the layout root
    // that bind expects; a parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_main_internet_hospital_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainInternetHospitalTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast, not looked up, because findChildViewById searches only below rootView; a
      // root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout clMainInternetHospital = (ConstraintLayout) rootView;

      // Checked in the order line, pnv_internet_hospital_tab, vp_internet_hospital; if line is
      // absent, id stays R.id.line and the later lookups never run.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pnv_internet_hospital_tab;
      CommonTabLayout pnvInternetHospitalTab = ViewBindings.findChildViewById(rootView, id);
      if (pnvInternetHospitalTab == null) {
        break missingId;
      }

      id = R.id.vp_internet_hospital;
      ViewPager2 vpInternetHospital = ViewBindings.findChildViewById(rootView, id);
      if (vpInternetHospital == null) {
        break missingId;
      }

      return new LayoutMainInternetHospitalTabBinding((ConstraintLayout) rootView,
          clMainInternetHospital, line, pnvInternetHospitalTab, vpInternetHospital);
    }
    // Turns the failing id into its full resource name, such as com.norvidor.zheb:id/line, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
