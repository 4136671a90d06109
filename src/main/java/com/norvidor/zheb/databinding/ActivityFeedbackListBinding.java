/*
 * Finds the four required child views of R.layout.activity_feedback_list and holds them, together
 * with its FrameLayout root, in one object. Both inflate methods build the view tree and pass it
 * to bind. bind looks each id up in a fixed order and either returns a filled binding or throws
 * with the name of the first absent id, so a returned binding never has a null field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.EmptyView;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final PullDownView listview;

  @NonNull
  public final RelativeLayout showNoData;

  @NonNull
  public final LinearLayout submit;

  private ActivityFeedbackListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull PullDownView listview,
      @NonNull RelativeLayout showNoData, @NonNull LinearLayout submit) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listview = listview;
    this.showNoData = showNoData;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while leaving the add to
    // the next step. If attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.empty_view;
      // EmptyView and PullDownView come from the app's view package; a view with this id of any
      // other class makes the assignment throw ClassCastException before the null check runs.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listview;
      PullDownView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.show_no_data;
      RelativeLayout showNoData = ViewBindings.findChildViewById(rootView, id);
      if (showNoData == null) {
        break missingId;
      }

      id = R.id.submit;
      LinearLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new ActivityFeedbackListBinding((FrameLayout) rootView, emptyView, listview, showNoData,
          submit);
    }
    // getResourceName turns the numeric id into a readable name for the message, so a missing
    // submit view gives a name ending in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
