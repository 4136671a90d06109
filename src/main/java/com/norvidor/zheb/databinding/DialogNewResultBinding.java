/*
 * Wraps R.layout.dialog_new_result, whose only bound child is the btn_see TextView under a
 * RelativeLayout root. inflate creates the tree and calls bind. bind either returns the binding or
 * throws a NullPointerException naming btn_see when that view is absent.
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

public final class DialogNewResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSee;

  private DialogNewResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSee) {
    this.rootView = rootView;
    this.btnSee = btnSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the new root; attachToParent true then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup, the only id this error can report is R.id.btn_see.
    missingId: {
      id = R.id.btn_see;
      TextView btnSee = ViewBindings.findChildViewById(rootView, id);
      if (btnSee == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException.
      return new DialogNewResultBinding((RelativeLayout) rootView, btnSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
