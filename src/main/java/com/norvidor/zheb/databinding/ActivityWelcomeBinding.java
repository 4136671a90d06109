/*
 * Holds typed references to the welcome layout's RelativeLayout root and three children: a
 * TextView, a LinearLayout and a ViewPager. Either inflate overload builds the view tree from
 * R.layout.activity_welcome and hands its root to bind. bind finds each child by id and returns an
 * immutable holder, or throws if any child is absent. getRoot then returns the same root that bind
 * received.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.zheb.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * The root given to bind; it is cast to RelativeLayout only after all three lookups succeed, so
   * a root of another type ends in ClassCastException at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final LinearLayout viewSkip;

  @NonNull
  public final ViewPager welcomeViewpager;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnText,
      @NonNull LinearLayout viewSkip, @NonNull ViewPager welcomeViewpager) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.viewSkip = viewSkip;
    this.welcomeViewpager = welcomeViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is created detached and gets no
   * LayoutParams from a container.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even with a parent: the parent only supplies LayoutParams for
    // the root, and inflate returns the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Lookups run in the fixed order btn_text, view_skip, welcome_viewpager, and the first absent
    // one ends the block; the later ones are never searched.
    missingId: {
      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.view_skip;
      LinearLayout viewSkip = ViewBindings.findChildViewById(rootView, id);
      if (viewSkip == null) {
        break missingId;
      }

      id = R.id.welcome_viewpager;
      ViewPager welcomeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (welcomeViewpager == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, btnText, viewSkip,
          welcomeViewpager);
    }
    // Reached only after a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
