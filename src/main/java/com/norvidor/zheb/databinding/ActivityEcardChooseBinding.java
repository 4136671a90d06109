/*
 * Wraps the e-card choice layout: a LinearLayout root holding one required ListView,
 * listview_ecard. Creation runs inflate, then bind, then the private constructor; bind throws if
 * the list is absent, so any returned binding has both references set.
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

public final class ActivityEcardChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list the screen fills; this class attaches no adapter or listeners.
   */
  @NonNull
  public final ListView listviewEcard;

  private ActivityEcardChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewEcard) {
    this.rootView = rootView;
    this.listviewEcard = listviewEcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcardChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcardChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is added to it by the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ecard_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcardChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview_ecard;
      ListView listviewEcard = ViewBindings.findChildViewById(rootView, id);
      if (listviewEcard == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityEcardChooseBinding((LinearLayout) rootView, listviewEcard);
    }
    // Reached only after the lookup broke out; id then still holds R.id.listview_ecard, whose name
    // goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
