/*
 * Binds the assistant_herb_list_item layout: a RelativeLayout root holding two TextViews found by
 * id. The inflate overloads create the tree and pass its root to bind. bind looks up
 * medication_no, then medication_type, and returns a holder with both set, or throws naming the
 * first id it could not find.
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

public final class AssistantHerbListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView medicationNo;

  @NonNull
  public final TextView medicationType;

  /**
   * Private, so only bind creates instances, and it calls this only after both lookups succeed.
   */
  private AssistantHerbListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView medicationNo, @NonNull TextView medicationType) {
    this.rootView = rootView;
    this.medicationNo = medicationNo;
    this.medicationType = medicationType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent, so the root's layout parameters come from no
   * container.
   */
  @NonNull
  public static AssistantHerbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantHerbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning the item root. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.assistant_herb_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantHerbListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // If medication_no is missing, the block exits at once; medication_type is not searched and id
    // stays R.id.medication_no.
    missingId: {
      id = R.id.medication_no;
      TextView medicationNo = ViewBindings.findChildViewById(rootView, id);
      if (medicationNo == null) {
        break missingId;
      }

      id = R.id.medication_type;
      TextView medicationType = ViewBindings.findChildViewById(rootView, id);
      if (medicationType == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, otherwise ClassCastException.
      return new AssistantHerbListItemBinding((RelativeLayout) rootView, medicationNo,
          medicationType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
