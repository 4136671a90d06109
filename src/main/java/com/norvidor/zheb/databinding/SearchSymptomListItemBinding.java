/*
 * Binds the search_symptom_list_item layout, a LinearLayout root with one TextView for the symptom
 * name. bind finds that TextView and either wraps it with the root or throws a
 * NullPointerException naming symptom_name.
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

public final class SearchSymptomListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView symptomName;

  private SearchSymptomListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView symptomName) {
    this.rootView = rootView;
    this.symptomName = symptomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSymptomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSymptomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. addView below attaches the root when asked and needs
    // parent to be non-null then.
    View root = inflater.inflate(R.layout.search_symptom_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSymptomListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If symptom_name is absent, id still holds its value when control breaks out, so the
      // message reports it.
      id = R.id.symptom_name;
      TextView symptomName = ViewBindings.findChildViewById(rootView, id);
      if (symptomName == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, after the lookup has already
      // succeeded.
      return new SearchSymptomListItemBinding((LinearLayout) rootView, symptomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
