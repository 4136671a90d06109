/*
 * Binds the five views of the activity_retailshop_search layout (a RelativeLayout, an EditText, an
 * ImageView, a ListView and a Button) to public fields under a LinearLayout root. The inflate
 * methods inflate that layout and pass its root to bind. bind looks the views up in declaration
 * order and throws on the first id it cannot resolve, so a returned binding never has a null
 * field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityRetailshopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout customTitlebar;

  @NonNull
  public final EditText retailshopSearch;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final ListView searchHistoryLayout;

  @NonNull
  public final Button searchView;

  private ActivityRetailshopSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout customTitlebar, @NonNull EditText retailshopSearch,
      @NonNull ImageView searchBack, @NonNull ListView searchHistoryLayout,
      @NonNull Button searchView) {
    this.rootView = rootView;
    this.customTitlebar = customTitlebar;
    this.retailshopSearch = retailshopSearch;
    this.searchBack = searchBack;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailshopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailshopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root pointing at the layout's own root instead of parent;
    // attaching is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_retailshop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailshopSearchBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw, with id naming the view that was not found.
    missingId: {
      id = R.id.custom_titlebar;
      RelativeLayout customTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (customTitlebar == null) {
        break missingId;
      }

      id = R.id.retailshop_search;
      EditText retailshopSearch = ViewBindings.findChildViewById(rootView, id);
      if (retailshopSearch == null) {
        break missingId;
      }

      id = R.id.search_back;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      // The typed local requires the element under search_history_layout to be a ListView; any
      // other class fails the assignment with ClassCastException.
      ListView searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      Button searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; all five lookups have already succeeded when it
      // runs.
      return new ActivityRetailshopSearchBinding((LinearLayout) rootView, customTitlebar,
          retailshopSearch, searchBack, searchHistoryLayout, searchView);
    }
    // The message carries the resource name, such as one ending in :id/search_view if that Button
    // is absent, rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
