/*
 * Inflates the activity_supplement_accountmanagernew layout and keeps final, typed references to
 * its RelativeLayout root and 12 child views. Both inflate overloads end in bind. bind looks up
 * each child id in order and throws on the first one absent. Otherwise it passes all the views to
 * the private constructor, so every field is non-null once an instance exists. The views are
 * reached through public fields and the root through getRoot.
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

public final class ActivitySupplementAccountmanagernewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind requires the inflated top element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView suppCardno;

  @NonNull
  public final TextView suppManagername;

  @NonNull
  public final TextView suppMoney;

  @NonNull
  public final RelativeLayout suppMoneyLayout;

  @NonNull
  public final RelativeLayout suppPasswordLayout;

  @NonNull
  public final RelativeLayout suppPhoneLayout;

  @NonNull
  public final TextView suppPhonenumber;

  @NonNull
  public final ImageView supplementBalance;

  @NonNull
  public final TextView supplementBindphonenumber;

  @NonNull
  public final ImageView supplementPassword;

  @NonNull
  public final TextView supplementShowtext;

  /**
   * Only bind calls this, after all 12 lookups succeed. Several parameters share a view type, so
   * swapping two of them compiles yet wires the wrong views. The argument order in bind must match
   * this list.
   */
  private ActivitySupplementAccountmanagernewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView suppCardno,
      @NonNull TextView suppManagername, @NonNull TextView suppMoney,
      @NonNull RelativeLayout suppMoneyLayout, @NonNull RelativeLayout suppPasswordLayout,
      @NonNull RelativeLayout suppPhoneLayout, @NonNull TextView suppPhonenumber,
      @NonNull ImageView supplementBalance, @NonNull TextView supplementBindphonenumber,
      @NonNull ImageView supplementPassword, @NonNull TextView supplementShowtext) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementAccountmanagernewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root with no parent layout params
    // and must place it itself.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivitySupplementAccountmanagernewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the inflater returns the layout root rather than parent. The parent,
    // when given, still supplies layout params. bind needs that root to find the children.
    View root = inflater.inflate(R.layout.activity_supplement_accountmanagernew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementAccountmanagernewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id still holding the missing resource id. Example: if
    // supp_money_layout is absent, the first four lookups pass and the thrown message names that
    // id.
    missingId: {
      id = R.id.imageView1;
      // A view found with this id but of another type fails with ClassCastException at this
      // assignment, not with the missing-view message.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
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

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout fails
      // with ClassCastException.
      return new ActivitySupplementAccountmanagernewBinding((RelativeLayout) rootView, imageView1,
          suppCardno, suppManagername, suppMoney, suppMoneyLayout, suppPasswordLayout,
          suppPhoneLayout, suppPhonenumber, supplementBalance, supplementBindphonenumber,
          supplementPassword, supplementShowtext);
    }
    // Resolves the id to its package:type/entry name for the message. The string local may reuse
    // the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance is built, so callers never get a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
