/*
 * Binds the activity_supplement_detail_footer layout, a LinearLayout root holding two nested
 * LinearLayouts and seven Buttons, to public final fields. inflate creates the view tree and calls
 * bind; bind checks the nine ids one after another and either returns a fully populated binding
 * through the private constructor or throws, naming the first id it could not find. This class
 * sets no listeners or visibility; callers do that through the fields.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySupplementDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container separate from suppAccountManagerbtn; both are required, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout suppAccountManagerLayout;

  @NonNull
  public final Button suppAccountManagerbtn;

  @NonNull
  public final Button suppAgainApplyforCardbtn;

  /**
   * suppCardReissueLayout (id supp_card_reissue_layout) and suppCardreissue (id supp_cardreissue)
   * are separate views of different types, a LinearLayout and a Button.
   */
  @NonNull
  public final LinearLayout suppCardReissueLayout;

  @NonNull
  public final Button suppCardreissue;

  @NonNull
  public final Button suppFrostCardbtn;

  @NonNull
  public final Button suppLogoutfrostcardbtn;

  @NonNull
  public final Button suppLogoutfrostcardzx;

  @NonNull
  public final Button suppUnfreeze;

  private ActivitySupplementDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout suppAccountManagerLayout, @NonNull Button suppAccountManagerbtn,
      @NonNull Button suppAgainApplyforCardbtn, @NonNull LinearLayout suppCardReissueLayout,
      @NonNull Button suppCardreissue, @NonNull Button suppFrostCardbtn,
      @NonNull Button suppLogoutfrostcardbtn, @NonNull Button suppLogoutfrostcardzx,
      @NonNull Button suppUnfreeze) {
    this.rootView = rootView;
    this.suppAccountManagerLayout = suppAccountManagerLayout;
    this.suppAccountManagerbtn = suppAccountManagerbtn;
    this.suppAgainApplyforCardbtn = suppAgainApplyforCardbtn;
    this.suppCardReissueLayout = suppCardReissueLayout;
    this.suppCardreissue = suppCardreissue;
    this.suppFrostCardbtn = suppFrostCardbtn;
    this.suppLogoutfrostcardbtn = suppLogoutfrostcardbtn;
    this.suppLogoutfrostcardzx = suppLogoutfrostcardzx;
    this.suppUnfreeze = suppUnfreeze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams; use
    // the three-argument form when the footer will be placed in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching is done by addView below
    // so that bind receives the footer's own root.
    View root = inflater.inflate(R.layout.activity_supplement_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementDetailFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks decides the error message: if supp_cardreissue and supp_unfreeze are
    // both absent, id still holds supp_cardreissue when the break happens, since later lookups
    // never run.
    missingId: {
      id = R.id.supp_account_manager_layout;
      LinearLayout suppAccountManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppAccountManagerLayout == null) {
        break missingId;
      }

      id = R.id.supp_account_managerbtn;
      Button suppAccountManagerbtn = ViewBindings.findChildViewById(rootView, id);
      if (suppAccountManagerbtn == null) {
        break missingId;
      }

      id = R.id.supp_again_applyfor_cardbtn;
      Button suppAgainApplyforCardbtn = ViewBindings.findChildViewById(rootView, id);
      if (suppAgainApplyforCardbtn == null) {
        break missingId;
      }

      id = R.id.supp_card_reissue_layout;
      LinearLayout suppCardReissueLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppCardReissueLayout == null) {
        break missingId;
      }

      id = R.id.supp_cardreissue;
      Button suppCardreissue = ViewBindings.findChildViewById(rootView, id);
      if (suppCardreissue == null) {
        break missingId;
      }

      id = R.id.supp_frost_cardbtn;
      Button suppFrostCardbtn = ViewBindings.findChildViewById(rootView, id);
      if (suppFrostCardbtn == null) {
        break missingId;
      }

      id = R.id.supp_logoutfrostcardbtn;
      Button suppLogoutfrostcardbtn = ViewBindings.findChildViewById(rootView, id);
      if (suppLogoutfrostcardbtn == null) {
        break missingId;
      }

      id = R.id.supp_logoutfrostcardzx;
      Button suppLogoutfrostcardzx = ViewBindings.findChildViewById(rootView, id);
      if (suppLogoutfrostcardzx == null) {
        break missingId;
      }

      id = R.id.supp_unfreeze;
      Button suppUnfreeze = ViewBindings.findChildViewById(rootView, id);
      if (suppUnfreeze == null) {
        break missingId;
      }

      return new ActivitySupplementDetailFooterBinding((LinearLayout) rootView,
          suppAccountManagerLayout, suppAccountManagerbtn, suppAgainApplyforCardbtn,
          suppCardReissueLayout, suppCardreissue, suppFrostCardbtn, suppLogoutfrostcardbtn,
          suppLogoutfrostcardzx, suppUnfreeze);
    }
    // getResourceName turns the int id into its readable name; a NullPointerException is how a
    // layout lacking a required view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
