/*
 * Gives typed access to the views of the activity_add_evmentpj layout: a RelativeLayout root,
 * eleven required widgets, and a title bar exposed through its own CommonTitlebarBinding. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order, wraps the title
 * bar view with CommonTitlebarBinding.bind, and passes everything to the private constructor. A
 * missing child makes bind throw a NullPointerException naming that id, so a built instance never
 * has a null field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityAddEvmentpjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox addEvmentpjBadCheckbox;

  @NonNull
  public final CheckBox addEvmentpjGoodCheckbox;

  @NonNull
  public final CheckBox addEvmentpjMiddleCheckbox;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final LinearLayout logisticsLayout;

  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final RatingBar ratingBar3;

  @NonNull
  public final RatingBar ratingBar4;

  @NonNull
  public final TextView sendEvalalumentTitle;

  @NonNull
  public final Button submintButton;

  /**
   * Holds the nested binding for the title bar, not the raw View; its views are reached through
   * this object.
   */
  @NonNull
  public final CommonTitlebarBinding titlebar;

  /**
   * Private; bind is the only caller and passes its arguments in this order.
   */
  private ActivityAddEvmentpjBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox addEvmentpjBadCheckbox, @NonNull CheckBox addEvmentpjGoodCheckbox,
      @NonNull CheckBox addEvmentpjMiddleCheckbox, @NonNull EditText editText1,
      @NonNull LinearLayout logisticsLayout, @NonNull RatingBar ratingBar1,
      @NonNull RatingBar ratingBar2, @NonNull RatingBar ratingBar3, @NonNull RatingBar ratingBar4,
      @NonNull TextView sendEvalalumentTitle, @NonNull Button submintButton,
      @NonNull CommonTitlebarBinding titlebar) {
    this.rootView = rootView;
    this.addEvmentpjBadCheckbox = addEvmentpjBadCheckbox;
    this.addEvmentpjGoodCheckbox = addEvmentpjGoodCheckbox;
    this.addEvmentpjMiddleCheckbox = addEvmentpjMiddleCheckbox;
    this.editText1 = editText1;
    this.logisticsLayout = logisticsLayout;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.sendEvalalumentTitle = sendEvalalumentTitle;
    this.submintButton = submintButton;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEvmentpjBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEvmentpjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root bind expects; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_evmentpj, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEvmentpjBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's id.
    int id;
    // The labeled block gives all twelve lookups one shared exit to the throw below.
    missingId: {
      // The first null in this order is reported, e.g. if add_evmentpj_bad_checkbox and ratingBar4
      // are both absent, only add_evmentpj_bad_checkbox is named.
      id = R.id.add_evmentpj_bad_checkbox;
      CheckBox addEvmentpjBadCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addEvmentpjBadCheckbox == null) {
        break missingId;
      }

      id = R.id.add_evmentpj_good_checkbox;
      CheckBox addEvmentpjGoodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addEvmentpjGoodCheckbox == null) {
        break missingId;
      }

      id = R.id.add_evmentpj_middle_checkbox;
      CheckBox addEvmentpjMiddleCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addEvmentpjMiddleCheckbox == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.logistics_layout;
      LinearLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      RatingBar ratingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.ratingBar4;
      RatingBar ratingBar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar4 == null) {
        break missingId;
      }

      id = R.id.send_evalalument_title;
      TextView sendEvalalumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendEvalalumentTitle == null) {
        break missingId;
      }

      id = R.id.submint_button;
      Button submintButton = ViewBindings.findChildViewById(rootView, id);
      if (submintButton == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Looked up as a plain View, since the field stores the CommonTitlebarBinding built from it
      // rather than the view itself.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Runs only once the outer title bar view exists; what happens if that view lacks its own
      // children is decided inside CommonTitlebarBinding.bind.
      CommonTitlebarBinding binding_titlebar = CommonTitlebarBinding.bind(titlebar);

      // A root that isn't a RelativeLayout fails this cast with ClassCastException after all
      // children, title bar included, were bound.
      return new ActivityAddEvmentpjBinding((RelativeLayout) rootView, addEvmentpjBadCheckbox,
          addEvmentpjGoodCheckbox, addEvmentpjMiddleCheckbox, editText1, logisticsLayout,
          ratingBar1, ratingBar2, ratingBar3, ratingBar4, sendEvalalumentTitle, submintButton,
          binding_titlebar);
    }
    // getResourceName renders the failed id as a package:type/entry string, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
