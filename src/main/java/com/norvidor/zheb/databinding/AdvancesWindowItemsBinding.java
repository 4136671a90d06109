/*
 * Binds the advances_window_items layout: a LinearLayout root with one TextView found by id.
 * inflate builds the tree and passes the root to bind. bind looks up that single view and either
 * returns the holder or throws naming the id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class AdvancesWindowItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advancesTimename;

  private AdvancesWindowItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advancesTimename) {
    this.rootView = rootView;
    this.advancesTimename = advancesTimename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root is created detached, without LayoutParams from a
   * container.
   */
  @NonNull
  public static AdvancesWindowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancesWindowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the returned view; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.advances_window_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancesWindowItemsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // With a single lookup the block has one exit by break, so id can only be
    // R.id.advances_timename when the error is built.
    missingId: {
      id = R.id.advances_timename;
      TextView advancesTimename = ViewBindings.findChildViewById(rootView, id);
      if (advancesTimename == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException follows.
      return new AdvancesWindowItemsBinding((LinearLayout) rootView, advancesTimename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
