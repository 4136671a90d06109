/*
 * Binds the treatment-info layout, whose only required child is one EditText under a LinearLayout
 * root. bind throws NullPointerException naming that id when the view is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityInputTreamentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTreamentInfo;

  private ActivityInputTreamentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTreamentInfo) {
    this.rootView = rootView;
    this.editTreamentInfo = editTreamentInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputTreamentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputTreamentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true, the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_input_treament_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputTreamentInfoBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; a failed lookup throws right away.
    int id = R.id.edit_treament_info;
    EditText editTreamentInfo = ViewBindings.findChildViewById(rootView, id);
    if (editTreamentInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires a LinearLayout root, otherwise ClassCastException.
    return new ActivityInputTreamentInfoBinding((LinearLayout) rootView, editTreamentInfo);
  }
}
