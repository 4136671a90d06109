/*
 * Binds the activity_family_msg_detail layout, whose root is itself the only bound view. bind does
 * no id lookup; it stores the same ScrollView as both rootView and scroolview, so getRoot and the
 * field return one object.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class ActivityFamilyMsgDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scroolview;

  private ActivityFamilyMsgDetailBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scroolview) {
    this.rootView = rootView;
    this.scroolview = scroolview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMsgDetailBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null does not throw, and with no lookup below, a null
    // root would otherwise reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ScrollView.
    ScrollView scroolview = (ScrollView) rootView;

    return new ActivityFamilyMsgDetailBinding((ScrollView) rootView, scroolview);
  }
}
