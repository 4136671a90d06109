/*
 * Holds a typed reference to the single PullDownView of the activity_message_history layout. The
 * inflate methods load the layout and pass its root to bind. Bind returns a holder only when the
 * view with id message_listview is found, and otherwise throws an exception naming that id. The
 * root must be a LinearLayout.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityMessageHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView messageListview;

  private ActivityMessageHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView messageListview) {
    this.rootView = rootView;
    this.messageListview = messageListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand so the returned view
    // is the layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.message_listview;
      PullDownView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMessageHistoryBinding((LinearLayout) rootView, messageListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
