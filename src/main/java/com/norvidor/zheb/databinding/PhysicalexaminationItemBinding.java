/*
 * Binds the physicalexamination_item layout and exposes five children of its LinearLayout root as
 * final fields: a RelativeLayout, a CheckBox, a GridView and two TextViews. inflate creates the
 * view tree and always finishes in bind. bind resolves the children by id in a fixed order and
 * builds the binding only when all five exist; at the first one missing it stops and throws.
 * Instances are immutable once built, so rebinding means calling bind again on a view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class PhysicalexaminationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lookMore;

  @NonNull
  public final CheckBox reportCheckbox;

  @NonNull
  public final GridView reportPicGridview;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final TextView reportTimeTip;

  /**
   * Private, so the static factories below are the only way to get an instance, and every field
   * they pass has already been checked for null.
   */
  private PhysicalexaminationItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lookMore, @NonNull CheckBox reportCheckbox,
      @NonNull GridView reportPicGridview, @NonNull TextView reportTime,
      @NonNull TextView reportTimeTip) {
    this.rootView = rootView;
    this.lookMore = lookMore;
    this.reportCheckbox = reportCheckbox;
    this.reportPicGridview = reportPicGridview;
    this.reportTime = reportTime;
    this.reportTimeTip = reportTimeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalexaminationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout params written on the XML root are not applied and nothing is
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalexaminationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so bind always receives the layout's own root and not the
    // parent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.physicalexamination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalexaminationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the break reports the right view: if look_more is
    // found but report_checkbox is not, the block is left with id equal to R.id.report_checkbox.
    missingId: {
      id = R.id.look_more;
      RelativeLayout lookMore = ViewBindings.findChildViewById(rootView, id);
      if (lookMore == null) {
        break missingId;
      }

      id = R.id.report_checkbox;
      CheckBox reportCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reportCheckbox == null) {
        break missingId;
      }

      id = R.id.report_pic_gridview;
      GridView reportPicGridview = ViewBindings.findChildViewById(rootView, id);
      if (reportPicGridview == null) {
        break missingId;
      }

      id = R.id.report_time;
      TextView reportTime = ViewBindings.findChildViewById(rootView, id);
      if (reportTime == null) {
        break missingId;
      }

      id = R.id.report_time_tip;
      TextView reportTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (reportTimeTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root in the layout is not a LinearLayout.
      return new PhysicalexaminationItemBinding((LinearLayout) rootView, lookMore, reportCheckbox,
          reportPicGridview, reportTime, reportTimeTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
