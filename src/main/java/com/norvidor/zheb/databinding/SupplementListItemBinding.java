/*
 * Binds a list item layout: a LinearLayout root with three required TextViews and a
 * RelativeLayout. Callers inflate it, optionally under a parent, or pass an existing root to bind.
 * bind looks up the four ids in a fixed order and fails on the first one that is absent. The
 * binding keeps final references, so one binding matches one view tree for its whole life.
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

public final class SupplementListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountInfoState;

  @NonNull
  public final TextView mineSupplementIdno;

  @NonNull
  public final TextView mineSupplementName;

  @NonNull
  public final RelativeLayout suppItemlayout;

  private SupplementListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountInfoState, @NonNull TextView mineSupplementIdno,
      @NonNull TextView mineSupplementName, @NonNull RelativeLayout suppItemlayout) {
    this.rootView = rootView;
    this.accountInfoState = accountInfoState;
    this.mineSupplementIdno = mineSupplementIdno;
    this.mineSupplementName = mineSupplementName;
    this.suppItemlayout = suppItemlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below, so the inflater's return
    // value is always the item root.
    View root = inflater.inflate(R.layout.supplement_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order of checks sets which id is reported. With account_info_state and supp_itemlayout
      // both missing, the error names account_info_state.
      id = R.id.account_info_state;
      TextView accountInfoState = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoState == null) {
        break missingId;
      }

      id = R.id.mine_supplement_idno;
      TextView mineSupplementIdno = ViewBindings.findChildViewById(rootView, id);
      if (mineSupplementIdno == null) {
        break missingId;
      }

      id = R.id.mine_supplement_name;
      TextView mineSupplementName = ViewBindings.findChildViewById(rootView, id);
      if (mineSupplementName == null) {
        break missingId;
      }

      // Must be a RelativeLayout in the layout. A different view class under this id gives
      // ClassCastException, not the missing-view error.
      id = R.id.supp_itemlayout;
      RelativeLayout suppItemlayout = ViewBindings.findChildViewById(rootView, id);
      if (suppItemlayout == null) {
        break missingId;
      }

      // Built only when all four views exist. The cast requires a LinearLayout root.
      return new SupplementListItemBinding((LinearLayout) rootView, accountInfoState,
          mineSupplementIdno, mineSupplementName, suppItemlayout);
    }
    // id holds the failed id, because each step sets it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
