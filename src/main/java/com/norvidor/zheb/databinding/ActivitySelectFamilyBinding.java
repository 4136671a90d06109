/*
 * Wraps a layout whose root is a LinearLayout holding a ListView, and gives typed access to both
 * views. Callers either inflate the layout through one of the inflate overloads or hand an
 * existing view to bind. Both paths end in bind, which looks up the ListView under the root. The
 * constructor is private, so bind is the only place an instance is created.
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

public final class ActivitySelectFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvFamilies;

  private ActivitySelectFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvFamilies) {
    this.rootView = rootView;
    this.lvFamilies = lvFamilies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static ActivitySelectFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and the addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_families;
      ListView lvFamilies = ViewBindings.findChildViewById(rootView, id);
      if (lvFamilies == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivitySelectFamilyBinding((LinearLayout) rootView, lvFamilies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
