/*
 * Holds typed references to the views of the dialog_analyze_baby_position layout: a RelativeLayout
 * root with a Button, two ImageViews and two TextViews. Both inflate overloads end in bind, which
 * looks up each child by id and stops at the first one that is missing. The fields are final, so a
 * binding stays tied to the view tree it was built from.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogAnalyzeBabyPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMeasure;

  @NonNull
  public final ImageView ivBabyPosition;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBabyPositionDes;

  @NonNull
  public final TextView tvBabyTime;

  private DialogAnalyzeBabyPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMeasure, @NonNull ImageView ivBabyPosition, @NonNull ImageView ivClose,
      @NonNull TextView tvBabyPositionDes, @NonNull TextView tvBabyTime) {
    this.rootView = rootView;
    this.btnMeasure = btnMeasure;
    this.ivBabyPosition = ivBabyPosition;
    this.ivClose = ivClose;
    this.tvBabyPositionDes = tvBabyPositionDes;
    this.tvBabyTime = tvBabyTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnalyzeBabyPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnalyzeBabyPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and the view
    // is then added by hand. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_analyze_baby_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnalyzeBabyPositionBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // Each step stores its id before searching. A break out of this block therefore leaves id
    // naming the first view not found, in the order btn_measure, iv_baby_position, iv_close,
    // tv_baby_position_des, tv_baby_time.
    missingId: {
      id = R.id.btn_measure;
      Button btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      id = R.id.iv_baby_position;
      ImageView ivBabyPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyPosition == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_baby_position_des;
      TextView tvBabyPositionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyPositionDes == null) {
        break missingId;
      }

      id = R.id.tv_baby_time;
      TextView tvBabyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is handed the root of another layout.
      return new DialogAnalyzeBabyPositionBinding((RelativeLayout) rootView, btnMeasure,
          ivBabyPosition, ivClose, tvBabyPositionDes, tvBabyTime);
    }
    // For a missing btn_measure, getResourceName gives a name of the form
    // <package>:id/btn_measure, which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
