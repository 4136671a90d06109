/*
 * Binds the card-item layout: inflate builds R.layout.dialog_payment_card_item and bind finds an
 * ImageView and two TextViews below its RelativeLayout root. cardItemRoot and getRoot() return the
 * same view object, since both are taken from the root itself rather than found by ID.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogPaymentCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardItemRoot;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView textCardNo;

  @NonNull
  public final TextView textStatus;

  private DialogPaymentCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardItemRoot, @NonNull ImageView imageSelect,
      @NonNull TextView textCardNo, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.cardItemRoot = cardItemRoot;
    this.imageSelect = imageSelect;
    this.textCardNo = textCardNo;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_card_item, parent, false);
    // parent must be non-null when attachToParent is true; otherwise it is only used for the
    // root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCardItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and each sets id first, so a break reports the first one that is
    // missing; e.g. with text_status absent, image_select and text_card_no are found and id holds
    // R.id.text_status.
    missingId: {
      // This is a cast, not a lookup, so it never breaks the block; it throws ClassCastException
      // unless the root is a RelativeLayout, before any child is searched.
      RelativeLayout cardItemRoot = (RelativeLayout) rootView;

      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.text_card_no;
      TextView textCardNo = ViewBindings.findChildViewById(rootView, id);
      if (textCardNo == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new DialogPaymentCardItemBinding((RelativeLayout) rootView, cardItemRoot, imageSelect,
          textCardNo, textStatus);
    }
    // The id is turned into its resource name and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
