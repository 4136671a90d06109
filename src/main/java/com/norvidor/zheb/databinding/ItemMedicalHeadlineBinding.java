/*
 * Gives typed access to the ConstraintLayout root and five child views of the
 * item_medical_headline layout, one of them a TextDrawableView. The inflate overloads create the
 * tree and delegate to bind. bind looks up the children by ID in field order and constructs the
 * instance only when every lookup succeeds; the first failure stops the search and becomes the
 * exception message. Fields are final and set once.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class ItemMedicalHeadlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myCollectItemNames;

  @NonNull
  public final ImageView myCollectItemThumbs;

  @NonNull
  public final TextView myCollectTimer;

  @NonNull
  public final TextView tvFeatured;

  @NonNull
  public final TextDrawableView tvPageViews;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemMedicalHeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myCollectItemNames, @NonNull ImageView myCollectItemThumbs,
      @NonNull TextView myCollectTimer, @NonNull TextView tvFeatured,
      @NonNull TextDrawableView tvPageViews) {
    this.rootView = rootView;
    this.myCollectItemNames = myCollectItemNames;
    this.myCollectItemThumbs = myCollectItemThumbs;
    this.myCollectTimer = myCollectTimer;
    this.tvFeatured = tvFeatured;
    this.tvPageViews = tvPageViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the item view, and the optional
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.item_medical_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHeadlineBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // For example, when my_collect_timer is absent, the two earlier lookups succeed and id stays
    // on my_collect_timer after the break. tv_featured and tv_page_views are then skipped.
    missingId: {
      id = R.id.my_collect_item_names;
      TextView myCollectItemNames = ViewBindings.findChildViewById(rootView, id);
      if (myCollectItemNames == null) {
        break missingId;
      }

      id = R.id.my_collect_item_thumbs;
      ImageView myCollectItemThumbs = ViewBindings.findChildViewById(rootView, id);
      if (myCollectItemThumbs == null) {
        break missingId;
      }

      id = R.id.my_collect_timer;
      TextView myCollectTimer = ViewBindings.findChildViewById(rootView, id);
      if (myCollectTimer == null) {
        break missingId;
      }

      id = R.id.tv_featured;
      TextView tvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatured == null) {
        break missingId;
      }

      id = R.id.tv_page_views;
      TextDrawableView tvPageViews = ViewBindings.findChildViewById(rootView, id);
      if (tvPageViews == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMedicalHeadlineBinding((ConstraintLayout) rootView, myCollectItemNames,
          myCollectItemThumbs, myCollectTimer, tvFeatured, tvPageViews);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
