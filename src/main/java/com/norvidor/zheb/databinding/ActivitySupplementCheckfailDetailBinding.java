/*
 * Binds the activity_supplement_checkfail_detail layout, whose root is a LinearLayout, to eighteen
 * typed child views: eleven TextViews, three ImageViews, two nested LinearLayouts, a
 * RelativeLayout and a ListViewWithSrollView. inflate creates the tree and passes its root to
 * bind, which looks up each child by id, stops at the first one it cannot find and throws, and
 * otherwise calls the private constructor. Callers show getRoot and fill the screen through the
 * public fields; every field is final and set once, so a binding never switches to a different
 * view tree.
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

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ListViewWithSrollView;

public final class ActivitySupplementCheckfailDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountInfoNicknameModify;

  @NonNull
  public final TextView retailshopDistance;

  @NonNull
  public final TextView retailshopName;

  @NonNull
  public final TextView suppAddressee;

  @NonNull
  public final TextView suppAddresseetext;

  @NonNull
  public final LinearLayout suppCardnoLayout;

  @NonNull
  public final LinearLayout suppCheckfailDetaillayout;

  @NonNull
  public final TextView suppIdneo;

  @NonNull
  public final TextView suppIdnotype;

  /**
   * suppImageLeft and suppImageleft are two separate fields bound to the different ids
   * supp_image_left and supp_imageleft; they differ only in the case of one letter, so take care
   * not to swap them.
   */
  @NonNull
  public final ImageView suppImageLeft;

  @NonNull
  public final ImageView suppImageRight;

  @NonNull
  public final ImageView suppImageleft;

  /**
   * Typed as ListViewWithSrollView rather than a plain ListView; if the layout declares a
   * different class under supp_loglistview, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ListViewWithSrollView suppLoglistview;

  @NonNull
  public final TextView suppMoney;

  @NonNull
  public final TextView suppNamePhoennumber;

  @NonNull
  public final TextView suppPhonenumber;

  @NonNull
  public final TextView suppStatus;

  @NonNull
  public final TextView suppUpdatename;

  /**
   * Parameter order matches the field order and the order of lookups in bind; since many
   * parameters share a type, such as the eleven TextViews, reordering them would still compile yet
   * wire the wrong views.
   */
  private ActivitySupplementCheckfailDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountInfoNicknameModify, @NonNull TextView retailshopDistance,
      @NonNull TextView retailshopName, @NonNull TextView suppAddressee,
      @NonNull TextView suppAddresseetext, @NonNull LinearLayout suppCardnoLayout,
      @NonNull LinearLayout suppCheckfailDetaillayout, @NonNull TextView suppIdneo,
      @NonNull TextView suppIdnotype, @NonNull ImageView suppImageLeft,
      @NonNull ImageView suppImageRight, @NonNull ImageView suppImageleft,
      @NonNull ListViewWithSrollView suppLoglistview, @NonNull TextView suppMoney,
      @NonNull TextView suppNamePhoennumber, @NonNull TextView suppPhonenumber,
      @NonNull TextView suppStatus, @NonNull TextView suppUpdatename) {
    this.rootView = rootView;
    this.accountInfoNicknameModify = accountInfoNicknameModify;
    this.retailshopDistance = retailshopDistance;
    this.retailshopName = retailshopName;
    this.suppAddressee = suppAddressee;
    this.suppAddresseetext = suppAddresseetext;
    this.suppCardnoLayout = suppCardnoLayout;
    this.suppCheckfailDetaillayout = suppCheckfailDetaillayout;
    this.suppIdneo = suppIdneo;
    this.suppIdnotype = suppIdnotype;
    this.suppImageLeft = suppImageLeft;
    this.suppImageRight = suppImageRight;
    this.suppImageleft = suppImageleft;
    this.suppLoglistview = suppLoglistview;
    this.suppMoney = suppMoney;
    this.suppNamePhoennumber = suppNamePhoennumber;
    this.suppPhonenumber = suppPhonenumber;
    this.suppStatus = suppStatus;
    this.suppUpdatename = suppUpdatename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementCheckfailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementCheckfailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards lets bind run on the new root
    // itself, because inflate returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.activity_supplement_checkfail_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementCheckfailDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block replaces a chain of nested ifs: each failed lookup breaks out with id still
    // set to the view just searched for. Lookups follow the alphabetical order of the resource
    // names, from account_info_nickname_modify to supp_updatename, and the first absent one in
    // that order is the one reported.
    missingId: {
      id = R.id.account_info_nickname_modify;
      RelativeLayout accountInfoNicknameModify = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoNicknameModify == null) {
        break missingId;
      }

      id = R.id.retailshop_distance;
      TextView retailshopDistance = ViewBindings.findChildViewById(rootView, id);
      if (retailshopDistance == null) {
        break missingId;
      }

      id = R.id.retailshop_name;
      TextView retailshopName = ViewBindings.findChildViewById(rootView, id);
      if (retailshopName == null) {
        break missingId;
      }

      id = R.id.supp_addressee;
      TextView suppAddressee = ViewBindings.findChildViewById(rootView, id);
      if (suppAddressee == null) {
        break missingId;
      }

      id = R.id.supp_addresseetext;
      TextView suppAddresseetext = ViewBindings.findChildViewById(rootView, id);
      if (suppAddresseetext == null) {
        break missingId;
      }

      id = R.id.supp_cardno_layout;
      LinearLayout suppCardnoLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppCardnoLayout == null) {
        break missingId;
      }

      id = R.id.supp_checkfail_detaillayout;
      LinearLayout suppCheckfailDetaillayout = ViewBindings.findChildViewById(rootView, id);
      if (suppCheckfailDetaillayout == null) {
        break missingId;
      }

      id = R.id.supp_idneo;
      TextView suppIdneo = ViewBindings.findChildViewById(rootView, id);
      if (suppIdneo == null) {
        break missingId;
      }

      id = R.id.supp_idnotype;
      TextView suppIdnotype = ViewBindings.findChildViewById(rootView, id);
      if (suppIdnotype == null) {
        break missingId;
      }

      id = R.id.supp_image_left;
      ImageView suppImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (suppImageLeft == null) {
        break missingId;
      }

      id = R.id.supp_image_right;
      ImageView suppImageRight = ViewBindings.findChildViewById(rootView, id);
      if (suppImageRight == null) {
        break missingId;
      }

      id = R.id.supp_imageleft;
      ImageView suppImageleft = ViewBindings.findChildViewById(rootView, id);
      if (suppImageleft == null) {
        break missingId;
      }

      id = R.id.supp_loglistview;
      ListViewWithSrollView suppLoglistview = ViewBindings.findChildViewById(rootView, id);
      if (suppLoglistview == null) {
        break missingId;
      }

      id = R.id.supp_money;
      TextView suppMoney = ViewBindings.findChildViewById(rootView, id);
      if (suppMoney == null) {
        break missingId;
      }

      id = R.id.supp_name_phoennumber;
      TextView suppNamePhoennumber = ViewBindings.findChildViewById(rootView, id);
      if (suppNamePhoennumber == null) {
        break missingId;
      }

      id = R.id.supp_phonenumber;
      TextView suppPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppPhonenumber == null) {
        break missingId;
      }

      id = R.id.supp_status;
      TextView suppStatus = ViewBindings.findChildViewById(rootView, id);
      if (suppStatus == null) {
        break missingId;
      }

      id = R.id.supp_updatename;
      TextView suppUpdatename = ViewBindings.findChildViewById(rootView, id);
      if (suppUpdatename == null) {
        break missingId;
      }

      // Cast to LinearLayout because getRoot promises that type; a root of any other class fails
      // here rather than later.
      return new ActivitySupplementCheckfailDetailBinding((LinearLayout) rootView,
          accountInfoNicknameModify, retailshopDistance, retailshopName, suppAddressee,
          suppAddresseetext, suppCardnoLayout, suppCheckfailDetaillayout, suppIdneo, suppIdnotype,
          suppImageLeft, suppImageRight, suppImageleft, suppLoglistview, suppMoney,
          suppNamePhoennumber, suppPhonenumber, suppStatus, suppUpdatename);
    }
    // Reached only after a break; the message gives the full resource name, for example
    // com.norvidor.zheb:id/supp_money if that view were absent, so the missing view can be located
    // in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
