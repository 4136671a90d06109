/*
 * Gives typed access to the three views of the retailshop_history_recored_item layout: an
 * ImageView, a RelativeLayout and a TextView under a LinearLayout root. inflate creates the tree
 * and delegates to bind, which looks the children up one by one and only builds the binding once
 * all three are found. The first one absent stops the search and raises a NullPointerException
 * with its resource name.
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

public final class RetailshopHistoryRecoredItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView retailshopPhonenumber;

  @NonNull
  public final RelativeLayout retailshopView;

  @NonNull
  public final TextView textSymptomTitle;

  private RetailshopHistoryRecoredItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView retailshopPhonenumber, @NonNull RelativeLayout retailshopView,
      @NonNull TextView textSymptomTitle) {
    this.rootView = rootView;
    this.retailshopPhonenumber = retailshopPhonenumber;
    this.retailshopView = retailshopView;
    this.textSymptomTitle = textSymptomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailshopHistoryRecoredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailshopHistoryRecoredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw; otherwise the parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.retailshop_history_recored_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailshopHistoryRecoredItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and each overwrites id, so when two views are missing the
      // message names the first, for example retailshop_phonenumber before retailshop_view.
      id = R.id.retailshop_phonenumber;
      ImageView retailshopPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (retailshopPhonenumber == null) {
        break missingId;
      }

      id = R.id.retailshop_view;
      RelativeLayout retailshopView = ViewBindings.findChildViewById(rootView, id);
      if (retailshopView == null) {
        break missingId;
      }

      id = R.id.text_symptom_title;
      TextView textSymptomTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSymptomTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-LinearLayout root with all
      // children present fails with ClassCastException.
      return new RetailshopHistoryRecoredItemBinding((LinearLayout) rootView, retailshopPhonenumber,
          retailshopView, textSymptomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
