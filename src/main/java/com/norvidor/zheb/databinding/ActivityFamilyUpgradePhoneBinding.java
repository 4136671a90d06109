/*
 * Binds the activity_family_upgrade_phone layout: a LinearLayout root plus nine required child
 * views. inflate creates the tree without attaching it, optionally adds it to parent, and passes
 * the root to bind. bind finds each child by id in a fixed order. If any lookup fails, bind throws
 * NullPointerException naming the first missing id, so no partly filled binding is ever returned.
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
import com.norvidor.zheb.view.ImageCircleView;

public final class ActivityFamilyUpgradePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both familyHaveAccount and familyNoAccount are required RelativeLayouts. bind fails if either
   * id is absent, whichever of the two the screen later shows.
   */
  @NonNull
  public final RelativeLayout familyHaveAccount;

  @NonNull
  public final ImageCircleView familyHeadImage;

  @NonNull
  public final RelativeLayout familyNoAccount;

  @NonNull
  public final TextView famliyNickname;

  @NonNull
  public final TextView famliyRelation;

  /**
   * The four text fields come from four separate ids, text_one, text_two, text_two_one and
   * text_two_two, and none of them can be null once the binding is built.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textTwoOne;

  @NonNull
  public final TextView textTwoTwo;

  /**
   * Private constructor; only bind calls it, after every lookup has succeeded.
   */
  private ActivityFamilyUpgradePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout familyHaveAccount, @NonNull ImageCircleView familyHeadImage,
      @NonNull RelativeLayout familyNoAccount, @NonNull TextView famliyNickname,
      @NonNull TextView famliyRelation, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textTwoOne, @NonNull TextView textTwoTwo) {
    this.rootView = rootView;
    this.familyHaveAccount = familyHaveAccount;
    this.familyHeadImage = familyHeadImage;
    this.familyNoAccount = familyNoAccount;
    this.famliyNickname = famliyNickname;
    this.famliyRelation = famliyRelation;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textTwoOne = textTwoOne;
    this.textTwoTwo = textTwoTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyUpgradePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyUpgradePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root even when parent is given, and parent only
    // shapes its LayoutParams. Attaching is manual, so attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_family_upgrade_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyUpgradePhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view. For example, if
    // text_two is missing, the message names text_two and the lookups for text_two_one and
    // text_two_two are skipped.
    missingId: {
      id = R.id.family_have_account;
      RelativeLayout familyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (familyHaveAccount == null) {
        break missingId;
      }

      id = R.id.family_head_image;
      ImageCircleView familyHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (familyHeadImage == null) {
        break missingId;
      }

      id = R.id.family_no_account;
      RelativeLayout familyNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (familyNoAccount == null) {
        break missingId;
      }

      id = R.id.famliy_nickname;
      TextView famliyNickname = ViewBindings.findChildViewById(rootView, id);
      if (famliyNickname == null) {
        break missingId;
      }

      id = R.id.famliy_relation;
      TextView famliyRelation = ViewBindings.findChildViewById(rootView, id);
      if (famliyRelation == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_two_one;
      TextView textTwoOne = ViewBindings.findChildViewById(rootView, id);
      if (textTwoOne == null) {
        break missingId;
      }

      id = R.id.text_two_two;
      TextView textTwoTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwoTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a LinearLayout.
      return new ActivityFamilyUpgradePhoneBinding((LinearLayout) rootView, familyHaveAccount,
          familyHeadImage, familyNoAccount, famliyNickname, famliyRelation, textOne, textTwo,
          textTwoOne, textTwoTwo);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
