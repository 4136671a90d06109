/*
 * Wraps a LinearLayout dialog layout whose only required child is a ListView, giving callers a
 * typed reference to it. inflate creates the layout, and bind checks that the list exists before
 * building the object.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

@SuppressWarnings("all")
public final class DialogMedicalFeetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null after bind; setting an adapter on it is left to the caller.
   */
  @NonNull
  public final ListView medicalFeetypeListview;

  private DialogMedicalFeetypeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView medicalFeetypeListview) {
    this.rootView = rootView;
    this.medicalFeetypeListview = medicalFeetypeListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicalFeetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicalFeetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_medical_feetype, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicalFeetypeBinding bind(@NonNull View rootView) {
    int id;
    // Single lookup: if the block is left by break, id holds R.id.medical_feetype_listview, and
    // the exception names it.
    missingId: {
      id = R.id.medical_feetype_listview;
      ListView medicalFeetypeListview = ViewBindings.findChildViewById(rootView, id);
      if (medicalFeetypeListview == null) {
        break missingId;
      }

      return new DialogMedicalFeetypeBinding((LinearLayout) rootView, medicalFeetypeListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
