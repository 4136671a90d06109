/*
 * Gives typed access to the CardView root, an image view and a title text view of the
 * item_low_price_drug layout. inflate creates the tree and bind finds both children by ID,
 * throwing if either is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemLowPriceDrugBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivIllustration;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemLowPriceDrugBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivIllustration, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIllustration = ivIllustration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLowPriceDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowPriceDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the item root. parent, if given, only shapes
    // layout params, and addView below attaches the root on request.
    View root = inflater.inflate(R.layout.item_low_price_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowPriceDrugBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // If iv_illustration is missing, the break leaves id on it and tv_title is never looked up.
    missingId: {
      id = R.id.iv_illustration;
      AppCompatImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLowPriceDrugBinding((CardView) rootView, ivIllustration, tvTitle);
    }
    // getResourceName turns the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
