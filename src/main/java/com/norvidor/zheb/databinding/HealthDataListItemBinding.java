/*
 * Wraps the health_data_list_item layout, whose root must be a RelativeLayout, and exposes its one
 * required title TextView. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up text_data_title and throws a NullPointerException naming that id when it is
 * absent.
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

public final class HealthDataListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDataTitle;

  private HealthDataListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textDataTitle) {
    this.rootView = rootView;
    this.textDataTitle = textDataTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item view itself; adding it by hand requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.health_data_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDataListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_data_title;
      TextView textDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDataTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the layout root is not a RelativeLayout.
      return new HealthDataListItemBinding((RelativeLayout) rootView, textDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
