/*
 * Binds the activity_mybooking layout, a LinearLayout root with two RelativeLayout children
 * reached by ID. inflate builds and optionally attaches the tree, then hands it to bind, which
 * either resolves both views or throws naming the one it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMybookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutLtjzyy;

  @NonNull
  public final RelativeLayout layoutPhysicalExaminationBooking;

  /**
   * Only bind constructs instances, after confirming that both containers exist.
   */
  private ActivityMybookingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutLtjzyy,
      @NonNull RelativeLayout layoutPhysicalExaminationBooking) {
    this.rootView = rootView;
    this.layoutLtjzyy = layoutLtjzyy;
    this.layoutPhysicalExaminationBooking = layoutPhysicalExaminationBooking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMybookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; a true attachToParent is handled by the addView
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mybooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybookingBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting: if both IDs are absent, only layout_ltjzyy is named, because
    // the first failed check breaks out.
    missingId: {
      id = R.id.layout_ltjzyy;
      RelativeLayout layoutLtjzyy = ViewBindings.findChildViewById(rootView, id);
      if (layoutLtjzyy == null) {
        break missingId;
      }

      id = R.id.layout_physical_examination_booking;
      RelativeLayout layoutPhysicalExaminationBooking = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhysicalExaminationBooking == null) {
        break missingId;
      }

      return new ActivityMybookingBinding((LinearLayout) rootView, layoutLtjzyy,
          layoutPhysicalExaminationBooking);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
