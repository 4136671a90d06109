/*
 * Binds the activity_measure_type_list layout to a typed holder. inflate builds the view tree and
 * passes its root to bind, which looks up the single ListView by id and stores it with the root.
 * If the list view is absent, bind throws a NullPointerException naming the id instead of leaving
 * a null field.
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

public final class ActivityMeasureTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMeasureType;

  private ActivityMeasureTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvMeasureType) {
    this.rootView = rootView;
    this.lvMeasureType = lvMeasureType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout root is returned; parent only supplies layout
    // params. That means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_measure_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureTypeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_measure_type;
      ListView lvMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (lvMeasureType == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMeasureTypeListBinding((LinearLayout) rootView, lvMeasureType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
