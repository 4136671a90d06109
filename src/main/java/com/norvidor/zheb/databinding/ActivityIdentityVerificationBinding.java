/*
 * Holds typed references to the views of the identity-verification layout. inflate builds the
 * layout and hands its root to bind. bind looks up each required child by id and throws
 * NullPointerException naming the first id not found. The root is a LinearLayout and is exposed
 * both through getRoot and as llRoot.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class ActivityIdentityVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView ecardNo;

  @NonNull
  public final SecurityEditText ecardPass;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final RelativeLayout viewChooseEcard;

  private ActivityIdentityVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView cardTitle, @NonNull TextView ecardNo,
      @NonNull SecurityEditText ecardPass, @NonNull ImageView imageArrow,
      @NonNull LinearLayout llRoot, @NonNull TextView passwordTitle,
      @NonNull RelativeLayout viewChooseEcard) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardTitle = cardTitle;
    this.ecardNo = ecardNo;
    this.ecardPass = ecardPass;
    this.imageArrow = imageArrow;
    this.llRoot = llRoot;
    this.passwordTitle = passwordTitle;
    this.viewChooseEcard = viewChooseEcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so no parent layout params are applied when the root is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked. Passing true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_identity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. A break out of this block leaves id pointing at the missing
    // view, which the code after the block reports.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.ecard_no;
      TextView ecardNo = ViewBindings.findChildViewById(rootView, id);
      if (ecardNo == null) {
        break missingId;
      }

      id = R.id.ecard_pass;
      SecurityEditText ecardPass = ViewBindings.findChildViewById(rootView, id);
      if (ecardPass == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast and reused, so a root of another type throws
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.view_choose_ecard;
      RelativeLayout viewChooseEcard = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseEcard == null) {
        break missingId;
      }

      return new ActivityIdentityVerificationBinding((LinearLayout) rootView, btnConfirm, cardTitle,
          ecardNo, ecardPass, imageArrow, llRoot, passwordTitle, viewChooseEcard);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
