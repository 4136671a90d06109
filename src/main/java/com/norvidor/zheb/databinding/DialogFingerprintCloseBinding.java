/*
 * Binds the dialog_fingerprint_close layout: four TextViews (cancel, message, ok and one named
 * viewSpliteline) are found under a LinearLayout root and held in final fields. Both inflate
 * overloads end in bind, which throws and names the first absent id when the layout is incomplete.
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

public final class DialogFingerprintCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textOk;

  /**
   * viewSpliteline is typed as a TextView, so the view under view_spliteline must be one for the
   * binding to work.
   */
  @NonNull
  public final TextView viewSpliteline;

  private DialogFingerprintCloseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCancel, @NonNull TextView textMessage, @NonNull TextView textOk,
      @NonNull TextView viewSpliteline) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textMessage = textMessage;
    this.textOk = textOk;
    this.viewSpliteline = viewSpliteline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params, and addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fingerprint_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The order text_cancel, text_message, text_ok, view_spliteline decides which id is reported:
    // with text_ok and view_spliteline both missing, the break after text_ok fires and id is
    // R.id.text_ok.
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.view_spliteline;
      TextView viewSpliteline = ViewBindings.findChildViewById(rootView, id);
      if (viewSpliteline == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; a root that is not a LinearLayout still fails
      // this cast.
      return new DialogFingerprintCloseBinding((LinearLayout) rootView, textCancel, textMessage,
          textOk, viewSpliteline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
