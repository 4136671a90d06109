/*
 * Binds the dialog_add_family_allow_look_tips layout: a LinearLayout root holding the Buttons
 * btnCancel and btnConfirm and the TextView tvTips. inflate produces the view tree and passes its
 * root to bind. bind resolves the three ids in order and either returns a fully populated binding
 * or throws naming the first absent id, so the binding never holds a null view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogAddFamilyAllowLookTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvTips;

  private DialogAddFamilyAllowLookTipsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFamilyAllowLookTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFamilyAllowLookTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_add_family_allow_look_tips, parent, false);
    // parent is @Nullable but is dereferenced when attachToRoot is true, so the two must be passed
    // together.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFamilyAllowLookTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reaching this lookup means btn_cancel was found; each step assumes all earlier ones
      // succeeded.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogAddFamilyAllowLookTipsBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
