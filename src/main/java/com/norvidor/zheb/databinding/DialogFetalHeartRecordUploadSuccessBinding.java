/*
 * Binds the dialog_fetal_heart_record_upload_success layout, keeping its LinearLayout root, a
 * Button btnIKnow and a TextView tvUploadPrecess. Inflation runs through bind, which checks both
 * children in turn and either builds the holder or throws, naming the first id it could not find.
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

public final class DialogFetalHeartRecordUploadSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final TextView tvUploadPrecess;

  private DialogFetalHeartRecordUploadSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnIKnow, @NonNull TextView tvUploadPrecess) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.tvUploadPrecess = tvUploadPrecess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFetalHeartRecordUploadSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFetalHeartRecordUploadSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by addView instead, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fetal_heart_record_upload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFetalHeartRecordUploadSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Each failed lookup breaks here with id set to that view's id, so the message after the block
    // always names the child that stopped binding.
    missingId: {
      id = R.id.btn_i_know;
      Button btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.tv_upload_precess;
      TextView tvUploadPrecess = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPrecess == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast even when both
      // children were found.
      return new DialogFetalHeartRecordUploadSuccessBinding((LinearLayout) rootView, btnIKnow,
          tvUploadPrecess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
