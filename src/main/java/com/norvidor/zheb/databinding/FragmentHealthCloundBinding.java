/*
 * View binding for the health-cloud layout: a LinearLayout root holding one RecyclerView, which
 * bind finds and exposes as a public field. inflate builds the tree from the layout resource and
 * always finishes in bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class FragmentHealthCloundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewHealthClound;

  private FragmentHealthCloundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewHealthClound) {
    this.rootView = rootView;
    this.recyclerviewHealthClound = recyclerviewHealthClound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthCloundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCloundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; it receives the root afterwards only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_health_clound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCloundBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      // The single required child; if it is absent, the block exits and the code below names it.
      id = R.id.recyclerview_health_clound;
      RecyclerView recyclerviewHealthClound = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHealthClound == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentHealthCloundBinding((LinearLayout) rootView, recyclerviewHealthClound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
