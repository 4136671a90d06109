/*
 * View binding for the family-dynamic layout. inflate builds the tree from its resource, and bind
 * looks up the no-data image, the no-data scroll container and the list under the LinearLayout
 * root. It returns a holder with all three, or throws if any is absent. Callers reach every view
 * through the public final fields instead of repeating lookups.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class FragmentFamilyDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final NestedScrollView layoutNoData;

  @NonNull
  public final RecyclerView listFamilyDynamic;

  private FragmentFamilyDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull NestedScrollView layoutNoData, @NonNull RecyclerView listFamilyDynamic) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.listFamilyDynamic = listFamilyDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the root by hand keeps one path for both attach choices;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_family_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyDynamicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view,
    // so the later lookups are skipped.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      NestedScrollView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.list_family_dynamic;
      RecyclerView listFamilyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (listFamilyDynamic == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new FragmentFamilyDynamicBinding((LinearLayout) rootView, ivNoData, layoutNoData,
          listFamilyDynamic);
    }
    // Turns the numeric id into its resource name, for example one ending in
    // id/list_family_dynamic when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
