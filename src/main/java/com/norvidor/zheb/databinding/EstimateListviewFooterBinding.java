/*
 * Binds the estimate_listview_footer layout, a LinearLayout root holding one TextView. inflate
 * creates the tree and hands it to bind. bind looks up the TextView by ID and either builds the
 * binding or throws with the resource name of the missing view.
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

public final class EstimateListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView estimateFooter;

  private EstimateListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView estimateFooter) {
    this.rootView = rootView;
    this.estimateFooter = estimateFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the LinearLayout root is returned, and parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.estimate_listview_footer, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateListviewFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before the search lets the code after the block report exactly which view was
      // missing.
      id = R.id.estimate_footer;
      TextView estimateFooter = ViewBindings.findChildViewById(rootView, id);
      if (estimateFooter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the TextView has
      // already been found.
      return new EstimateListviewFooterBinding((LinearLayout) rootView, estimateFooter);
    }
    // Runs only after the break, translating the numeric ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
