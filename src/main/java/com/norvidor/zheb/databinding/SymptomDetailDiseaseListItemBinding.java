/*
 * Binds the disease list item layout, whose root is a RelativeLayout rather than a LinearLayout,
 * to its single required TextView, diseaseName. inflate produces the tree and passes it to bind,
 * which fails with a NullPointerException naming the id if the text view is absent.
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

public final class SymptomDetailDiseaseListItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which is also the return type of getRoot, so callers get the root
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView diseaseName;

  private SymptomDetailDiseaseListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView diseaseName) {
    this.rootView = rootView;
    this.diseaseName = diseaseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymptomDetailDiseaseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so parent layout params are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymptomDetailDiseaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below, so the inflater returns the item root itself.
    View root = inflater.inflate(R.layout.symptom_detail_disease_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymptomDetailDiseaseListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.disease_name;
      TextView diseaseName = ViewBindings.findChildViewById(rootView, id);
      if (diseaseName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new SymptomDetailDiseaseListItemBinding((RelativeLayout) rootView, diseaseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
