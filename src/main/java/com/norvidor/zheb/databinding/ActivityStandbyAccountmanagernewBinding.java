/*
 * Binds the views of the activity_standby_accountmanagernew layout to fourteen typed public fields
 * under a RelativeLayout root. Both inflate overloads inflate that layout and pass the result to
 * bind. bind finds each child by id in a fixed order and constructs the binding only once all of
 * them are found. A missing child makes bind throw with that child's resource name instead of
 * returning a partial binding.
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

public final class ActivityStandbyAccountmanagernewBinding implements ViewBinding {
  /**
   * The top view, cast to RelativeLayout in bind; getRoot returns it, and it is kept private while
   * its children are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBindPhone;

  @NonNull
  public final TextView suppCardno;

  @NonNull
  public final TextView suppManagername;

  @NonNull
  public final TextView suppMoney;

  /**
   * This field and the next two are RelativeLayout objects, which is the same type as the root, so
   * the type alone does not tell them apart from getRoot.
   */
  @NonNull
  public final RelativeLayout suppMoneyLayout;

  @NonNull
  public final RelativeLayout suppPasswordLayout;

  @NonNull
  public final RelativeLayout suppPhoneLayout;

  @NonNull
  public final TextView suppPhonenumber;

  /**
   * supplementBalance and supplementPassword are ImageView objects, not text views, despite
   * sharing the supplement prefix with the TextView fields around them.
   */
  @NonNull
  public final ImageView supplementBalance;

  @NonNull
  public final TextView supplementBindphonenumber;

  @NonNull
  public final ImageView supplementPassword;

  @NonNull
  public final TextView supplementShowtext;

  @NonNull
  public final TextView tvModifyBalance;

  @NonNull
  public final TextView tvModifyPhone;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked as
   * non-null.
   */
  private ActivityStandbyAccountmanagernewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBindPhone, @NonNull TextView suppCardno,
      @NonNull TextView suppManagername, @NonNull TextView suppMoney,
      @NonNull RelativeLayout suppMoneyLayout, @NonNull RelativeLayout suppPasswordLayout,
      @NonNull RelativeLayout suppPhoneLayout, @NonNull TextView suppPhonenumber,
      @NonNull ImageView supplementBalance, @NonNull TextView supplementBindphonenumber,
      @NonNull ImageView supplementPassword, @NonNull TextView supplementShowtext,
      @NonNull TextView tvModifyBalance, @NonNull TextView tvModifyPhone) {
    this.rootView = rootView;
    this.ivBindPhone = ivBindPhone;
    this.suppCardno = suppCardno;
    this.suppManagername = suppManagername;
    this.suppMoney = suppMoney;
    this.suppMoneyLayout = suppMoneyLayout;
    this.suppPasswordLayout = suppPasswordLayout;
    this.suppPhoneLayout = suppPhoneLayout;
    this.suppPhonenumber = suppPhonenumber;
    this.supplementBalance = supplementBalance;
    this.supplementBindphonenumber = supplementBindphonenumber;
    this.supplementPassword = supplementPassword;
    this.supplementShowtext = supplementShowtext;
    this.tvModifyBalance = tvModifyBalance;
    this.tvModifyPhone = tvModifyPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyAccountmanagernewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, which gives a detached tree whose top view has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyAccountmanagernewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters for the top view, and false keeps the returned
    // View as the layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.activity_standby_accountmanagernew, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyAccountmanagernewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the failing view; if iv_bind_phone and
    // supp_cardno are found but supp_managername is not, id equals R.id.supp_managername.
    missingId: {
      id = R.id.iv_bind_phone;
      ImageView ivBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivBindPhone == null) {
        break missingId;
      }

      id = R.id.supp_cardno;
      TextView suppCardno = ViewBindings.findChildViewById(rootView, id);
      if (suppCardno == null) {
        break missingId;
      }

      id = R.id.supp_managername;
      TextView suppManagername = ViewBindings.findChildViewById(rootView, id);
      if (suppManagername == null) {
        break missingId;
      }

      id = R.id.supp_money;
      TextView suppMoney = ViewBindings.findChildViewById(rootView, id);
      if (suppMoney == null) {
        break missingId;
      }

      // The three layout ids are required like the text views; if any is absent, bind throws
      // before any field is populated.
      id = R.id.supp_money_layout;
      RelativeLayout suppMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppMoneyLayout == null) {
        break missingId;
      }

      id = R.id.supp_password_layout;
      RelativeLayout suppPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppPasswordLayout == null) {
        break missingId;
      }

      id = R.id.supp_phone_layout;
      RelativeLayout suppPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppPhoneLayout == null) {
        break missingId;
      }

      id = R.id.supp_phonenumber;
      TextView suppPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppPhonenumber == null) {
        break missingId;
      }

      id = R.id.supplement_balance;
      ImageView supplementBalance = ViewBindings.findChildViewById(rootView, id);
      if (supplementBalance == null) {
        break missingId;
      }

      id = R.id.supplement_bindphonenumber;
      TextView supplementBindphonenumber = ViewBindings.findChildViewById(rootView, id);
      if (supplementBindphonenumber == null) {
        break missingId;
      }

      id = R.id.supplement_password;
      ImageView supplementPassword = ViewBindings.findChildViewById(rootView, id);
      if (supplementPassword == null) {
        break missingId;
      }

      id = R.id.supplement_showtext;
      TextView supplementShowtext = ViewBindings.findChildViewById(rootView, id);
      if (supplementShowtext == null) {
        break missingId;
      }

      id = R.id.tv_modify_balance;
      TextView tvModifyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyBalance == null) {
        break missingId;
      }

      // The final check; only when tv_modify_phone is also found does control reach the
      // constructor below.
      id = R.id.tv_modify_phone;
      TextView tvModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPhone == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, otherwise a
      // ClassCastException is thrown here after all lookups have passed.
      return new ActivityStandbyAccountmanagernewBinding((RelativeLayout) rootView, ivBindPhone,
          suppCardno, suppManagername, suppMoney, suppMoneyLayout, suppPasswordLayout,
          suppPhoneLayout, suppPhonenumber, supplementBalance, supplementBindphonenumber,
          supplementPassword, supplementShowtext, tvModifyBalance, tvModifyPhone);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/supp_phonenumber and points straight to the absent element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
