/*
 * Binds the dialog_delete_case layout, a LinearLayout root with a content TextView and cancel and
 * ok TextViews, to public fields. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind. bind checks the three ids in turn and throws, naming the first one that has
 * no matching descendant.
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

public final class DialogDeleteCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogButtonCancel;

  @NonNull
  public final TextView dialogButtonOk;

  @NonNull
  public final TextView dialogContent;

  private DialogDeleteCaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogButtonCancel, @NonNull TextView dialogButtonOk,
      @NonNull TextView dialogContent) {
    this.rootView = rootView;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOk = dialogButtonOk;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCaseBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_button_cancel;
      TextView dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_ok;
      TextView dialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOk == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // All three views were found, but the root must also be a LinearLayout or this cast throws
      // ClassCastException.
      return new DialogDeleteCaseBinding((LinearLayout) rootView, dialogButtonCancel, dialogButtonOk,
          dialogContent);
    }
    // The id left in place by the break names the lookup that failed, and here it is turned into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
