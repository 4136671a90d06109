/*
 * Binds the ecard_switch_item layout, a RelativeLayout root with two ImageViews and three
 * TextViews found by ID. Four of these IDs also appear in ecard_choose_item; text_card_style is
 * found only here. inflate creates the tree and passes it to bind. bind searches for the five
 * children in order and builds the binding only when all are present.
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

public final class EcardSwitchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView forgetServiceVisible;

  @NonNull
  public final ImageView imageEcard;

  @NonNull
  public final TextView textCardStyle;

  @NonNull
  public final TextView textEcardInsurance;

  @NonNull
  public final TextView textEcardNo;

  private EcardSwitchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView forgetServiceVisible, @NonNull ImageView imageEcard,
      @NonNull TextView textCardStyle, @NonNull TextView textEcardInsurance,
      @NonNull TextView textEcardNo) {
    this.rootView = rootView;
    this.forgetServiceVisible = forgetServiceVisible;
    this.imageEcard = imageEcard;
    this.textCardStyle = textCardStyle;
    this.textEcardInsurance = textEcardInsurance;
    this.textEcardNo = textEcardNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcardSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcardSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the call yields the item's RelativeLayout, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.ecard_switch_item, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcardSwitchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The search stops at the first miss. For example, with forget_service_visible and
      // image_ecard present but text_card_style absent, id stays R.id.text_card_style, that name
      // is reported, and the remaining two TextViews are never searched.
      id = R.id.forget_service_visible;
      ImageView forgetServiceVisible = ViewBindings.findChildViewById(rootView, id);
      if (forgetServiceVisible == null) {
        break missingId;
      }

      id = R.id.image_ecard;
      ImageView imageEcard = ViewBindings.findChildViewById(rootView, id);
      if (imageEcard == null) {
        break missingId;
      }

      id = R.id.text_card_style;
      TextView textCardStyle = ViewBindings.findChildViewById(rootView, id);
      if (textCardStyle == null) {
        break missingId;
      }

      id = R.id.text_ecard_insurance;
      TextView textEcardInsurance = ViewBindings.findChildViewById(rootView, id);
      if (textEcardInsurance == null) {
        break missingId;
      }

      id = R.id.text_ecard_no;
      TextView textEcardNo = ViewBindings.findChildViewById(rootView, id);
      if (textEcardNo == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup, so a root of another type fails with
      // ClassCastException only once all children are found.
      return new EcardSwitchItemBinding((RelativeLayout) rootView, forgetServiceVisible, imageEcard,
          textCardStyle, textEcardInsurance, textEcardNo);
    }
    // Converts the ID held at the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
