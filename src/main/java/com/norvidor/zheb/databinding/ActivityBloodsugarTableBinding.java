/*
 * Keeps typed references to the views of the blood sugar table layout, whose root is a
 * LinearLayout: a title bar, a date area with its text, a back area and a ListView. inflate builds
 * the layout and passes its root to bind. bind resolves the five ids in order and either returns
 * an instance with every field non-null or throws, naming the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityBloodsugarTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ListView tableListview;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final LinearLayout viewBackArea;

  @NonNull
  public final LinearLayout viewDateArea;

  /**
   * Private, so the only way in is bind after every lookup has succeeded.
   */
  private ActivityBloodsugarTableBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutTitle, @NonNull ListView tableListview,
      @NonNull TextView textDate, @NonNull LinearLayout viewBackArea,
      @NonNull LinearLayout viewDateArea) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tableListview = tableListview;
    this.textDate = textDate;
    this.viewBackArea = viewBackArea;
    this.viewDateArea = viewDateArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodsugarTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodsugarTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the root to it happens below on request, and
    // that then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bloodsugar_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodsugarTableBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    // A break skips the return, so control reaches the throw with id holding the failed lookup.
    // For example, a missing view_back_area leaves id = R.id.view_back_area, and view_date_area is
    // never checked.
    missingId: {
      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.table_listview;
      // Only the reference is bound; the list still needs an adapter from the caller before it
      // shows rows.
      ListView tableListview = ViewBindings.findChildViewById(rootView, id);
      if (tableListview == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.view_back_area;
      LinearLayout viewBackArea = ViewBindings.findChildViewById(rootView, id);
      if (viewBackArea == null) {
        break missingId;
      }

      id = R.id.view_date_area;
      LinearLayout viewDateArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDateArea == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      return new ActivityBloodsugarTableBinding((LinearLayout) rootView, layoutTitle, tableListview,
          textDate, viewBackArea, viewDateArea);
    }
    // The message uses the resource name of id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
