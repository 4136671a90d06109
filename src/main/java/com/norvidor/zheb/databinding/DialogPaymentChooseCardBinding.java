/*
 * Binds the choose-card dialog layout: inflate builds R.layout.dialog_payment_choose_card and bind
 * finds a ListView, a title TextView and a close ImageView below the LinearLayout root.
 * paymentDetailsRoot is the root itself, so it and getRoot() return one object.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogPaymentChooseCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cardList;

  @NonNull
  public final LinearLayout paymentDetailsRoot;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView viewClose;

  private DialogPaymentChooseCardBinding(@NonNull LinearLayout rootView, @NonNull ListView cardList,
      @NonNull LinearLayout paymentDetailsRoot, @NonNull TextView textTitle,
      @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.paymentDetailsRoot = paymentDetailsRoot;
    this.textTitle = textTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentChooseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentChooseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent, when given, only supplies layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_payment_choose_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentChooseCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first missing view in lookup order is reported, because id is set before each search and
    // the block is left on the first null.
    missingId: {
      id = R.id.card_list;
      ListView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      // The root cast sits after the card_list lookup, so a tree missing card_list reports that ID
      // even if its root is not a LinearLayout; otherwise a wrong root type throws
      // ClassCastException here.
      LinearLayout paymentDetailsRoot = (LinearLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new DialogPaymentChooseCardBinding((LinearLayout) rootView, cardList,
          paymentDetailsRoot, textTitle, viewClose);
    }
    // Builds the message from the resource name of whichever id was last set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
