/*
 * Binds the ecard_choose_item layout: a RelativeLayout root holding two ImageViews and two
 * TextViews that are found by ID. inflate creates the tree and hands its root to bind. bind checks
 * the four children in declaration order and throws on the first one that is absent, so an
 * instance is never built with a missing view.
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

public final class EcardChooseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView forgetServiceVisible;

  @NonNull
  public final ImageView imageEcard;

  @NonNull
  public final TextView textEcardInsurance;

  @NonNull
  public final TextView textEcardNo;

  private EcardChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView forgetServiceVisible, @NonNull ImageView imageEcard,
      @NonNull TextView textEcardInsurance, @NonNull TextView textEcardNo) {
    this.rootView = rootView;
    this.forgetServiceVisible = forgetServiceVisible;
    this.imageEcard = imageEcard;
    this.textEcardInsurance = textEcardInsurance;
    this.textEcardNo = textEcardNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcardChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcardChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the item's own RelativeLayout, while parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.ecard_choose_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcardChooseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // For example, if forget_service_visible and image_ecard are found but text_ecard_insurance
      // is not, the break leaves id at R.id.text_ecard_insurance and the exception names that ID;
      // text_ecard_no is then never looked up.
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

      // The root is cast only after all four children are found, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new EcardChooseItemBinding((RelativeLayout) rootView, forgetServiceVisible, imageEcard,
          textEcardInsurance, textEcardNo);
    }
    // getResourceName converts the failing numeric ID into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
