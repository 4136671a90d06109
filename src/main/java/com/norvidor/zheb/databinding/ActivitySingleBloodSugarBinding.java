/*
 * Gives typed access to the views of the activity_single_blood_sugar layout: a ScrollView root and
 * eight TextViews. Inflating goes through inflate, which always ends by calling bind on the new
 * root; bind can also be called on a root inflated elsewhere. bind resolves the ids one by one and
 * jumps out of its labelled block on the first null. It builds the binding through the private
 * constructor only when no view is missing.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySingleBloodSugarBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView textBloodSugar;

  @NonNull
  public final TextView textBloodSugarTitle;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textGo;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTime;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private ActivitySingleBloodSugarBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnDelete, @NonNull TextView textBloodSugar,
      @NonNull TextView textBloodSugarTitle, @NonNull TextView textDate,
      @NonNull TextView textDescription, @NonNull TextView textGo, @NonNull TextView textState,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.textBloodSugar = textBloodSugar;
    this.textBloodSugarTitle = textBloodSugarTitle;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textGo = textGo;
    this.textState = textState;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.activity_single_blood_sugar, parent, false);
    // parent is marked Nullable, but this path dereferences it, so a caller that asks to attach
    // must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBloodSugarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if two views are missing only the earlier one is
      // reported, for example btn_delete before text_state.
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.text_blood_sugar;
      TextView textBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (textBloodSugar == null) {
        break missingId;
      }

      id = R.id.text_blood_sugar_title;
      TextView textBloodSugarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBloodSugarTitle == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_go;
      TextView textGo = ViewBindings.findChildViewById(rootView, id);
      if (textGo == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView; any other root class makes this cast throw
      // ClassCastException.
      return new ActivitySingleBloodSugarBinding((ScrollView) rootView, btnDelete, textBloodSugar,
          textBloodSugarTitle, textDate, textDescription, textGo, textState, textTime);
    }
    // Only reached through a break, when id holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
