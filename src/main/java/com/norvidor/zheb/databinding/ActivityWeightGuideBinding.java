/*
 * Binds the activity_weight_guide layout: a LinearLayout root with one ViewPager child found by
 * the ID open_bluetooth_viewpager. inflate hands the new root to bind, which either returns the
 * holder or throws when that child is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.zheb.R;

public final class ActivityWeightGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager openBluetoothViewpager;

  private ActivityWeightGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager openBluetoothViewpager) {
    this.rootView = rootView;
    this.openBluetoothViewpager = openBluetoothViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding to parent by hand keeps the returned view the layout root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_weight_guide, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing child can be reported by resource name.
    int id;
    missingId: {
      // If this lookup returns null, the break leaves id set to this ID, which is then resolved to
      // its resource name for the exception message.
      id = R.id.open_bluetooth_viewpager;
      ViewPager openBluetoothViewpager = ViewBindings.findChildViewById(rootView, id);
      if (openBluetoothViewpager == null) {
        break missingId;
      }

      return new ActivityWeightGuideBinding((LinearLayout) rootView, openBluetoothViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
