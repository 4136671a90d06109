/*
 * Binds the dialog_set_remind_measure layout, a LinearLayout root with three TextViews, to final
 * public fields. inflate creates the view tree and delegates to bind, and bind can also be called
 * on a tree inflated elsewhere. In both paths each of the three IDs is looked up, and the binding
 * is built only when all are present.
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

public final class DialogSetRemindMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddFamilyTips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogSetRemindMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddFamilyTips, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvAddFamilyTips = tvAddFamilyTips;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetRemindMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetRemindMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; attaching is a separate addView step. A true
    // attachToParent with a null parent therefore throws.
    View root = inflater.inflate(R.layout.dialog_set_remind_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetRemindMeasureBinding bind(@NonNull View rootView) {
    // The checks run in the order tv_add_family_tips, tv_cancel, tv_ok. Only the first missing one
    // is reported, even if several are absent.
    int id;
    missingId: {
      id = R.id.tv_add_family_tips;
      TextView tvAddFamilyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyTips == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new DialogSetRemindMeasureBinding((LinearLayout) rootView, tvAddFamilyTips, tvCancel,
          tvOk);
    }
    // getResourceName gives the package-qualified name of the failing ID for the message, in the
    // form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
