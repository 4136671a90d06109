/*
 * Binds the main screen layout, including a child view that has its own binding class. inflate
 * builds R.layout.activity_main and passes the root to bind, which casts it for clMainRoot and
 * then resolves the Group, the bottom bar, the FrameLayout and the ViewStub in that order. The
 * bottom bar view is handed to MainTabActionbarV2Binding.bind, and only the resulting binding is
 * stored.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainRoot;

  @NonNull
  public final Group gInsurance;

  /**
   * Stored as a binding object rather than a view, built from the view found under
   * main_bottom_layout, so the bar's own children are reached through it.
   */
  @NonNull
  public final MainTabActionbarV2Binding mainBottomLayout;

  @NonNull
  public final FrameLayout mainTabactivityGroup;

  /**
   * An inflated ViewStub removes itself from the hierarchy, so this field then refers to the
   * detached stub; the inflated views must be taken from the view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub vsInternetHospital;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainRoot, @NonNull Group gInsurance,
      @NonNull MainTabActionbarV2Binding mainBottomLayout,
      @NonNull FrameLayout mainTabactivityGroup, @NonNull ViewStub vsInternetHospital) {
    this.rootView = rootView;
    this.clMainRoot = clMainRoot;
    this.gInsurance = gInsurance;
    this.mainBottomLayout = mainBottomLayout;
    this.mainTabactivityGroup = mainTabactivityGroup;
    this.vsInternetHospital = vsInternetHospital;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Cast rather than looked up, so this step cannot break out; it is the same object as
      // rootView.
      ConstraintLayout clMainRoot = (ConstraintLayout) rootView;

      id = R.id.g_insurance;
      Group gInsurance = ViewBindings.findChildViewById(rootView, id);
      if (gInsurance == null) {
        break missingId;
      }

      id = R.id.main_bottom_layout;
      View mainBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomLayout == null) {
        break missingId;
      }
      // Runs as soon as the bottom bar is found, before the last two lookups, so an exception from
      // the nested bind leaves this method directly and never reaches the missing-id message
      // below.
      MainTabActionbarV2Binding binding_mainBottomLayout = MainTabActionbarV2Binding.bind(mainBottomLayout);

      id = R.id.main_tabactivity_group;
      FrameLayout mainTabactivityGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainTabactivityGroup == null) {
        break missingId;
      }

      id = R.id.vs_internet_hospital;
      ViewStub vsInternetHospital = ViewBindings.findChildViewById(rootView, id);
      if (vsInternetHospital == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, clMainRoot, gInsurance,
          binding_mainBottomLayout, mainTabactivityGroup, vsInternetHospital);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
