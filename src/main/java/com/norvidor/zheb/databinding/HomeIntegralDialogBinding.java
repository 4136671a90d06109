/*
 * Wraps the home_integral_dialog layout in a typed holder: inflate expands the layout and passes
 * its root to bind, which looks up four required child views by id and throws if any is absent.
 * Callers then reach those views through the final fields, and the layout's RelativeLayout root
 * through getRoot.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class HomeIntegralDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeMapListview;

  @NonNull
  public final LinearLayout homeMapmarkerlistRoot;

  @NonNull
  public final ImageView integralClose;

  @NonNull
  public final TextView leaveForLook;

  private HomeIntegralDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeMapListview, @NonNull LinearLayout homeMapmarkerlistRoot,
      @NonNull ImageView integralClose, @NonNull TextView leaveForLook) {
    this.rootView = rootView;
    this.homeMapListview = homeMapListview;
    this.homeMapmarkerlistRoot = homeMapmarkerlistRoot;
    this.integralClose = integralClose;
    this.leaveForLook = leaveForLook;
  }

  /**
   * Returns the exact view that bind was given, as stored in the field, not a new parent around
   * it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIntegralDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call, so the parent only supplies layout params and the
   * result stays the layout's own root, which bind needs. addView attaches it afterwards, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static HomeIntegralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_integral_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so on a miss it still holds the failing id and the
   * message names the first absent view in this order. A view with the right id but another type
   * throws ClassCastException instead.
   */
  @NonNull
  public static HomeIntegralDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_map_Listview;
      ImageView homeMapListview = ViewBindings.findChildViewById(rootView, id);
      if (homeMapListview == null) {
        break missingId;
      }

      id = R.id.home_mapmarkerlist_root;
      LinearLayout homeMapmarkerlistRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeMapmarkerlistRoot == null) {
        break missingId;
      }

      id = R.id.integral_close;
      ImageView integralClose = ViewBindings.findChildViewById(rootView, id);
      if (integralClose == null) {
        break missingId;
      }

      id = R.id.leave_for_look;
      TextView leaveForLook = ViewBindings.findChildViewById(rootView, id);
      if (leaveForLook == null) {
        break missingId;
      }

      return new HomeIntegralDialogBinding((RelativeLayout) rootView, homeMapListview,
          homeMapmarkerlistRoot, integralClose, leaveForLook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
