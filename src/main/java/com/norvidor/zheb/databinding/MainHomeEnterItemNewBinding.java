/*
 * Binds main_home_enter_item_new, a ConstraintLayout with a guideline, four AppCompatImageViews
 * and one AppCompatTextView. It uses the same child ids as the classify item binding except
 * gridview_itembg, which it neither looks up nor requires. inflate creates the root detached and
 * adds it to a parent if asked. bind then resolves the six children in order, throwing
 * NullPointerException with the first missing id's resource name.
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

public final class MainHomeEnterItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glCenter;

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
   * The four image parameters share one type, so their order must line up with the bind call
   * below; a mismatch compiles and mis-wires the fields.
   */
  private MainHomeEnterItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenter, @NonNull AppCompatImageView homeGridviewAd,
      @NonNull AppCompatImageView homeGridviewImage,
      @NonNull AppCompatImageView homeGridviewImageState,
      @NonNull AppCompatImageView homeGridviewNewState, @NonNull AppCompatTextView homeGridviewText) {
    this.rootView = rootView;
    this.glCenter = glCenter;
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
  public static MainHomeEnterItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied; callers that need them use
    // the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeEnterItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned view is the item root. Because adding happens
    // afterwards, attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.main_home_enter_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeEnterItemNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // gl_center is checked first, so a layout missing several views reports only the guideline
      // if it is among them.
      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.home_gridview_ad;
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

      // Reached only after all six lookups return non-null; the cast requires the inflated root to
      // be a ConstraintLayout.
      return new MainHomeEnterItemNewBinding((ConstraintLayout) rootView, glCenter, homeGridviewAd,
          homeGridviewImage, homeGridviewImageState, homeGridviewNewState, homeGridviewText);
    }
    // Example: with home_gridview_text absent, the message ends in id/home_gridview_text, from
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
