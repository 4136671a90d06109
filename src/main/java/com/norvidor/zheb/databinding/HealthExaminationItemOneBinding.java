/*
 * Wraps the health_examination_item_one layout, whose root must be a LinearLayout, and exposes two
 * required TextViews, health_price and title_name. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds each child in turn and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class HealthExaminationItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView healthPrice;

  @NonNull
  public final TextView titleName;

  private HealthExaminationItemOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView healthPrice, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.healthPrice = healthPrice;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthExaminationItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthExaminationItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not parent, is returned; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.health_examination_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthExaminationItemOneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // health_price is checked before title_name, so if both are absent the message names
      // health_price, because id still holds R.id.health_price at the first break.
      id = R.id.health_price;
      TextView healthPrice = ViewBindings.findChildViewById(rootView, id);
      if (healthPrice == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the layout root is not a LinearLayout.
      return new HealthExaminationItemOneBinding((LinearLayout) rootView, healthPrice, titleName);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
