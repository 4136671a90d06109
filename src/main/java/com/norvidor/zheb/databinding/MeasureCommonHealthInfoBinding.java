/*
 * Holds typed references to the views of the measure_common_health_info layout, so callers can
 * reach them without doing their own ID lookups. A caller gets an instance from one of the two
 * inflate methods, which build the view tree and hand its root to bind, or calls bind directly on
 * a tree it already has. bind looks up fifteen child views by ID in a fixed order and throws at
 * the first one that is absent. Otherwise it passes all of them, with the root, to the private
 * constructor. The fields never change after construction, and getRoot returns the root
 * LinearLayout so it can be added to a window or container.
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

public final class MeasureCommonHealthInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComplication;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivTreament;

  @NonNull
  public final LinearLayout layoutComplication;

  @NonNull
  public final LinearLayout layoutDrugTreament;

  @NonNull
  public final LinearLayout layoutFoodSport;

  @NonNull
  public final LinearLayout layoutNovice;

  @NonNull
  public final TextView textHealthTitle;

  @NonNull
  public final TextView tvComplication;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvKnowledgeAll;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTreament;

  /**
   * Found beneath the root by its ID like the other fields, so it is a child of the root, not the
   * root itself.
   */
  @NonNull
  public final RelativeLayout viewHealthInfo;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * backs the NonNull marks on the fields.
   */
  private MeasureCommonHealthInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComplication, @NonNull ImageView ivFood, @NonNull ImageView ivNew,
      @NonNull ImageView ivTreament, @NonNull LinearLayout layoutComplication,
      @NonNull LinearLayout layoutDrugTreament, @NonNull LinearLayout layoutFoodSport,
      @NonNull LinearLayout layoutNovice, @NonNull TextView textHealthTitle,
      @NonNull TextView tvComplication, @NonNull TextView tvFood, @NonNull TextView tvKnowledgeAll,
      @NonNull TextView tvNew, @NonNull TextView tvTreament,
      @NonNull RelativeLayout viewHealthInfo) {
    this.rootView = rootView;
    this.ivComplication = ivComplication;
    this.ivFood = ivFood;
    this.ivNew = ivNew;
    this.ivTreament = ivTreament;
    this.layoutComplication = layoutComplication;
    this.layoutDrugTreament = layoutDrugTreament;
    this.layoutFoodSport = layoutFoodSport;
    this.layoutNovice = layoutNovice;
    this.textHealthTitle = textHealthTitle;
    this.tvComplication = tvComplication;
    this.tvFood = tvFood;
    this.tvKnowledgeAll = tvKnowledgeAll;
    this.tvNew = tvNew;
    this.tvTreament = tvTreament;
    this.viewHealthInfo = viewHealthInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so no layout params are built for the root from the
   * layout file; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static MeasureCommonHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. attachToRoot is
    // always false, so the call returns the layout's own root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.measure_common_health_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonHealthInfoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, when the block is left early, it holds the ID of the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, so reaching the code after the block
    // means a required view is absent.
    missingId: {
      id = R.id.iv_complication;
      // Lookups run in field order, so if several views are missing, the first in this order is
      // the one reported; with both iv_food and tv_new absent, for example, the error names
      // iv_food.
      ImageView ivComplication = ViewBindings.findChildViewById(rootView, id);
      if (ivComplication == null) {
        break missingId;
      }

      id = R.id.iv_food;
      ImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_treament;
      ImageView ivTreament = ViewBindings.findChildViewById(rootView, id);
      if (ivTreament == null) {
        break missingId;
      }

      id = R.id.layout_complication;
      LinearLayout layoutComplication = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplication == null) {
        break missingId;
      }

      id = R.id.layout_drug_treament;
      LinearLayout layoutDrugTreament = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrugTreament == null) {
        break missingId;
      }

      id = R.id.layout_food_sport;
      LinearLayout layoutFoodSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodSport == null) {
        break missingId;
      }

      id = R.id.layout_novice;
      LinearLayout layoutNovice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNovice == null) {
        break missingId;
      }

      id = R.id.text_health_title;
      TextView textHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHealthTitle == null) {
        break missingId;
      }

      id = R.id.tv_complication;
      TextView tvComplication = ViewBindings.findChildViewById(rootView, id);
      if (tvComplication == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_all;
      TextView tvKnowledgeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeAll == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_treament;
      TextView tvTreament = ViewBindings.findChildViewById(rootView, id);
      if (tvTreament == null) {
        break missingId;
      }

      id = R.id.view_health_info;
      RelativeLayout viewHealthInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new MeasureCommonHealthInfoBinding((LinearLayout) rootView, ivComplication, ivFood,
          ivNew, ivTreament, layoutComplication, layoutDrugTreament, layoutFoodSport, layoutNovice,
          textHealthTitle, tvComplication, tvFood, tvKnowledgeAll, tvNew, tvTreament,
          viewHealthInfo);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message names
    // the view; for a missing tv_knowledge_all the message ends with id/tv_knowledge_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
