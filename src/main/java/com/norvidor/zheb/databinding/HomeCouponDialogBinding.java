/*
 * Binds the views of the home_coupon_dialog layout to four typed final fields under a
 * RelativeLayout root. inflate creates the tree from the layout resource and passes it to bind.
 * bind finds each child by id and throws on the first one missing; otherwise it builds the
 * binding, so all fields of a returned instance are set. getRoot gives the caller the outer
 * layout.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class HomeCouponDialogBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a tree with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView couponClose;

  @NonNull
  public final ImageView homeMapListview;

  @NonNull
  public final LinearLayout homeMapmarkerlistRoot;

  @NonNull
  public final Button useCoupon;

  private HomeCouponDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView couponClose,
      @NonNull ImageView homeMapListview, @NonNull LinearLayout homeMapmarkerlistRoot,
      @NonNull Button useCoupon) {
    this.rootView = rootView;
    this.couponClose = couponClose;
    this.homeMapListview = homeMapListview;
    this.homeMapmarkerlistRoot = homeMapmarkerlistRoot;
    this.useCoupon = useCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params come only from whatever later adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the returned view is always the layout root. The
    // parent, when given, only shapes the root's layout params. If attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCouponDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so the code after the block reports the first missing view.
    // Views are checked in the order coupon_close, home_map_Listview, home_mapmarkerlist_root,
    // use_coupon.
    missingId: {
      id = R.id.coupon_close;
      ImageView couponClose = ViewBindings.findChildViewById(rootView, id);
      if (couponClose == null) {
        break missingId;
      }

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

      id = R.id.use_coupon;
      Button useCoupon = ViewBindings.findChildViewById(rootView, id);
      if (useCoupon == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new HomeCouponDialogBinding((RelativeLayout) rootView, couponClose, homeMapListview,
          homeMapmarkerlistRoot, useCoupon);
    }
    // Converts the id into its resource name so the thrown message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
