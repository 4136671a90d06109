/*
 * Gives typed access to the nation dialog's cancel control and list, taken from
 * R.layout.dialog_nation with a RelativeLayout root. inflate creates the tree and passes it to
 * bind. bind looks up both ids, throws a NullPointerException naming the first one that is absent,
 * and otherwise builds the binding.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogNationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The btn_cancel id is read here as a TextView, so only TextView methods are available without a
   * cast.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ListView nationListview;

  private DialogNationBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull ListView nationListview) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.nationListview = nationListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root comes back rather than the parent; a true
    // attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks btn_cancel before nation_listview, so if both are missing the message names
    // btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.nation_listview;
      ListView nationListview = ViewBindings.findChildViewById(rootView, id);
      if (nationListview == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout whose top element is another type throws a
      // ClassCastException here.
      return new DialogNationBinding((RelativeLayout) rootView, btnCancel, nationListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
