/*
 * Wraps the dialog_announce layout, whose root is a CardView. The binding gives typed access to a
 * CountDownButton, a ConstraintLayout held under the iv_bg id, an AppCompatTextView and a
 * TextDrawableView. Either inflate overload produces the view tree and hands it to bind. bind
 * resolves all four children or throws, so every field of a returned binding is non-null.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.CountDownButton;
import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class DialogAnnounceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CountDownButton btnConfirm;

  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextDrawableView tvTitle;

  private DialogAnnounceBinding(@NonNull CardView rootView, @NonNull CountDownButton btnConfirm,
      @NonNull ConstraintLayout ivBg, @NonNull AppCompatTextView tvContent,
      @NonNull TextDrawableView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. Adding the view afterwards keeps bind
    // working on the inflated root rather than on the parent, which inflate would return if it
    // attached the view itself.
    View root = inflater.inflate(R.layout.dialog_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnounceBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // The children are searched in the order btn_confirm, iv_bg, tv_content, tv_title. The first
    // null result breaks out with id still set to that view.
    missingId: {
      id = R.id.btn_confirm;
      CountDownButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ConstraintLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextDrawableView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast with ClassCastException
      // rather than the missing-view exception.
      return new DialogAnnounceBinding((CardView) rootView, btnConfirm, ivBg, tvContent, tvTitle);
    }
    // This point is reached only through a break, so id always names an id that was searched for
    // and returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
