/*
 * Binds the dialog_address_select layout: a RelativeLayout root holding a SwipeMenuListView, a
 * LinearLayout btnBack, the TextViews btnNewAddress and btnRule, and a nested RelativeLayout
 * titlebar. inflate hands the inflated root to bind, which looks up the five children in order and
 * constructs the binding only when all are present. Because addressListview is declared as
 * SwipeMenuListView, the layout must use that class for address_listview, or the assignment of the
 * lookup result fails with ClassCastException.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

public final class DialogAddressSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeMenuListView addressListview;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView btnNewAddress;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final RelativeLayout titlebar;

  private DialogAddressSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeMenuListView addressListview, @NonNull LinearLayout btnBack,
      @NonNull TextView btnNewAddress, @NonNull TextView btnRule, @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.addressListview = addressListview;
    this.btnBack = btnBack;
    this.btnNewAddress = btnNewAddress;
    this.btnRule = btnRule;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_address_select, parent, false);
    // attachToRoot true with a null parent throws NullPointerException on this dereference.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.address_listview;
      SwipeMenuListView addressListview = ViewBindings.findChildViewById(rootView, id);
      if (addressListview == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // btnBack is a LinearLayout, not a Button, so the layout's btn_back view must be of that
      // type.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_new_address;
      TextView btnNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAddress == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // titlebar is looked up last, so a layout lacking both address_listview and titlebar reports
      // address_listview, the first miss.
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new DialogAddressSelectBinding((RelativeLayout) rootView, addressListview, btnBack,
          btnNewAddress, btnRule, titlebar);
    }
    // The failing lookup's id is turned into its resource name for the message; no binding is
    // returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
