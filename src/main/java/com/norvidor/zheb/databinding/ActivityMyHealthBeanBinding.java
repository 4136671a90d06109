/*
 * Binds the activity_my_health_bean layout: a RelativeLayout root with a PullDownView list, a
 * title bar exposed as its own nested binding, and a no-data TextView. Inflation feeds bind, which
 * checks the three ids in field order and constructs the binding only if all are present.
 * Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityMyHealthBeanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullDownView healtheanListview;

  /**
   * Bound via LayoutTitlebarLeftBinding.bind from the child with id layout_title_bar, after that
   * child is confirmed non-null.
   */
  @NonNull
  public final LayoutTitlebarLeftBinding layoutTitleBar;

  @NonNull
  public final TextView noData;

  private ActivityMyHealthBeanBinding(@NonNull RelativeLayout rootView,
      @NonNull PullDownView healtheanListview, @NonNull LayoutTitlebarLeftBinding layoutTitleBar,
      @NonNull TextView noData) {
    this.rootView = rootView;
    this.healtheanListview = healtheanListview;
    this.layoutTitleBar = layoutTitleBar;
    this.noData = noData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHealthBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHealthBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since it is then passed straight to
    // addView.
    View root = inflater.inflate(R.layout.activity_my_health_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHealthBeanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.healthean_listview;
      PullDownView healtheanListview = ViewBindings.findChildViewById(rootView, id);
      if (healtheanListview == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitlebarLeftBinding binding_layoutTitleBar = LayoutTitlebarLeftBinding.bind(layoutTitleBar);

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout must use that root type.
      return new ActivityMyHealthBeanBinding((RelativeLayout) rootView, healtheanListview,
          binding_layoutTitleBar, noData);
    }
    // Example: with healthean_listview present but layout_title_bar absent, id holds
    // R.id.layout_title_bar at the break, and no_data is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
