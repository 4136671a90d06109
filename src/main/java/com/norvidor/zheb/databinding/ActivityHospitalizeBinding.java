/*
 * Gives typed access to the views of the activity_hospitalize layout, with a RelativeLayout as the
 * root. The inflate overloads load the layout and then pass its root to bind. bind looks up each
 * required child view by ID and creates the holder only after every lookup succeeds. The first ID
 * that cannot be found stops the lookup and is reported by resource name, so renaming or removing
 * one of these IDs in the layout fails here and does not leave a null field. An instance keeps
 * only the references it was built with, and none of them can change.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.EmptyView;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

public final class ActivityHospitalizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAuthorizeTpaTips;

  @NonNull
  public final ImageView ivHasTpaTips;

  @NonNull
  public final RelativeLayout layoutAdd;

  @NonNull
  public final RelativeLayout layoutAuthorizeTpaTips;

  @NonNull
  public final RelativeLayout layoutHasTpaTips;

  @NonNull
  public final LinearLayout layoutTpaTip;

  @NonNull
  public final EmptyView nodataImageLayout;

  @NonNull
  public final SwipeMenuListView recordsListview;

  @NonNull
  public final TextView tvAdd;

  /**
   * Private, so only bind can call it, and bind passes in only views it has already found. This is
   * why every public field can be marked non-null.
   */
  private ActivityHospitalizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAuthorizeTpaTips, @NonNull ImageView ivHasTpaTips,
      @NonNull RelativeLayout layoutAdd, @NonNull RelativeLayout layoutAuthorizeTpaTips,
      @NonNull RelativeLayout layoutHasTpaTips, @NonNull LinearLayout layoutTpaTip,
      @NonNull EmptyView nodataImageLayout, @NonNull SwipeMenuListView recordsListview,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivAuthorizeTpaTips = ivAuthorizeTpaTips;
    this.ivHasTpaTips = ivHasTpaTips;
    this.layoutAdd = layoutAdd;
    this.layoutAuthorizeTpaTips = layoutAuthorizeTpaTips;
    this.layoutHasTpaTips = layoutHasTpaTips;
    this.layoutTpaTip = layoutTpaTip;
    this.nodataImageLayout = nodataImageLayout;
    this.recordsListview = recordsListview;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached. The caller must attach
    // it, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout parameters, but attaching is left to the next
    // step. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_hospitalize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalizeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. That ID is then used to build the error message below the block.
    missingId: {
      id = R.id.iv_authorize_tpa_tips;
      // findChildViewById searches the descendants of rootView, not only its direct children, and
      // returns null when nothing has this ID.
      ImageView ivAuthorizeTpaTips = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorizeTpaTips == null) {
        break missingId;
      }

      id = R.id.iv_has_tpa_tips;
      ImageView ivHasTpaTips = ViewBindings.findChildViewById(rootView, id);
      if (ivHasTpaTips == null) {
        break missingId;
      }

      id = R.id.layout_add;
      RelativeLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_authorize_tpa_tips;
      RelativeLayout layoutAuthorizeTpaTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorizeTpaTips == null) {
        break missingId;
      }

      id = R.id.layout_has_tpa_tips;
      RelativeLayout layoutHasTpaTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasTpaTips == null) {
        break missingId;
      }

      id = R.id.layout_tpa_tip;
      LinearLayout layoutTpaTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTpaTip == null) {
        break missingId;
      }

      id = R.id.nodata_image_layout;
      EmptyView nodataImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataImageLayout == null) {
        break missingId;
      }

      id = R.id.records_listview;
      SwipeMenuListView recordsListview = ViewBindings.findChildViewById(rootView, id);
      if (recordsListview == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // This line runs only when all nine lookups succeeded. The cast requires the root passed to
      // bind to be a RelativeLayout, or it throws a ClassCastException.
      return new ActivityHospitalizeBinding((RelativeLayout) rootView, ivAuthorizeTpaTips,
          ivHasTpaTips, layoutAdd, layoutAuthorizeTpaTips, layoutHasTpaTips, layoutTpaTip,
          nodataImageLayout, recordsListview, tvAdd);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
