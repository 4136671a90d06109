/*
 * Binds the activity_weight_alert layout, whose ScrollView root must contain a TextView with ID
 * text_telephone; inflate loads the layout, and bind checks for that one child before building the
 * holder.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityWeightAlertBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textTelephone;

  private ActivityWeightAlertBinding(@NonNull ScrollView rootView,
      @NonNull TextView textTelephone) {
    this.rootView = rootView;
    this.textTelephone = textTelephone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is false so that bind receives the root itself;
    // attaching, if requested, happens afterwards.
    View root = inflater.inflate(R.layout.activity_weight_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightAlertBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing child can be reported by resource name.
    int id;
    // With a single lookup the labeled block has one exit: a missing text_telephone leaves id at
    // R.id.text_telephone and leads to the NullPointerException below.
    missingId: {
      id = R.id.text_telephone;
      TextView textTelephone = ViewBindings.findChildViewById(rootView, id);
      if (textTelephone == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ScrollView.
      return new ActivityWeightAlertBinding((ScrollView) rootView, textTelephone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
