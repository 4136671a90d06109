/*
 * Wraps a LinearLayout-rooted layout that holds an EmptyView, a ListView and a nested view bound
 * through NewCommonLineLayoutAllBinding. bind finds the three views under the root in order, binds
 * the nested one with its own binding class, and only then builds the wrapper. Both inflate paths
 * finish in bind.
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
import com.norvidor.zheb.view.EmptyView;

public final class ActivitySelectLinkedMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ListView linkedMemberListview;

  /**
   * Holds the binding for the nested view found under top_line rather than the view itself, and
   * that view's children are reached through this object.
   */
  @NonNull
  public final NewCommonLineLayoutAllBinding topLine;

  private ActivitySelectLinkedMemberBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ListView linkedMemberListview,
      @NonNull NewCommonLineLayoutAllBinding topLine) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.linkedMemberListview = linkedMemberListview;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the inflated root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivitySelectLinkedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLinkedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_linked_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLinkedMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.linked_member_listview;
      ListView linkedMemberListview = ViewBindings.findChildViewById(rootView, id);
      if (linkedMemberListview == null) {
        break missingId;
      }

      id = R.id.top_line;
      // Looked up as a plain View because it is handed to another binding's bind instead of being
      // stored directly.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      // This nested bind runs only after all three IDs were found, so any exception it throws
      // propagates as is instead of going through the missing-ID message below.
      NewCommonLineLayoutAllBinding binding_topLine = NewCommonLineLayoutAllBinding.bind(topLine);

      return new ActivitySelectLinkedMemberBinding((LinearLayout) rootView, emptyView,
          linkedMemberListview, binding_topLine);
    }
    // Reached only by a break, with id holding whichever of empty_view, linked_member_listview or
    // top_line failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
