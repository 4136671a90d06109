/*
 * Binds one tab button's layout, rooted at a TabView, to typed fields for its icon, label, badge
 * image, message-count text, guideline and line view. It is used on its own through inflate or, as
 * MainTabActionbarV2Binding does, by calling bind on a tab view that already sits inside a larger
 * inflated tree. bind checks six child IDs in a fixed order and throws on the first one absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ChangeColorIconView;
import com.norvidor.zheb.view.TabView;

public final class MainTabButtonBinding implements ViewBinding {
  @NonNull
  private final TabView rootView;

  /**
   * A ConstraintLayout guideline. It is held like the other views, though it only positions its
   * siblings and draws nothing.
   */
  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final ChangeColorIconView tabButtonImage;

  @NonNull
  public final TextView tabButtonText;

  @NonNull
  public final AppCompatImageView tabMsgBadge;

  @NonNull
  public final TextView tabMsgNum;

  @NonNull
  public final View vLine;

  private MainTabButtonBinding(@NonNull TabView rootView, @NonNull Guideline glMiddle,
      @NonNull ChangeColorIconView tabButtonImage, @NonNull TextView tabButtonText,
      @NonNull AppCompatImageView tabMsgBadge, @NonNull TextView tabMsgNum, @NonNull View vLine) {
    this.rootView = rootView;
    this.glMiddle = glMiddle;
    this.tabButtonImage = tabButtonImage;
    this.tabButtonText = tabButtonText;
    this.tabMsgBadge = tabMsgBadge;
    this.tabMsgNum = tabMsgNum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public TabView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TabView root is returned. When requested, addView attaches it
    // exactly once.
    View root = inflater.inflate(R.layout.main_tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // A failed lookup leaves this block with id naming the missing view. Only success returns from
    // inside it.
    missingId: {
      id = R.id.gl_middle;
      Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
      if (glMiddle == null) {
        break missingId;
      }

      id = R.id.tab_button_image;
      ChangeColorIconView tabButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonImage == null) {
        break missingId;
      }

      id = R.id.tab_button_text;
      TextView tabButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonText == null) {
        break missingId;
      }

      id = R.id.tab_msg_badge;
      AppCompatImageView tabMsgBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabMsgBadge == null) {
        break missingId;
      }

      id = R.id.tab_msg_num;
      TextView tabMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tabMsgNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a TabView. Binding a view of another type throws ClassCastException here
      // after every lookup has passed.
      return new MainTabButtonBinding((TabView) rootView, glMiddle, tabButtonImage, tabButtonText,
          tabMsgBadge, tabMsgNum, vLine);
    }
    // Builds the error from the resource name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
