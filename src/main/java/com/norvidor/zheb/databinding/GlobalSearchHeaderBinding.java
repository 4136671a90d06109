/*
 * Binds global_search_header: two LinearLayouts and an AutoLinefeedLayout inside a LinearLayout
 * root. The inflate overloads load the layout, optionally add it to a parent, and call bind. bind
 * looks up the three children in a fixed order and builds the holder only if all are present;
 * otherwise it throws with the name of the first child it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.AutoLinefeedLayout;

public final class GlobalSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historySearchTitle;

  @NonNull
  public final LinearLayout hotSearchArea;

  @NonNull
  public final AutoLinefeedLayout searchHotLayout;

  private GlobalSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historySearchTitle, @NonNull LinearLayout hotSearchArea,
      @NonNull AutoLinefeedLayout searchHotLayout) {
    this.rootView = rootView;
    this.historySearchTitle = historySearchTitle;
    this.hotSearchArea = hotSearchArea;
    this.searchHotLayout = searchHotLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent still supplies layout params; attachToParent
    // then adds it by hand, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.global_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break carries out the ID of the view that
    // failed. For example, if hot_search_area is absent, history_search_title is already found,
    // and the exception names hot_search_area.
    missingId: {
      id = R.id.history_search_title;
      LinearLayout historySearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (historySearchTitle == null) {
        break missingId;
      }

      id = R.id.hot_search_area;
      LinearLayout hotSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchArea == null) {
        break missingId;
      }

      id = R.id.search_hot_layout;
      AutoLinefeedLayout searchHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHotLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new GlobalSearchHeaderBinding((LinearLayout) rootView, historySearchTitle,
          hotSearchArea, searchHotLayout);
    }
    // The numeric ID is converted to its resource name so the message is readable; getResourceName
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
