/*
 * Maps the search_medicine_list_item layout to a binding whose root is a RelativeLayout holding
 * three TextViews: common_name, med_factory and medicine_name. bind resolves them in that order
 * and constructs the binding only when every lookup succeeds. The first miss aborts with a
 * NullPointerException carrying the resource name of that id.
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

public final class SearchMedicineListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commonName;

  @NonNull
  public final TextView medFactory;

  @NonNull
  public final TextView medicineName;

  private SearchMedicineListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commonName, @NonNull TextView medFactory, @NonNull TextView medicineName) {
    this.rootView = rootView;
    this.commonName = commonName;
    this.medFactory = medFactory;
    this.medicineName = medicineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMedicineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMedicineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws; when false the root
    // is returned unattached.
    View root = inflater.inflate(R.layout.search_medicine_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMedicineListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before searching, so a break always reports the id whose lookup
      // just failed, for example med_factory if only that view is absent.
      id = R.id.common_name;
      TextView commonName = ViewBindings.findChildViewById(rootView, id);
      if (commonName == null) {
        break missingId;
      }

      id = R.id.med_factory;
      TextView medFactory = ViewBindings.findChildViewById(rootView, id);
      if (medFactory == null) {
        break missingId;
      }

      id = R.id.medicine_name;
      TextView medicineName = ViewBindings.findChildViewById(rootView, id);
      if (medicineName == null) {
        break missingId;
      }

      return new SearchMedicineListItemBinding((RelativeLayout) rootView, commonName, medFactory,
          medicineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
