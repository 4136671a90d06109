/*
 * Binds the dialog_add_family_confirm_phone layout, giving direct access to btnCancel, btnConfirm,
 * tvPhone and tvTips beneath a LinearLayout root. The flow is inflate, then bind, then the private
 * constructor. bind alone decides whether construction happens: it checks ids in the order
 * btn_cancel, btn_confirm, tv_phone, tv_tips and throws at the first miss, so callers need no null
 * checks on the fields.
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

public final class DialogAddFamilyConfirmPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  private DialogAddFamilyConfirmPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvPhone,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFamilyConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, so its XML layout attributes are not applied until a parent
    // supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFamilyConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Never attaches through the inflater, because that would return parent and bind would then
    // search the parent's tree instead of this layout.
    View root = inflater.inflate(R.layout.dialog_add_family_confirm_phone, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFamilyConfirmPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      // A layout without tv_phone stops here and the exception names tv_phone; tv_tips is then
      // never checked, even if it is also missing.
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogAddFamilyConfirmPhoneBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvPhone, tvTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the view id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
