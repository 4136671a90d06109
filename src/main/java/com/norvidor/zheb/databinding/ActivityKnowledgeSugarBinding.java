/*
 * Gives typed access to the two LinearLayout children, sugar_view and uricacid_view, of the
 * activity_knowledge_sugar layout. Inflating builds the layout and passes its root to bind. bind
 * looks up each child by id and throws with the missing view's name if either is absent.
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

public final class ActivityKnowledgeSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sugarView;

  @NonNull
  public final LinearLayout uricacidView;

  private ActivityKnowledgeSugarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sugarView, @NonNull LinearLayout uricacidView) {
    this.rootView = rootView;
    this.sugarView = sugarView;
    this.uricacidView = uricacidView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_knowledge_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeSugarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before each search so the break carries the id that failed. If sugar_view is
    // missing, uricacid_view is never checked.
    missingId: {
      id = R.id.sugar_view;
      LinearLayout sugarView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sugarView == null) {
        break missingId;
      }

      id = R.id.uricacid_view;
      LinearLayout uricacidView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uricacidView == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new ActivityKnowledgeSugarBinding((LinearLayout) rootView, sugarView, uricacidView);
    }
    // Converts the numeric id into its resource name so the exception names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
