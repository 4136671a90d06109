/*
 * Gives typed access to the views of the card-code layout under a LinearLayout root: two
 * TextViews, btnCodeGet and btnNext, and the EditText ecardCode. inflate inflates
 * R.layout.activity_card_code and passes the root to bind. bind looks up the three views by id in
 * that order and throws NullPointerException naming the first absent one, so every field of a
 * returned instance is set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityCardCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCodeGet;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText ecardCode;

  private ActivityCardCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCodeGet,
      @NonNull TextView btnNext, @NonNull EditText ecardCode) {
    this.rootView = rootView;
    this.btnCodeGet = btnCodeGet;
    this.btnNext = btnNext;
    this.ecardCode = ecardCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root, not parent, is returned and passed
    // to bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_card_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_code_get;
      TextView btnCodeGet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCodeGet == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ecard_code;
      EditText ecardCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ecardCode == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityCardCodeBinding((LinearLayout) rootView, btnCodeGet, btnNext, ecardCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
