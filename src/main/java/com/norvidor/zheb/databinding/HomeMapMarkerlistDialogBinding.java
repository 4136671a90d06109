/*
 * Binds the home_map_markerlist_dialog layout: inflate expands it without attaching, optionally
 * adds it to the parent, and hands the root to bind. bind fetches a ListView and a LinearLayout by
 * id and wraps them together with the RelativeLayout root.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class HomeMapMarkerlistDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView homeMapListview;

  @NonNull
  public final LinearLayout homeMapmarkerlistRoot;

  private HomeMapMarkerlistDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView homeMapListview, @NonNull LinearLayout homeMapmarkerlistRoot) {
    this.rootView = rootView;
    this.homeMapListview = homeMapListview;
    this.homeMapmarkerlistRoot = homeMapmarkerlistRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMapMarkerlistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMapMarkerlistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // while still returning that root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_map_markerlist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMapMarkerlistDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is bound here as a ListView, while HomeIntegralDialogBinding binds the same id as
      // an ImageView; each binding only works on its own layout.
      id = R.id.home_map_Listview;
      ListView homeMapListview = ViewBindings.findChildViewById(rootView, id);
      if (homeMapListview == null) {
        break missingId;
      }

      id = R.id.home_mapmarkerlist_root;
      LinearLayout homeMapmarkerlistRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeMapmarkerlistRoot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new HomeMapMarkerlistDialogBinding((RelativeLayout) rootView, homeMapListview,
          homeMapmarkerlistRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
