/*
 * Holds the three text views of the my_health_bean_item layout. inflate builds the tree from that
 * layout and passes its root to bind. bind finds health_bean, health_bean_time and
 * health_bean_title by id and keeps them, with the RelativeLayout root, in final fields for the
 * caller to fill.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MyHealthBeanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView healthBean;

  @NonNull
  public final TextView healthBeanTime;

  @NonNull
  public final TextView healthBeanTitle;

  private MyHealthBeanItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView healthBean,
      @NonNull TextView healthBeanTime, @NonNull TextView healthBeanTitle) {
    this.rootView = rootView;
    this.healthBean = healthBean;
    this.healthBeanTime = healthBeanTime;
    this.healthBeanTitle = healthBeanTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHealthBeanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent, so the root keeps no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHealthBeanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the tree when attachToParent
    // is true, so a non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.my_health_bean_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHealthBeanItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Ids are tried in this order. If both health_bean_time and health_bean_title are absent,
      // the exception names health_bean_time, the first failure.
      id = R.id.health_bean;
      TextView healthBean = ViewBindings.findChildViewById(rootView, id);
      if (healthBean == null) {
        break missingId;
      }

      id = R.id.health_bean_time;
      TextView healthBeanTime = ViewBindings.findChildViewById(rootView, id);
      if (healthBeanTime == null) {
        break missingId;
      }

      id = R.id.health_bean_title;
      TextView healthBeanTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthBeanTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException rather than
      // the missing-view error.
      return new MyHealthBeanItemBinding((RelativeLayout) rootView, healthBean, healthBeanTime,
          healthBeanTitle);
    }
    // This is reached only after a break. It expands the last id tried into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
