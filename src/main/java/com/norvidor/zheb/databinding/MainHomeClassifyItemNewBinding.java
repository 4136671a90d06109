/*
 * Binds the main_home_classify_item_new layout, a ConstraintLayout holding a guideline, an inner
 * ConstraintLayout, four AppCompatImageViews and an AppCompatTextView. inflate creates the root
 * detached and passes it to bind. bind resolves the seven children by id in declaration order and
 * builds the holder only when all are found. Any absent child stops the search and raises
 * NullPointerException naming it.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MainHomeClassifyItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is required like the visible views, so removing it from the layout makes every
   * bind call throw.
   */
  @NonNull
  public final Guideline glCenter;

  /**
   * A child ConstraintLayout found by id, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout gridviewItembg;

  @NonNull
  public final AppCompatImageView homeGridviewAd;

  @NonNull
  public final AppCompatImageView homeGridviewImage;

  @NonNull
  public final AppCompatImageView homeGridviewImageState;

  @NonNull
  public final AppCompatImageView homeGridviewNewState;

  @NonNull
  public final AppCompatTextView homeGridviewText;

  /**
   * Four parameters share the AppCompatImageView type, so the order here must match the argument
   * order in bind. Swapping two would still compile but wire the wrong views to the fields.
   */
  private MainHomeClassifyItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenter, @NonNull ConstraintLayout gridviewItembg,
      @NonNull AppCompatImageView homeGridviewAd, @NonNull AppCompatImageView homeGridviewImage,
      @NonNull AppCompatImageView homeGridviewImageState,
      @NonNull AppCompatImageView homeGridviewNewState,
      @NonNull AppCompatTextView homeGridviewText) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.gridviewItembg = gridviewItembg;
    this.homeGridviewAd = homeGridviewAd;
    this.homeGridviewImage = homeGridviewImage;
    this.homeGridviewImageState = homeGridviewImageState;
    this.homeGridviewNewState = homeGridviewNewState;
    this.homeGridviewText = homeGridviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeClassifyItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeClassifyItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so root is the layout itself; a true flag
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.main_home_classify_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeClassifyItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so at a break id names exactly the view not found.
    // For example, if gl_center and gridview_itembg exist but home_gridview_ad does not, id holds
    // home_gridview_ad.
    missingId: {
      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.gridview_itembg;
      ConstraintLayout gridviewItembg = ViewBindings.findChildViewById(rootView, id);
      if (gridviewItembg == null) {
        break missingId;
      }

      id = R.id.home_gridview_ad;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException on assignment rather than taking the missing-id path.
      AppCompatImageView homeGridviewAd = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewAd == null) {
        break missingId;
      }

      id = R.id.home_gridview_image;
      AppCompatImageView homeGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewImage == null) {
        break missingId;
      }

      id = R.id.home_gridview_image_state;
      AppCompatImageView homeGridviewImageState = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewImageState == null) {
        break missingId;
      }

      id = R.id.home_gridview_new_state;
      AppCompatImageView homeGridviewNewState = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewNewState == null) {
        break missingId;
      }

      id = R.id.home_gridview_text;
      AppCompatTextView homeGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new MainHomeClassifyItemNewBinding((ConstraintLayout) rootView, glCenter,
          gridviewItembg, homeGridviewAd, homeGridviewImage, homeGridviewImageState,
          homeGridviewNewState, homeGridviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
