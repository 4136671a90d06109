/*
 * Maps the activity_single_sport layout onto typed fields: a ScrollView root holding nine views of
 * three kinds, namely an ImageView, a RelativeLayout and seven TextViews. Callers get an instance
 * only through inflate or bind. inflate builds the tree from the layout resource and delegates to
 * bind, which collects each view by id and throws at the first one that is absent. After
 * construction the binding does no work of its own; it only keeps these references for the caller.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySingleSportBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView imageAvater;

  /**
   * Held as a RelativeLayout, separate from imageAvater, which is an ImageView; both ids must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout imageAvaterView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRemark;

  @NonNull
  public final TextView textSport;

  @NonNull
  public final TextView textSportMax;

  @NonNull
  public final TextView textSportTitle;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all nine
   * views are found.
   */
  private ActivitySingleSportBinding(@NonNull ScrollView rootView, @NonNull TextView btnDelete,
      @NonNull ImageView imageAvater, @NonNull RelativeLayout imageAvaterView,
      @NonNull TextView textDescription, @NonNull TextView textName, @NonNull TextView textRemark,
      @NonNull TextView textSport, @NonNull TextView textSportMax, @NonNull TextView textSportTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imageAvater = imageAvater;
    this.imageAvaterView = imageAvaterView;
    this.textDescription = textDescription;
    this.textName = textName;
    this.textRemark = textRemark;
    this.textSport = textSport;
    this.textSportMax = textSportMax;
    this.textSportTitle = textSportTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleSportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; it happens below and only on request.
    View root = inflater.inflate(R.layout.activity_single_sport, parent, false);
    // Calling with attachToParent true but no parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleSportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Each lookup's result type comes from the variable it is assigned to, so image_avater must
      // be an ImageView and image_avater_view a RelativeLayout, or the assignment throws
      // ClassCastException.
      id = R.id.image_avater;
      ImageView imageAvater = ViewBindings.findChildViewById(rootView, id);
      if (imageAvater == null) {
        break missingId;
      }

      id = R.id.image_avater_view;
      RelativeLayout imageAvaterView = ViewBindings.findChildViewById(rootView, id);
      if (imageAvaterView == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_remark;
      TextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.text_sport;
      TextView textSport = ViewBindings.findChildViewById(rootView, id);
      if (textSport == null) {
        break missingId;
      }

      id = R.id.text_sport_max;
      TextView textSportMax = ViewBindings.findChildViewById(rootView, id);
      if (textSportMax == null) {
        break missingId;
      }

      id = R.id.text_sport_title;
      TextView textSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSportTitle == null) {
        break missingId;
      }

      // Built only when all nine views were found; the root is cast to ScrollView, which fails if
      // the layout's root is another class.
      return new ActivitySingleSportBinding((ScrollView) rootView, btnDelete, imageAvater,
          imageAvaterView, textDescription, textName, textRemark, textSport, textSportMax,
          textSportTitle);
    }
    // id still holds the id whose lookup returned null, and its resource name, such as that of
    // text_sport_max, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
