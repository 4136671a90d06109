/*
 * Binds the activity_knowledge_weight layout into typed fields: three ImageViews, three TextViews
 * and three LinearLayouts, grouped by the suffixes one, two and three. inflate creates the layout
 * from its resource and delegates to bind. bind searches the root for each of the nine ids in a
 * fixed order and casts every hit to its declared widget type. The constructor is reached only
 * through bind, so a returned binding never holds a null child. The first id not found aborts
 * binding with a NullPointerException naming it.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityKnowledgeWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView informationImgOne;

  @NonNull
  public final ImageView informationImgThree;

  @NonNull
  public final ImageView informationImgTwo;

  @NonNull
  public final TextView informationNameOne;

  @NonNull
  public final TextView informationNameThree;

  @NonNull
  public final TextView informationNameTwo;

  @NonNull
  public final LinearLayout informationOne;

  @NonNull
  public final LinearLayout informationThree;

  @NonNull
  public final LinearLayout informationTwo;

  private ActivityKnowledgeWeightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView informationImgOne, @NonNull ImageView informationImgThree,
      @NonNull ImageView informationImgTwo, @NonNull TextView informationNameOne,
      @NonNull TextView informationNameThree, @NonNull TextView informationNameTwo,
      @NonNull LinearLayout informationOne, @NonNull LinearLayout informationThree,
      @NonNull LinearLayout informationTwo) {
    this.rootView = rootView;
    this.informationImgOne = informationImgOne;
    this.informationImgThree = informationImgThree;
    this.informationImgTwo = informationImgTwo;
    this.informationNameOne = informationNameOne;
    this.informationNameThree = informationNameThree;
    this.informationNameTwo = informationNameTwo;
    this.informationOne = informationOne;
    this.informationThree = informationThree;
    this.informationTwo = informationTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot false keeps the return value as
    // this layout's root, which bind needs, and the optional attach happens next.
    View root = inflater.inflate(R.layout.activity_knowledge_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeWeightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in alphabetical order of id name, not on-screen order. For a layout lacking
    // information_name_two, the three img ids and the first two name ids pass, id is set to
    // information_name_two, and the block is left before any group lookup.
    missingId: {
      id = R.id.information_img_one;
      ImageView informationImgOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (informationImgOne == null) {
        break missingId;
      }

      id = R.id.information_img_three;
      ImageView informationImgThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (informationImgThree == null) {
        break missingId;
      }

      id = R.id.information_img_two;
      ImageView informationImgTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (informationImgTwo == null) {
        break missingId;
      }

      id = R.id.information_name_one;
      // The cast assumes the view with this id is a TextView. A different widget type under the
      // same id throws ClassCastException here rather than being reported as missing.
      TextView informationNameOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (informationNameOne == null) {
        break missingId;
      }

      id = R.id.information_name_three;
      TextView informationNameThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (informationNameThree == null) {
        break missingId;
      }

      id = R.id.information_name_two;
      TextView informationNameTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (informationNameTwo == null) {
        break missingId;
      }

      id = R.id.information_one;
      LinearLayout informationOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (informationOne == null) {
        break missingId;
      }

      id = R.id.information_three;
      LinearLayout informationThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (informationThree == null) {
        break missingId;
      }

      id = R.id.information_two;
      LinearLayout informationTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (informationTwo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Same-typed parameters, such as
      // the three ImageViews, would swap silently if reordered.
      return new ActivityKnowledgeWeightBinding((LinearLayout) rootView, informationImgOne,
          informationImgThree, informationImgTwo, informationNameOne, informationNameThree,
          informationNameTwo, informationOne, informationThree, informationTwo);
    }
    // The message uses the resource name of the failed id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
