/*
 * Wraps the health_makeexamination_item layout, whose root must be a LinearLayout, and exposes two
 * TextViews and an ImageView. Both inflate overloads inflate the layout and then call bind. bind
 * resolves health_price, make_selected and title_name in that order and throws a
 * NullPointerException naming the first one missing. A binding is therefore returned only when all
 * three exist.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class HealthMakeexaminationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView healthPrice;

  /**
   * Typed as an ImageView, so the view under make_selected must be an ImageView or a subclass, or
   * the typed lookup throws a ClassCastException.
   */
  @NonNull
  public final ImageView makeSelected;

  @NonNull
  public final TextView titleName;

  private HealthMakeexaminationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView healthPrice, @NonNull ImageView makeSelected, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.healthPrice = healthPrice;
    this.makeSelected = makeSelected;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthMakeexaminationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthMakeexaminationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root itself; it is added by hand only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.health_makeexamination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthMakeexaminationItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.health_price;
      TextView healthPrice = ViewBindings.findChildViewById(rootView, id);
      if (healthPrice == null) {
        break missingId;
      }

      // Checked second. For example, if health_price is found but make_selected is not, id holds
      // R.id.make_selected at the break and the message names it.
      id = R.id.make_selected;
      ImageView makeSelected = ViewBindings.findChildViewById(rootView, id);
      if (makeSelected == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws a ClassCastException when
      // the layout root is not a LinearLayout.
      return new HealthMakeexaminationItemBinding((LinearLayout) rootView, healthPrice,
          makeSelected, titleName);
    }
    // getResourceName turns the failing id into its package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
