/*
 * Holds typed references to the root LinearLayout of the zxtj reminder item layout and eight views
 * under it: two ImageViews, one LinearLayout, two RelativeLayouts and three TextViews. Both
 * inflate overloads hand the inflated tree to bind, which checks each id in turn, starting with
 * iv_info_image, and creates the binding only after all eight are found. A tree lacking any of
 * them produces a NullPointerException carrying that view's resource name.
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

public final class LayoutCalendarReminderItemZxtjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoImage;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layoutBottomSep;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutType;

  @NonNull
  public final TextView tvInfoDesc;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeUnStart;

  /**
   * Reached only from bind, with every argument already checked against null.
   */
  private LayoutCalendarReminderItemZxtjBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInfoImage, @NonNull ImageView ivTip,
      @NonNull LinearLayout layoutBottomSep, @NonNull RelativeLayout layoutInfo,
      @NonNull RelativeLayout layoutType, @NonNull TextView tvInfoDesc, @NonNull TextView tvType,
      @NonNull TextView tvTypeUnStart) {
    this.rootView = rootView;
    this.ivInfoImage = ivInfoImage;
    this.ivTip = ivTip;
    this.layoutBottomSep = layoutBottomSep;
    this.layoutInfo = layoutInfo;
    this.layoutType = layoutType;
    this.tvInfoDesc = tvInfoDesc;
    this.tvType = tvType;
    this.tvTypeUnStart = tvTypeUnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarReminderItemZxtjBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarReminderItemZxtjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view rather than the
    // parent; attaching, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_reminder_item_zxtj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarReminderItemZxtjBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A null from any lookup breaks here to the throw after the block. Because id is assigned
    // before each lookup, it names the view that failed, for example R.id.layout_info when only
    // that one is absent.
    missingId: {
      id = R.id.iv_info_image;
      ImageView ivInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoImage == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sep;
      LinearLayout layoutBottomSep = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSep == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_type;
      RelativeLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_info_desc;
      TextView tvInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_un_start;
      TextView tvTypeUnStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeUnStart == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element; any other root type raises
      // ClassCastException.
      return new LayoutCalendarReminderItemZxtjBinding((LinearLayout) rootView, ivInfoImage, ivTip,
          layoutBottomSep, layoutInfo, layoutType, tvInfoDesc, tvType, tvTypeUnStart);
    }
    // Converts the int id into its package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
