/*
 * Wraps the list-page layout, whose LinearLayout root contains a single required PullDownView.
 * inflate builds the view tree and passes it to bind. bind finds the list by ID and throws a
 * NullPointerException naming the ID if it is absent.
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

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityCadnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView cadnList;

  private ActivityCadnListBinding(@NonNull LinearLayout rootView, @NonNull PullDownView cadnList) {
    this.rootView = rootView;
    this.cadnList = cadnList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCadnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityCadnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cadn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCadnListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // Leaving this block by break is the only path to the exception below; success returns from
    // inside it.
    missingId: {
      id = R.id.cadn_list;
      PullDownView cadnList = ViewBindings.findChildViewById(rootView, id);
      if (cadnList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityCadnListBinding((LinearLayout) rootView, cadnList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
