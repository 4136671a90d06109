/*
 * Connects the layout_input_comment layout, a RelativeLayout root with a Button and an EditText,
 * to typed fields. bind looks up the two children by id and throws naming the first one missing.
 * The third field, layoutFamilycircleCommendEdit, is the root itself and is never looked up.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutInputCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommend;

  @NonNull
  public final EditText editCommend;

  @NonNull
  public final RelativeLayout layoutFamilycircleCommendEdit;

  /**
   * bind passes the same object as both rootView and layoutFamilycircleCommendEdit.
   */
  private LayoutInputCommentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommend,
      @NonNull EditText editCommend, @NonNull RelativeLayout layoutFamilycircleCommendEdit) {
    this.rootView = rootView;
    this.btnCommend = btnCommend;
    this.editCommend = editCommend;
    this.layoutFamilycircleCommendEdit = layoutFamilycircleCommendEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_comment, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputCommentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // If btn_commend and edit_commend are both absent, the check stops at btn_commend, so that
      // is the id in the error.
      id = R.id.btn_commend;
      Button btnCommend = ViewBindings.findChildViewById(rootView, id);
      if (btnCommend == null) {
        break missingId;
      }

      id = R.id.edit_commend;
      EditText editCommend = ViewBindings.findChildViewById(rootView, id);
      if (editCommend == null) {
        break missingId;
      }

      // This view is taken by casting rather than by lookup, because the lookups search the root's
      // children and not the root.
      RelativeLayout layoutFamilycircleCommendEdit = (RelativeLayout) rootView;

      return new LayoutInputCommentBinding((RelativeLayout) rootView, btnCommend, editCommend,
          layoutFamilycircleCommendEdit);
    }
    // id holds whichever lookup failed, and it is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
