/*
 * Gives typed access to the ten TextViews of the activity_nursing_book layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each view by id and builds the
 * holder only when all ten are found; otherwise it throws, naming the first missing id. The view
 * fields are final, so a binding stays tied to the one view tree it was built from.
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

public final class ActivityNursingBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final TextView inDate;

  @NonNull
  public final TextView institutions;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView outDate;

  @NonNull
  public final TextView peopleNum;

  @NonNull
  public final TextView roomNum;

  @NonNull
  public final TextView roomType;

  private ActivityNursingBookBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView btnOk, @NonNull TextView houseType, @NonNull TextView inDate,
      @NonNull TextView institutions, @NonNull TextView name, @NonNull TextView outDate,
      @NonNull TextView peopleNum, @NonNull TextView roomNum, @NonNull TextView roomType) {
    this.rootView = rootView;
    this.address = address;
    this.btnOk = btnOk;
    this.houseType = houseType;
    this.inDate = inDate;
    this.institutions = institutions;
    this.name = name;
    this.outDate = outDate;
    this.peopleNum = peopleNum;
    this.roomNum = roomNum;
    this.roomType = roomType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNursingBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a parent; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNursingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. A non-null parent still
    // supplies the layout params, and addView below does the attaching, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_nursing_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNursingBookBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.address;
      // Lookups run in a fixed order, starting with address, and the first null skips the rest.
      // For example, if both address and btn_ok are absent, the error names only address.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.house_type;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.in_date;
      TextView inDate = ViewBindings.findChildViewById(rootView, id);
      if (inDate == null) {
        break missingId;
      }

      id = R.id.institutions;
      TextView institutions = ViewBindings.findChildViewById(rootView, id);
      if (institutions == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.out_date;
      TextView outDate = ViewBindings.findChildViewById(rootView, id);
      if (outDate == null) {
        break missingId;
      }

      id = R.id.people_num;
      TextView peopleNum = ViewBindings.findChildViewById(rootView, id);
      if (peopleNum == null) {
        break missingId;
      }

      id = R.id.room_num;
      TextView roomNum = ViewBindings.findChildViewById(rootView, id);
      if (roomNum == null) {
        break missingId;
      }

      id = R.id.room_type;
      TextView roomType = ViewBindings.findChildViewById(rootView, id);
      if (roomType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // even when all ten children were found.
      return new ActivityNursingBookBinding((LinearLayout) rootView, address, btnOk, houseType,
          inDate, institutions, name, outDate, peopleNum, roomNum, roomType);
    }
    // Reached only through a break; it turns the numeric id of the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
