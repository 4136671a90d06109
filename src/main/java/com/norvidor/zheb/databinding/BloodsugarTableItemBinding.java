/*
 * Binds R.layout.bloodsugar_table_item, a LinearLayout holding eight numbered TextViews and one
 * date TextView. inflate builds the tree, optionally inside a parent so it gets that parent's
 * layout params. bind resolves the nine views by ID, the numbered ones in order and the date last.
 * The constructor is private and bind throws on any missing view, so a binding always carries all
 * nine and callers can set each one's text without null checks.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class BloodsugarTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * textTable1 through textTable8 map one-to-one to text_table_1 through text_table_8; the number
   * in each field matches its ID suffix.
   */
  @NonNull
  public final TextView textTable1;

  @NonNull
  public final TextView textTable2;

  @NonNull
  public final TextView textTable3;

  @NonNull
  public final TextView textTable4;

  @NonNull
  public final TextView textTable5;

  @NonNull
  public final TextView textTable6;

  @NonNull
  public final TextView textTable7;

  @NonNull
  public final TextView textTable8;

  /**
   * Looked up last in bind, so it is reported missing only when all eight numbered views exist.
   */
  @NonNull
  public final TextView textTableDate;

  /**
   * Stores the nine views as given and checks nothing itself, relying on bind having found each
   * one.
   */
  private BloodsugarTableItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textTable1,
      @NonNull TextView textTable2, @NonNull TextView textTable3, @NonNull TextView textTable4,
      @NonNull TextView textTable5, @NonNull TextView textTable6, @NonNull TextView textTable7,
      @NonNull TextView textTable8, @NonNull TextView textTableDate) {
    this.rootView = rootView;
    this.textTable1 = textTable1;
    this.textTable2 = textTable2;
    this.textTable3 = textTable3;
    this.textTable4 = textTable4;
    this.textTable5 = textTable5;
    this.textTable6 = textTable6;
    this.textTable7 = textTable7;
    this.textTable8 = textTable8;
    this.textTableDate = textTableDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodsugarTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodsugarTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the XML, while false keeps the
    // root unattached until addView below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bloodsugar_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodsugarTableItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being tested; after a break it holds the first ID that came back null.
    int id;
    // Falling out of this block means a lookup failed; a full pass returns from inside it.
    missingId: {
      id = R.id.text_table_1;
      // Null when no view inside rootView has this ID. A view with the ID but not a TextView
      // throws ClassCastException at this assignment.
      TextView textTable1 = ViewBindings.findChildViewById(rootView, id);
      if (textTable1 == null) {
        break missingId;
      }

      id = R.id.text_table_2;
      TextView textTable2 = ViewBindings.findChildViewById(rootView, id);
      if (textTable2 == null) {
        break missingId;
      }

      id = R.id.text_table_3;
      TextView textTable3 = ViewBindings.findChildViewById(rootView, id);
      if (textTable3 == null) {
        break missingId;
      }

      id = R.id.text_table_4;
      TextView textTable4 = ViewBindings.findChildViewById(rootView, id);
      if (textTable4 == null) {
        break missingId;
      }

      id = R.id.text_table_5;
      TextView textTable5 = ViewBindings.findChildViewById(rootView, id);
      if (textTable5 == null) {
        break missingId;
      }

      id = R.id.text_table_6;
      TextView textTable6 = ViewBindings.findChildViewById(rootView, id);
      if (textTable6 == null) {
        break missingId;
      }

      id = R.id.text_table_7;
      TextView textTable7 = ViewBindings.findChildViewById(rootView, id);
      if (textTable7 == null) {
        break missingId;
      }

      id = R.id.text_table_8;
      TextView textTable8 = ViewBindings.findChildViewById(rootView, id);
      if (textTable8 == null) {
        break missingId;
      }

      id = R.id.text_table_date;
      TextView textTableDate = ViewBindings.findChildViewById(rootView, id);
      if (textTableDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new BloodsugarTableItemBinding((LinearLayout) rootView, textTable1, textTable2,
          textTable3, textTable4, textTable5, textTable6, textTable7, textTable8, textTableDate);
    }
    // For example, if the fifth view lacks its ID, bind stops at the text_table_5 check and never
    // looks up the later views, so the message ends with ":id/text_table_5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
