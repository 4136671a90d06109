/*
 * Holds typed references to the date, description, month and year text views and the two top views
 * of one list-item layout, over a private RelativeLayout root. Callers either inflate the layout
 * through inflate, which always ends in bind, or pass a root they inflated elsewhere straight to
 * bind. Both paths return a binding only when all six children are found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutFamilyDetailDynamicListItemBinding implements ViewBinding {
  /**
   * The root is reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View viewTopGray;

  @NonNull
  public final View viewTopWhite;

  private LayoutFamilyDetailDynamicListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvMonth,
      @NonNull TextView tvYear, @NonNull View viewTopGray, @NonNull View viewTopWhite) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.viewTopGray = viewTopGray;
    this.viewTopWhite = viewTopWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyDetailDynamicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflated root gets no layout params from a container;
    // the caller must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyDetailDynamicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always inflating with attach false lets the inflater build layout
    // params from that parent but leaves attaching to the addView below. A caller passing
    // attachToParent true must also pass a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_family_detail_dynamic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyDetailDynamicListItemBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.tv_date;
      // The search covers views below rootView; a child absent from the tree gives null and ends
      // the lookups at once.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_top_gray;
      View viewTopGray = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGray == null) {
        break missingId;
      }

      id = R.id.view_top_white;
      View viewTopWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewTopWhite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new LayoutFamilyDetailDynamicListItemBinding((RelativeLayout) rootView, tvDate,
          tvDescription, tvMonth, tvYear, viewTopGray, viewTopWhite);
    }
    // Example: if tv_date is found but tv_description is not, id still holds R.id.tv_description
    // here, so the message ends with that entry's full resource name, such as
    // package:id/tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
