/*
 * Inflates the activity_bank_type layout and keeps typed references to its RecyclerView and
 * Toolbar, so callers skip repeated id lookups. Both inflate overloads end in bind. bind resolves
 * each required child by id and either builds the binding or throws, naming the first view it
 * could not find. The private constructor sets the final fields once, so a binding can only come
 * from inflate or bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityBankTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBankType;

  @NonNull
  public final Toolbar tlPhotoclaim;

  private ActivityBankTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBankType, @NonNull Toolbar tlPhotoclaim) {
    this.rootView = rootView;
    this.rvBankType = rvBankType;
    this.tlPhotoclaim = tlPhotoclaim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout params from it. Attaching is left to the
    // next step because inflating with attach set would return the parent rather than the new
    // root. That way bind always receives the inflated root, and an attachToParent of true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_bank_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTypeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.rv_bank_type;
      RecyclerView rvBankType = ViewBindings.findChildViewById(rootView, id);
      if (rvBankType == null) {
        break missingId;
      }

      id = R.id.tl_photoclaim;
      Toolbar tlPhotoclaim = ViewBindings.findChildViewById(rootView, id);
      if (tlPhotoclaim == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivityBankTypeBinding((ConstraintLayout) rootView, rvBankType, tlPhotoclaim);
    }
    // Example: if rv_bank_type is found but tl_photoclaim is absent, id still holds
    // R.id.tl_photoclaim, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
