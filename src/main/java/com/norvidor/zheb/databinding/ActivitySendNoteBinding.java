/*
 * Wraps a LinearLayout-rooted layout with four TextViews, one named like a button, and exposes
 * them as final fields. Both inflate overloads end in bind, which finds the four views under the
 * root in a fixed order and builds the wrapper only if each one is present. Otherwise bind throws
 * a NullPointerException carrying the resource name of the first missing ID.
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

public final class ActivitySendNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView feedbackNull;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView mobileText;

  private ActivitySendNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView feedbackNull, @NonNull TextView feedbackText,
      @NonNull TextView mobileText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.feedbackNull = feedbackNull;
    this.feedbackText = feedbackText;
    this.mobileText = mobileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so placing getRoot() in a view tree is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById searches below the root, and its generic result is assigned here, so a
      // view of another type under this ID would fail with ClassCastException at this line.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.feedback_null;
      TextView feedbackNull = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNull == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivitySendNoteBinding((LinearLayout) rootView, btnOk, feedbackNull, feedbackText,
          mobileText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
