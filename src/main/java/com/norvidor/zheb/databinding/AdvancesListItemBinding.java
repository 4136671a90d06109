/*
 * Gives typed access to the advances_list_item layout: a LinearLayout root holding four TextViews,
 * two Buttons and a FrameLayout, each captured once by id. The two inflate methods create the view
 * tree and route its root through bind. bind can also be called directly on a root inflated
 * elsewhere. It checks all seven ids in sequence and throws on the first one missing, so a
 * returned holder has every field set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class AdvancesListItemBinding implements ViewBinding {
  /**
   * The root type is LinearLayout, and getRoot returns it with that type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advancesTime;

  /**
   * Receives whatever findChildViewById returns for advans_evementsl. If the view there is not a
   * Button, bind fails with ClassCastException at this assignment.
   */
  @NonNull
  public final Button advansEvementsl;

  @NonNull
  public final Button advansLookState;

  @NonNull
  public final TextView advansPrice;

  @NonNull
  public final FrameLayout frameoutAdvans;

  @NonNull
  public final TextView madvancesTitle;

  @NonNull
  public final TextView zhichu;

  /**
   * Stores references only; it performs no lookups or checks and relies on bind for both.
   */
  private AdvancesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advancesTime, @NonNull Button advansEvementsl,
      @NonNull Button advansLookState, @NonNull TextView advansPrice,
      @NonNull FrameLayout frameoutAdvans, @NonNull TextView madvancesTitle,
      @NonNull TextView zhichu) {
    this.rootView = rootView;
    this.advancesTime = advancesTime;
    this.advansEvementsl = advansEvementsl;
    this.advansLookState = advansLookState;
    this.advansPrice = advansPrice;
    this.frameoutAdvans = frameoutAdvans;
    this.madvancesTitle = madvancesTitle;
    this.zhichu = zhichu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row is created detached, and its root layout
   * parameters are not resolved against any parent.
   */
  @NonNull
  public static AdvancesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root LayoutParams from that parent. The
    // returned view stays the row root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.advances_list_item, parent, false);
    // Attaching happens only on request; a null parent with true fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancesListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // The checks run in this order: advances_time, advans_evementsl, advans_look_state,
    // advans_price, frameout_advans, madvances_title, zhichu. With all seven found, control
    // reaches the return and skips the throw below.
    missingId: {
      id = R.id.advances_time;
      TextView advancesTime = ViewBindings.findChildViewById(rootView, id);
      if (advancesTime == null) {
        break missingId;
      }

      id = R.id.advans_evementsl;
      Button advansEvementsl = ViewBindings.findChildViewById(rootView, id);
      if (advansEvementsl == null) {
        break missingId;
      }

      id = R.id.advans_look_state;
      Button advansLookState = ViewBindings.findChildViewById(rootView, id);
      if (advansLookState == null) {
        break missingId;
      }

      id = R.id.advans_price;
      TextView advansPrice = ViewBindings.findChildViewById(rootView, id);
      if (advansPrice == null) {
        break missingId;
      }

      id = R.id.frameout_advans;
      FrameLayout frameoutAdvans = ViewBindings.findChildViewById(rootView, id);
      if (frameoutAdvans == null) {
        break missingId;
      }

      id = R.id.madvances_title;
      TextView madvancesTitle = ViewBindings.findChildViewById(rootView, id);
      if (madvancesTitle == null) {
        break missingId;
      }

      id = R.id.zhichu;
      TextView zhichu = ViewBindings.findChildViewById(rootView, id);
      if (zhichu == null) {
        break missingId;
      }

      return new AdvancesListItemBinding((LinearLayout) rootView, advancesTime, advansEvementsl,
          advansLookState, advansPrice, frameoutAdvans, madvancesTitle, zhichu);
    }
    // Reached only by a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
