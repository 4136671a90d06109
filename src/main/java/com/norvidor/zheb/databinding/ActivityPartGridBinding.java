/*
 * Turns the activity_part_grid layout into typed references for three views under a ScrollView
 * root: a NoScrollGridView, a LinearLayout and a TextView. inflate builds the tree and hands it to
 * bind, which finds each view by id and throws a NullPointerException naming the first id not
 * found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.NoScrollGridView;

public final class ActivityPartGridBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NoScrollGridView gridGroupMine;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView textMessage;

  /**
   * The constructor is private, so bind is the only way to create an instance, and all three
   * fields are set non-null.
   */
  private ActivityPartGridBinding(@NonNull ScrollView rootView,
      @NonNull NoScrollGridView gridGroupMine, @NonNull LinearLayout layoutContainer,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.gridGroupMine = gridGroupMine;
    this.layoutContainer = layoutContainer;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params and
    // returns the inflated root; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_part_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartGridBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the error.
    int id;
    // id is assigned before each search, so a break leaves it naming the failed lookup; with
    // grid_group_mine and layout_container present but text_message absent, the message names
    // text_message.
    missingId: {
      id = R.id.grid_group_mine;
      NoScrollGridView gridGroupMine = ViewBindings.findChildViewById(rootView, id);
      if (gridGroupMine == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new ActivityPartGridBinding((ScrollView) rootView, gridGroupMine, layoutContainer,
          textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
