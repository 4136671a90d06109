/*
 * Binds the activity_retailshp_viewpager layout, whose root is a RelativeLayout, to a single
 * LinearLayout field found under the id retailshop_root. inflate inflates the layout and hands it
 * to bind, which either returns the binding or throws, naming the missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityRetailshpViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout retailshopRoot;

  private ActivityRetailshpViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout retailshopRoot) {
    this.rootView = rootView;
    this.retailshopRoot = retailshopRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailshpViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailshpViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result; attaching happens below, and only when a
    // non-null parent is given with attachToParent true.
    View root = inflater.inflate(R.layout.activity_retailshp_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailshpViewpagerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can name it; with one lookup it can
    // only be retailshop_root.
    int id;
    missingId: {
      id = R.id.retailshop_root;
      LinearLayout retailshopRoot = ViewBindings.findChildViewById(rootView, id);
      if (retailshopRoot == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; getRoot returns it typed that way.
      return new ActivityRetailshpViewpagerBinding((RelativeLayout) rootView, retailshopRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
