/*
 * Binds the fixed home headline section: a ConstraintLayout whose title is grouped by a constraint
 * Layer, with a category title, a "more" link view and a RecyclerView for recommended items.
 * inflate builds the tree and bind resolves four required children in order before constructing
 * the instance. The RecyclerView is only exposed; setting its adapter and layout manager is left
 * to the caller.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class ItemHomeHeadlineFixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layer is a ConstraintLayout helper that groups the views it references so they can be
   * transformed together; bind requires it to exist like any visible child.
   */
  @NonNull
  public final Layer lTitle;

  @NonNull
  public final RecyclerView rvHeadlineRecommend;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  /**
   * Uses the library's TextDrawableView type, so the layout element with this id must be that
   * class or a subclass for the lookup to succeed.
   */
  @NonNull
  public final TextDrawableView tvMoreUrl;

  private ItemHomeHeadlineFixedBinding(@NonNull ConstraintLayout rootView, @NonNull Layer lTitle,
      @NonNull RecyclerView rvHeadlineRecommend, @NonNull AppCompatTextView tvCategoryTitle,
      @NonNull TextDrawableView tvMoreUrl) {
    this.rootView = rootView;
    this.lTitle = lTitle;
    this.rvHeadlineRecommend = rvHeadlineRecommend;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvMoreUrl = tvMoreUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeadlineFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeadlineFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the parent only supplies layout params; with attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_home_headline_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeadlineFixedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.l_title;
      Layer lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.rv_headline_recommend;
      RecyclerView rvHeadlineRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadlineRecommend == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_url;
      TextDrawableView tvMoreUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreUrl == null) {
        break missingId;
      }

      // This point is reached only when all four lookups succeed, and the cast further requires a
      // ConstraintLayout root.
      return new ItemHomeHeadlineFixedBinding((ConstraintLayout) rootView, lTitle,
          rvHeadlineRecommend, tvCategoryTitle, tvMoreUrl);
    }
    // The order is layer, list, category title, then link. For example, a layout lacking both the
    // list and the link reports only the list id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
