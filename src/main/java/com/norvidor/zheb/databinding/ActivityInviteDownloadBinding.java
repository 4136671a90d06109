/*
 * Gives typed access to the views of the activity_invite_download layout: six LinearLayout groups
 * and one ImageView under a LinearLayout root. The inflate overloads build that layout and hand
 * its root to bind. bind looks up each child by id in a fixed order, casts it and passes all seven
 * to the private constructor. The first child not found ends binding with an exception naming its
 * id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityInviteDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeGroupFive;

  @NonNull
  public final LinearLayout homeGroupOne;

  @NonNull
  public final LinearLayout homeGroupSeven;

  @NonNull
  public final LinearLayout homeGroupSix;

  @NonNull
  public final LinearLayout homeGroupThree;

  @NonNull
  public final LinearLayout homeGroupTwo;

  @NonNull
  public final ImageView imageView1;

  private ActivityInviteDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeGroupFive, @NonNull LinearLayout homeGroupOne,
      @NonNull LinearLayout homeGroupSeven, @NonNull LinearLayout homeGroupSix,
      @NonNull LinearLayout homeGroupThree, @NonNull LinearLayout homeGroupTwo,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.homeGroupFive = homeGroupFive;
    this.homeGroupOne = homeGroupOne;
    this.homeGroupSeven = homeGroupSeven;
    this.homeGroupSix = homeGroupSix;
    this.homeGroupThree = homeGroupThree;
    this.homeGroupTwo = homeGroupTwo;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return this layout's root rather than the
    // parent, which bind needs. The parent is still used to build layout params, and attaching,
    // when asked for, is done on the next step.
    View root = inflater.inflate(R.layout.activity_invite_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteDownloadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before each search, so after a break it holds the first id not found. For example,
    // a layout lacking home_group_six leaves here with id at R.id.home_group_six, and imageView1
    // is never searched.
    missingId: {
      id = R.id.home_group_five;
      LinearLayout homeGroupFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeGroupFive == null) {
        break missingId;
      }

      id = R.id.home_group_one;
      LinearLayout homeGroupOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeGroupOne == null) {
        break missingId;
      }

      id = R.id.home_group_seven;
      LinearLayout homeGroupSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeGroupSeven == null) {
        break missingId;
      }

      id = R.id.home_group_six;
      LinearLayout homeGroupSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeGroupSix == null) {
        break missingId;
      }

      id = R.id.home_group_three;
      LinearLayout homeGroupThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeGroupThree == null) {
        break missingId;
      }

      id = R.id.home_group_two;
      LinearLayout homeGroupTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeGroupTwo == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view message.
      return new ActivityInviteDownloadBinding((LinearLayout) rootView, homeGroupFive, homeGroupOne,
          homeGroupSeven, homeGroupSix, homeGroupThree, homeGroupTwo, imageView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
