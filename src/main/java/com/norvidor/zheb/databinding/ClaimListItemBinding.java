/*
 * Wraps the claim_list_item layout so callers get typed access to its views. Either inflate
 * overload builds the view tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the three required TextViews by id and stores them in
 * final fields next to the RelativeLayout root. Callers reach the root through getRoot and the
 * children through the public fields. If any child is absent, bind throws rather than returning a
 * partly filled binding.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ClaimListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView claimEdu;

  @NonNull
  public final TextView claimPrices;

  @NonNull
  public final TextView claimTimes;

  private ClaimListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView claimEdu,
      @NonNull TextView claimPrices, @NonNull TextView claimTimes) {
    this.rootView = rootView;
    this.claimEdu = claimEdu;
    this.claimPrices = claimPrices;
    this.claimTimes = claimTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build the root's layout params
    // from parent, while adding the view stays under this method's control. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.claim_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id.
    // Lookups run in the order claim_edu, claim_prices, claim_times, so only the first missing one
    // is reported.
    missingId: {
      id = R.id.claim_edu;
      TextView claimEdu = ViewBindings.findChildViewById(rootView, id);
      if (claimEdu == null) {
        break missingId;
      }

      id = R.id.claim_prices;
      TextView claimPrices = ViewBindings.findChildViewById(rootView, id);
      if (claimPrices == null) {
        break missingId;
      }

      id = R.id.claim_times;
      TextView claimTimes = ViewBindings.findChildViewById(rootView, id);
      if (claimTimes == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new ClaimListItemBinding((RelativeLayout) rootView, claimEdu, claimPrices, claimTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by resource name, for example "Missing required view with ID:
    // com.norvidor.zheb:id/claim_prices".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
