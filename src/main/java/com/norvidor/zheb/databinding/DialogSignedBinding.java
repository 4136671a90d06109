/*
 * Binds the dialog_signed layout to typed, non-null fields for its image button, red packet image
 * and text, calendar and close icons, bean count text and continuous-day texts, so callers skip
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves every required child ID in a fixed order and throws on the first one that is absent.
 * Callers that already hold an inflated view can call bind directly. The returned object only
 * keeps references into that same view tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogSignedBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnLuckyDraw;

  @NonNull
  public final AppCompatImageView btnRedPacket;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivClose;

  /**
   * Separate from rootView: this RelativeLayout is found by its relativeLayout ID inside the tree
   * rather than taken from the root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvContinuousDays;

  @NonNull
  public final TextView tvContinuousTips;

  @NonNull
  public final AppCompatTextView tvRedPacket;

  @NonNull
  public final View vEmpty;

  private DialogSignedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnLuckyDraw, @NonNull AppCompatImageView btnRedPacket,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivCalendar, @NonNull ImageView ivClose,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvBeanCount,
      @NonNull TextView tvContinuousDays, @NonNull TextView tvContinuousTips,
      @NonNull AppCompatTextView tvRedPacket, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.btnLuckyDraw = btnLuckyDraw;
    this.btnRedPacket = btnRedPacket;
    this.clMain = clMain;
    this.ivCalendar = ivCalendar;
    this.ivClose = ivClose;
    this.relativeLayout = relativeLayout;
    this.tvBeanCount = tvBeanCount;
    this.tvContinuousDays = tvContinuousDays;
    this.tvContinuousTips = tvContinuousTips;
    this.tvRedPacket = tvRedPacket;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With false, inflate returns the layout's own root instead
    // of parent, while a given parent still supplies layout params; the addView below then does
    // the attaching.
    View root = inflater.inflate(R.layout.dialog_signed, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out of this block, skips the constructor and falls
    // through to the throw. For example, if btn_lucky_draw is found but btn_red_packet is not, id
    // still holds R.id.btn_red_packet at the break.
    missingId: {
      id = R.id.btn_lucky_draw;
      AppCompatImageButton btnLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnLuckyDraw == null) {
        break missingId;
      }

      id = R.id.btn_red_packet;
      AppCompatImageView btnRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_continuous_days;
      TextView tvContinuousDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDays == null) {
        break missingId;
      }

      id = R.id.tv_continuous_tips;
      TextView tvContinuousTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousTips == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      AppCompatTextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new DialogSignedBinding((RelativeLayout) rootView, btnLuckyDraw, btnRedPacket, clMain,
          ivCalendar, ivClose, relativeLayout, tvBeanCount, tvContinuousDays, tvContinuousTips,
          tvRedPacket, vEmpty);
    }
    // Converts the numeric ID of the first view not found into its full resource name, so the
    // exception message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
