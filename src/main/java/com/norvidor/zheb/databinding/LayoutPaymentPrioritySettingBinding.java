/*
 * Binds layout_payment_priority_setting, a ConstraintLayout root, to nine required child fields
 * made of AppCompat widgets, plain Views, a ProgressBar and two TextDrawableView instances. The
 * inflate overloads build the tree and pass its root to bind. bind resolves each id in a fixed
 * order and either returns a complete binding or throws, naming the first id that is absent.
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class LayoutPaymentPrioritySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as a plain View, so any view class under line1 satisfies bind; only its presence is
   * checked, and the same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ProgressBar pbLoadding;

  @NonNull
  public final TextDrawableView tdvBalance;

  @NonNull
  public final TextDrawableView tdvIntegral;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvTitleText;

  private LayoutPaymentPrioritySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatImageView ivClose, @NonNull View line1,
      @NonNull View line2, @NonNull ProgressBar pbLoadding, @NonNull TextDrawableView tdvBalance,
      @NonNull TextDrawableView tdvIntegral, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvTitleText) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line2 = line2;
    this.pbLoadding = pbLoadding;
    this.tdvBalance = tdvBalance;
    this.tdvIntegral = tdvIntegral;
    this.tvRemark = tvRemark;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentPrioritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentPrioritySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it, since attach is forced to
    // false; a null parent gives none.
    View root = inflater.inflate(R.layout.layout_payment_priority_setting, parent, false);
    // Attaching is done by hand, so attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentPrioritySettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so after a break id still holds the id that
    // failed.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.pb_loadding;
      ProgressBar pbLoadding = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadding == null) {
        break missingId;
      }

      id = R.id.tdv_balance;
      // The generic lookup is cast to TextDrawableView when assigned, so a view of another class
      // under tdv_balance throws ClassCastException.
      TextDrawableView tdvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tdvBalance == null) {
        break missingId;
      }

      id = R.id.tdv_integral;
      TextDrawableView tdvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tdvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      AppCompatTextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutPaymentPrioritySettingBinding((ConstraintLayout) rootView, btnSave, ivClose,
          line1, line2, pbLoadding, tdvBalance, tdvIntegral, tvRemark, tvTitleText);
    }
    // Example: with btn_save and iv_close found but line1 absent, the message names line1, and the
    // remaining six ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
