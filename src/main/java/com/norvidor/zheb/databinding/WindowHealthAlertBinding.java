/*
 * Holds typed references into the window_health_alert layout: the root LinearLayout, a
 * LinearLayout child with ID health_alert_root, and one TextView. bind looks up the child
 * LinearLayout first and the TextView second, and throws a NullPointerException naming the first
 * missing ID. The inflate overloads only create the tree and defer to bind.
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

public final class WindowHealthAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout healthAlertRoot;

  @NonNull
  public final TextView textHealthData;

  private WindowHealthAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout healthAlertRoot, @NonNull TextView textHealthData) {
    this.rootView = rootView;
    this.healthAlertRoot = healthAlertRoot;
    this.textHealthData = textHealthData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowHealthAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowHealthAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than parent because attachToRoot is false. The addView
    // below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.window_health_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowHealthAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.health_alert_root;
      // Looked up by ID among the root's descendants, unlike rootView, which is the inflated root
      // itself.
      LinearLayout healthAlertRoot = ViewBindings.findChildViewById(rootView, id);
      if (healthAlertRoot == null) {
        break missingId;
      }

      id = R.id.text_health_data;
      TextView textHealthData = ViewBindings.findChildViewById(rootView, id);
      if (textHealthData == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the layout's top view to be a LinearLayout.
      return new WindowHealthAlertBinding((LinearLayout) rootView, healthAlertRoot, textHealthData);
    }
    // For example, a missing text_health_data gives a message ending in id/text_health_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
