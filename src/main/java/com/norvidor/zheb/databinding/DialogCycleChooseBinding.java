/*
 * Binds the dialog_cycle_choose layout, a RelativeLayout root holding an ok Button and a
 * WheelView, to typed fields. inflate creates the tree, and bind requires both children before
 * building the object. Callers then reach the wheel through wheelviewCycle and the button through
 * dialogOk.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class DialogCycleChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogOk;

  /**
   * findChildViewById's result is cast to WheelView on assignment, so a view of another class
   * under wheelview_cycle throws ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final WheelView wheelviewCycle;

  private DialogCycleChooseBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogOk,
      @NonNull WheelView wheelviewCycle) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.wheelviewCycle = wheelviewCycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCycleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCycleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the RelativeLayout root's layout params
    // matched to that parent.
    View root = inflater.inflate(R.layout.dialog_cycle_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCycleChooseBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_ok;
      Button dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.wheelview_cycle;
      WheelView wheelviewCycle = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewCycle == null) {
        break missingId;
      }

      // The RelativeLayout cast must match the layout's root element, or bind throws
      // ClassCastException.
      return new DialogCycleChooseBinding((RelativeLayout) rootView, dialogOk, wheelviewCycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
