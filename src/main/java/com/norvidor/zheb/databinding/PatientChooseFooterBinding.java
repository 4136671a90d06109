/*
 * Binds patient_choose_footer, a LinearLayout root with two required TextViews exposed as btnAdd
 * and textRemark. inflate inflates detached, attaches on request, and then delegates to bind. bind
 * looks up btnAdd first and textRemark second, stopping at the first miss, so a returned binding
 * always has both fields set.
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

public final class PatientChooseFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView textRemark;

  private PatientChooseFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView textRemark) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.textRemark = textRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientChooseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientChooseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that attaching is decided only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.patient_choose_footer, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientChooseFooterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss can be reported by name.
    int id;
    // Because btnAdd is checked first, a layout missing both views reports btn_add, and
    // text_remark is never looked up.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.text_remark;
      TextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The cast requires the root to be a LinearLayout.
      return new PatientChooseFooterBinding((LinearLayout) rootView, btnAdd, textRemark);
    }
    // id holds whichever lookup failed, and this resolves it to a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
