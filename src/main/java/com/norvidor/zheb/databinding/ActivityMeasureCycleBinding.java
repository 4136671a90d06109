/*
 * Binds layout activity_measure_cycle, whose only required child is a ListView with id
 * lv_measure_cycle, to a typed field. Inflate builds the tree and passes its root to bind, which
 * checks that child and then calls the private constructor.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMeasureCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMeasureCycle;

  private ActivityMeasureCycleBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvMeasureCycle) {
    this.rootView = rootView;
    this.lvMeasureCycle = lvMeasureCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root receives matching layout parameters. False keeps inflate
    // returning the layout root, and attachment, which needs a non-null parent, happens below.
    View root = inflater.inflate(R.layout.activity_measure_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureCycleBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed: a missing list throws at once,
    // naming its resource.
    int id = R.id.lv_measure_cycle;
    ListView lvMeasureCycle = ViewBindings.findChildViewById(rootView, id);
    if (lvMeasureCycle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityMeasureCycleBinding((LinearLayout) rootView, lvMeasureCycle);
  }
}
