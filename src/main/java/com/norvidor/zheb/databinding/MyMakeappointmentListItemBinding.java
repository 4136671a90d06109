/*
 * Wraps the nine views of the my_makeappointment_list_item layout under a LinearLayout root: seven
 * text views, one image view and one RelativeLayout. inflate builds the tree from that layout and
 * hands its root to bind. bind resolves each view by id in declaration order and passes them all
 * to the private constructor. Any id that cannot be found stops the binding with a
 * NullPointerException naming that id, so a caller never receives a partly filled instance.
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

public final class MyMakeappointmentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAppoinment;

  @NonNull
  public final ImageView dataType;

  @NonNull
  public final TextView makeAppointmentTexttype;

  @NonNull
  public final TextView makeAppoitmentAddress;

  @NonNull
  public final TextView makeAppoitmentName;

  @NonNull
  public final TextView makeAppoitmentTime;

  /**
   * Among the bound views, this is the only one that is itself a container.
   */
  @NonNull
  public final RelativeLayout makeGonelayout;

  @NonNull
  public final TextView makeState;

  @NonNull
  public final TextView updateAppoinment;

  private MyMakeappointmentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAppoinment, @NonNull ImageView dataType,
      @NonNull TextView makeAppointmentTexttype, @NonNull TextView makeAppoitmentAddress,
      @NonNull TextView makeAppoitmentName, @NonNull TextView makeAppoitmentTime,
      @NonNull RelativeLayout makeGonelayout, @NonNull TextView makeState,
      @NonNull TextView updateAppoinment) {
    this.rootView = rootView;
    this.cancelAppoinment = cancelAppoinment;
    this.dataType = dataType;
    this.makeAppointmentTexttype = makeAppointmentTexttype;
    this.makeAppoitmentAddress = makeAppoitmentAddress;
    this.makeAppoitmentName = makeAppoitmentName;
    this.makeAppoitmentTime = makeAppoitmentTime;
    this.makeGonelayout = makeGonelayout;
    this.makeState = makeState;
    this.updateAppoinment = updateAppoinment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMakeappointmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMakeappointmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and attaching stays false. When
    // attachToParent is true, addView attaches the tree afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.my_makeappointment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMakeappointmentListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // id is updated before each search, so when the search breaks it names the view that was
      // missing. For example, if cancel_appoinment and data_type are found but
      // make_appointment_texttype is not, the message names make_appointment_texttype and the
      // remaining six ids are skipped.
      id = R.id.cancel_appoinment;
      TextView cancelAppoinment = ViewBindings.findChildViewById(rootView, id);
      if (cancelAppoinment == null) {
        break missingId;
      }

      id = R.id.data_type;
      ImageView dataType = ViewBindings.findChildViewById(rootView, id);
      if (dataType == null) {
        break missingId;
      }

      id = R.id.make_appointment_texttype;
      TextView makeAppointmentTexttype = ViewBindings.findChildViewById(rootView, id);
      if (makeAppointmentTexttype == null) {
        break missingId;
      }

      id = R.id.make_appoitment_address;
      TextView makeAppoitmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (makeAppoitmentAddress == null) {
        break missingId;
      }

      id = R.id.make_appoitment_name;
      TextView makeAppoitmentName = ViewBindings.findChildViewById(rootView, id);
      if (makeAppoitmentName == null) {
        break missingId;
      }

      id = R.id.make_appoitment_time;
      TextView makeAppoitmentTime = ViewBindings.findChildViewById(rootView, id);
      if (makeAppoitmentTime == null) {
        break missingId;
      }

      id = R.id.make_gonelayout;
      // The found view is cast to the declared type on assignment. A view with this id but of
      // another class raises ClassCastException here, not the missing-view error.
      RelativeLayout makeGonelayout = ViewBindings.findChildViewById(rootView, id);
      if (makeGonelayout == null) {
        break missingId;
      }

      id = R.id.make_state;
      TextView makeState = ViewBindings.findChildViewById(rootView, id);
      if (makeState == null) {
        break missingId;
      }

      id = R.id.update_appoinment;
      TextView updateAppoinment = ViewBindings.findChildViewById(rootView, id);
      if (updateAppoinment == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new MyMakeappointmentListItemBinding((LinearLayout) rootView, cancelAppoinment,
          dataType, makeAppointmentTexttype, makeAppoitmentAddress, makeAppoitmentName,
          makeAppoitmentTime, makeGonelayout, makeState, updateAppoinment);
    }
    // This is reached only after a break. It turns the id of the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
