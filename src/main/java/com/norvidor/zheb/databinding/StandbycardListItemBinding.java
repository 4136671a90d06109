/*
 * Binds the standbycard_list_item layout, a LinearLayout row with nineteen child views found by
 * id: seven TextViews, seven Buttons, three LinearLayouts and two RelativeLayouts. inflate creates
 * the view tree and calls bind, which looks up each child in turn and returns a binding only when
 * every one is present. Callers then read the public final fields directly. The binding holds the
 * same view objects found in the tree, so changes made through a field show in that tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class StandbycardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountInfoState;

  @NonNull
  public final Button cardActivate;

  /**
   * cardActivateView, cardFreezeView and cardNormalView are separate groups in the row; this class
   * sets no visibility on any of them.
   */
  @NonNull
  public final LinearLayout cardActivateView;

  @NonNull
  public final TextView cardBalance;

  @NonNull
  public final Button cardCancel;

  @NonNull
  public final TextView cardCanceled;

  @NonNull
  public final Button cardFreeze;

  @NonNull
  public final Button cardFreezeCancel;

  @NonNull
  public final LinearLayout cardFreezeView;

  @NonNull
  public final Button cardNormalCancel;

  @NonNull
  public final Button cardNormalManager;

  @NonNull
  public final LinearLayout cardNormalView;

  @NonNull
  public final Button cardThaw;

  @NonNull
  public final TextView mineSupplementIdno;

  @NonNull
  public final TextView mineSupplementName;

  @NonNull
  public final TextView phoneNumber;

  /**
   * stateLog and suppItemlayout are RelativeLayout children found by id, not aliases of the root.
   */
  @NonNull
  public final RelativeLayout stateLog;

  @NonNull
  public final RelativeLayout suppItemlayout;

  @NonNull
  public final TextView usableBalance;

  private StandbycardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountInfoState, @NonNull Button cardActivate,
      @NonNull LinearLayout cardActivateView, @NonNull TextView cardBalance,
      @NonNull Button cardCancel, @NonNull TextView cardCanceled, @NonNull Button cardFreeze,
      @NonNull Button cardFreezeCancel, @NonNull LinearLayout cardFreezeView,
      @NonNull Button cardNormalCancel, @NonNull Button cardNormalManager,
      @NonNull LinearLayout cardNormalView, @NonNull Button cardThaw,
      @NonNull TextView mineSupplementIdno, @NonNull TextView mineSupplementName,
      @NonNull TextView phoneNumber, @NonNull RelativeLayout stateLog,
      @NonNull RelativeLayout suppItemlayout, @NonNull TextView usableBalance) {
    this.rootView = rootView;
    this.accountInfoState = accountInfoState;
    this.cardActivate = cardActivate;
    this.cardActivateView = cardActivateView;
    this.cardBalance = cardBalance;
    this.cardCancel = cardCancel;
    this.cardCanceled = cardCanceled;
    this.cardFreeze = cardFreeze;
    this.cardFreezeCancel = cardFreezeCancel;
    this.cardFreezeView = cardFreezeView;
    this.cardNormalCancel = cardNormalCancel;
    this.cardNormalManager = cardNormalManager;
    this.cardNormalView = cardNormalView;
    this.cardThaw = cardThaw;
    this.mineSupplementIdno = mineSupplementIdno;
    this.mineSupplementName = mineSupplementName;
    this.phoneNumber = phoneNumber;
    this.stateLog = stateLog;
    this.suppItemlayout = suppItemlayout;
    this.usableBalance = usableBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent: the row gets no container layout params and
   * is not attached.
   */
  @NonNull
  public static StandbycardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandbycardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with layout params suited to parent but left detached, so only the
    // addView below puts it in parent.
    View root = inflater.inflate(R.layout.standbycard_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandbycardListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and only the first absent id is ever
      // reported, so a layout missing several views shows one name per attempt.
      id = R.id.account_info_state;
      TextView accountInfoState = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoState == null) {
        break missingId;
      }

      id = R.id.card_activate;
      Button cardActivate = ViewBindings.findChildViewById(rootView, id);
      if (cardActivate == null) {
        break missingId;
      }

      id = R.id.card_activate_view;
      LinearLayout cardActivateView = ViewBindings.findChildViewById(rootView, id);
      if (cardActivateView == null) {
        break missingId;
      }

      // Example: if card_balance is absent, the three lookups before it succeed, id is left at
      // R.id.card_balance, and the break skips every later lookup and the constructor.
      id = R.id.card_balance;
      TextView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.card_cancel;
      Button cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }

      id = R.id.card_canceled;
      TextView cardCanceled = ViewBindings.findChildViewById(rootView, id);
      if (cardCanceled == null) {
        break missingId;
      }

      id = R.id.card_freeze;
      Button cardFreeze = ViewBindings.findChildViewById(rootView, id);
      if (cardFreeze == null) {
        break missingId;
      }

      id = R.id.card_freeze_cancel;
      Button cardFreezeCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardFreezeCancel == null) {
        break missingId;
      }

      id = R.id.card_freeze_view;
      LinearLayout cardFreezeView = ViewBindings.findChildViewById(rootView, id);
      if (cardFreezeView == null) {
        break missingId;
      }

      id = R.id.card_normal_cancel;
      Button cardNormalCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardNormalCancel == null) {
        break missingId;
      }

      id = R.id.card_normal_manager;
      Button cardNormalManager = ViewBindings.findChildViewById(rootView, id);
      if (cardNormalManager == null) {
        break missingId;
      }

      id = R.id.card_normal_view;
      LinearLayout cardNormalView = ViewBindings.findChildViewById(rootView, id);
      if (cardNormalView == null) {
        break missingId;
      }

      id = R.id.card_thaw;
      Button cardThaw = ViewBindings.findChildViewById(rootView, id);
      if (cardThaw == null) {
        break missingId;
      }

      id = R.id.mine_supplement_idno;
      TextView mineSupplementIdno = ViewBindings.findChildViewById(rootView, id);
      if (mineSupplementIdno == null) {
        break missingId;
      }

      id = R.id.mine_supplement_name;
      TextView mineSupplementName = ViewBindings.findChildViewById(rootView, id);
      if (mineSupplementName == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.state_log;
      RelativeLayout stateLog = ViewBindings.findChildViewById(rootView, id);
      if (stateLog == null) {
        break missingId;
      }

      id = R.id.supp_itemlayout;
      RelativeLayout suppItemlayout = ViewBindings.findChildViewById(rootView, id);
      if (suppItemlayout == null) {
        break missingId;
      }

      id = R.id.usable_balance;
      TextView usableBalance = ViewBindings.findChildViewById(rootView, id);
      if (usableBalance == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; another root type throws
      // ClassCastException here, not the missing-view exception.
      return new StandbycardListItemBinding((LinearLayout) rootView, accountInfoState, cardActivate,
          cardActivateView, cardBalance, cardCancel, cardCanceled, cardFreeze, cardFreezeCancel,
          cardFreezeView, cardNormalCancel, cardNormalManager, cardNormalView, cardThaw,
          mineSupplementIdno, mineSupplementName, phoneNumber, stateLog, suppItemlayout,
          usableBalance);
    }
    // Resolves the numeric id to its resource name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
