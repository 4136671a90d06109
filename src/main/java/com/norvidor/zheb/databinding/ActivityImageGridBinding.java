/*
 * Holds typed references to the image-grid layout: a grid, a bottom bar with two buttons and a
 * count text under a RelativeLayout root. Both inflate overloads end in bind. bind looks up each
 * child in order and, for the first one absent, throws NullPointerException with that view's
 * resource name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityImageGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final Button commplete;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final TextView imageAccount;

  @NonNull
  public final Button preview;

  private ActivityImageGridBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull Button commplete, @NonNull GridView gridview,
      @NonNull TextView imageAccount, @NonNull Button preview) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.commplete = commplete;
    this.gridview = gridview;
    this.imageAccount = imageAccount;
    this.preview = preview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind always receives the new root itself. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null stops the checks and leaves its id for the error
    // below.
    missingId: {
      id = R.id.bottom_view;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.commplete;
      Button commplete = ViewBindings.findChildViewById(rootView, id);
      if (commplete == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.image_account;
      TextView imageAccount = ViewBindings.findChildViewById(rootView, id);
      if (imageAccount == null) {
        break missingId;
      }

      id = R.id.preview;
      Button preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException, after all children were found.
      return new ActivityImageGridBinding((RelativeLayout) rootView, bottomView, commplete, gridview,
          imageAccount, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
