package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogManagerWeightGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object that getRoot returns, because bind assigns the root view itself to
   * this field.
   */
  @NonNull
  public final RelativeLayout guideRoot;

  @NonNull
  public final ImageView imageAlertClickMark;

  /**
   * A ProgressBar, not an ImageView, so bind casts the lookup result to ProgressBar.
   */
  @NonNull
  public final ProgressBar imageAlertLoadingMark;

  @NonNull
  public final ImageView imageAlertMark;

  @NonNull
  public final ImageView imageGuide1;

  @NonNull
  public final ImageView imageGuide3;

  @NonNull
  public final ImageView imageGuide4;

  @NonNull
  public final TextView textAlertMark;

  @NonNull
  public final LinearLayout viewAlertMark;

  private DialogManagerWeightGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guideRoot, @NonNull ImageView imageAlertClickMark,
      @NonNull ProgressBar imageAlertLoadingMark, @NonNull ImageView imageAlertMark,
      @NonNull ImageView imageGuide1, @NonNull ImageView imageGuide3,
      @NonNull ImageView imageGuide4, @NonNull TextView textAlertMark,
      @NonNull LinearLayout viewAlertMark) {
    this.rootView = rootView;
    this.guideRoot = guideRoot;
    this.imageAlertClickMark = imageAlertClickMark;
    this.imageAlertLoadingMark = imageAlertLoadingMark;
    this.imageAlertMark = imageAlertMark;
    this.imageGuide1 = imageGuide1;
    this.imageGuide3 = imageGuide3;
    this.imageGuide4 = imageGuide4;
    this.textAlertMark = textAlertMark;
    this.viewAlertMark = viewAlertMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerWeightGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerWeightGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, a null parent throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.dialog_manager_weight_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerWeightGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a RelativeLayout throws ClassCastException
      // before missing ids are checked. This same reference is later passed as both rootView and
      // guideRoot.
      RelativeLayout guideRoot = (RelativeLayout) rootView;

      // Lookups follow this order; for example, if only image_guide3 and text_alert_mark are
      // absent, id is R.id.image_guide3 at the break and the message names it.
      id = R.id.image_alert_click_mark;
      ImageView imageAlertClickMark = ViewBindings.findChildViewById(rootView, id);
      if (imageAlertClickMark == null) {
        break missingId;
      }

      id = R.id.image_alert_loading_mark;
      ProgressBar imageAlertLoadingMark = ViewBindings.findChildViewById(rootView, id);
      if (imageAlertLoadingMark == null) {
        break missingId;
      }

      id = R.id.image_alert_mark;
      ImageView imageAlertMark = ViewBindings.findChildViewById(rootView, id);
      if (imageAlertMark == null) {
        break missingId;
      }

      id = R.id.image_guide1;
      ImageView imageGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide1 == null) {
        break missingId;
      }

      id = R.id.image_guide3;
      ImageView imageGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide3 == null) {
        break missingId;
      }

      id = R.id.image_guide4;
      ImageView imageGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide4 == null) {
        break missingId;
      }

      id = R.id.text_alert_mark;
      TextView textAlertMark = ViewBindings.findChildViewById(rootView, id);
      if (textAlertMark == null) {
        break missingId;
      }

      id = R.id.view_alert_mark;
      LinearLayout viewAlertMark = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertMark == null) {
        break missingId;
      }

      // The root is cast again here; this cannot fail, since the same cast already succeeded
      // above.
      return new DialogManagerWeightGuideBinding((RelativeLayout) rootView, guideRoot,
          imageAlertClickMark, imageAlertLoadingMark, imageAlertMark, imageGuide1, imageGuide3,
          imageGuide4, textAlertMark, viewAlertMark);
    }
    // Reached only through a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
