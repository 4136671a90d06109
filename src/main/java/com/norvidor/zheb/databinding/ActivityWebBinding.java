/*
 * Binds the activity_web layout: a RelativeLayout root plus twenty-one child views, among them a
 * FunctionalWebView, buttons, image and text views, and the layouts that contain them. Either
 * inflate overload loads the layout and passes its root to bind, which looks up each child in a
 * fixed order and returns a holder only once all are found. The first absent child ends the
 * lookups and produces a NullPointerException naming its resource ID, and the children after it
 * are never queried. Fields are final and set once, so an instance refers to exactly one inflated
 * tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.norvidor.zheb.view.web.FunctionalWebView;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type, which is also the type bind casts
   * the inflated root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final RelativeLayout fullscreenTitlebar;

  @NonNull
  public final ImageView fullscreenWebTitlebarBackIcon;

  @NonNull
  public final TextView fullscreenWebTitlebarBackText;

  @NonNull
  public final ImageView ivMenu01;

  @NonNull
  public final ImageView ivMenu02;

  @NonNull
  public final LinearLayout layoutRightMenu;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final ProgressBar webProgressbar;

  @NonNull
  public final RelativeLayout webTitlebar;

  @NonNull
  public final LinearLayout webTitlebarBackArea;

  @NonNull
  public final ImageView webTitlebarBackIcon;

  @NonNull
  public final TextView webTitlebarBackText;

  @NonNull
  public final TextView webTitlebarClose;

  @NonNull
  public final TextView webTitlebarTitle;

  @NonNull
  public final RelativeLayout webTitlebarTitleArea;

  /**
   * Typed as FunctionalWebView, so the view with ID web_view must be that class or a subclass; a
   * view of another type under that ID throws ClassCastException in bind rather than the
   * missing-view exception.
   */
  @NonNull
  public final FunctionalWebView webView;

  @NonNull
  public final Button webViewBack;

  @NonNull
  public final RelativeLayout webViewError;

  @NonNull
  public final ImageView webViewErrorImage;

  @NonNull
  public final Button webViewReload;

  /**
   * Private and unchecked: it relies on bind to pass non-null views in exactly this parameter
   * order, which the assignments below map one to one onto the fields.
   */
  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flVideo,
      @NonNull RelativeLayout fullscreenTitlebar, @NonNull ImageView fullscreenWebTitlebarBackIcon,
      @NonNull TextView fullscreenWebTitlebarBackText, @NonNull ImageView ivMenu01,
      @NonNull ImageView ivMenu02, @NonNull LinearLayout layoutRightMenu,
      @NonNull RelativeLayout rlVideo, @NonNull ProgressBar webProgressbar,
      @NonNull RelativeLayout webTitlebar, @NonNull LinearLayout webTitlebarBackArea,
      @NonNull ImageView webTitlebarBackIcon, @NonNull TextView webTitlebarBackText,
      @NonNull TextView webTitlebarClose, @NonNull TextView webTitlebarTitle,
      @NonNull RelativeLayout webTitlebarTitleArea, @NonNull FunctionalWebView webView,
      @NonNull Button webViewBack, @NonNull RelativeLayout webViewError,
      @NonNull ImageView webViewErrorImage, @NonNull Button webViewReload) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.fullscreenTitlebar = fullscreenTitlebar;
    this.fullscreenWebTitlebarBackIcon = fullscreenWebTitlebarBackIcon;
    this.fullscreenWebTitlebarBackText = fullscreenWebTitlebarBackText;
    this.ivMenu01 = ivMenu01;
    this.ivMenu02 = ivMenu02;
    this.layoutRightMenu = layoutRightMenu;
    this.rlVideo = rlVideo;
    this.webProgressbar = webProgressbar;
    this.webTitlebar = webTitlebar;
    this.webTitlebarBackArea = webTitlebarBackArea;
    this.webTitlebarBackIcon = webTitlebarBackIcon;
    this.webTitlebarBackText = webTitlebarBackText;
    this.webTitlebarClose = webTitlebarClose;
    this.webTitlebarTitle = webTitlebarTitle;
    this.webTitlebarTitleArea = webTitlebarTitleArea;
    this.webView = webView;
    this.webViewBack = webViewBack;
    this.webViewError = webViewError;
    this.webViewErrorImage = webViewErrorImage;
    this.webViewReload = webViewReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root's layout attributes unresolved against any container.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so it returns the inflated root
    // instead of the parent; parent still supplies layout params, and the root is added to it
    // afterwards only on request.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // A null parent combined with a true attachToParent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view must also match its declared type; a mismatch raises ClassCastException at the
   * assignment instead of the missing-view exception.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing child can be reported by resource name.
    int id;
    // Lookups run in field order, and when several views are absent only the first is reported.
    // With fl_video and fullscreen_titlebar present but fullscreen_web_titlebar_back_icon absent,
    // the block ends with id equal to R.id.fullscreen_web_titlebar_back_icon and the eighteen
    // remaining lookups are skipped.
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.fullscreen_titlebar;
      RelativeLayout fullscreenTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenTitlebar == null) {
        break missingId;
      }

      id = R.id.fullscreen_web_titlebar_back_icon;
      ImageView fullscreenWebTitlebarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenWebTitlebarBackIcon == null) {
        break missingId;
      }

      id = R.id.fullscreen_web_titlebar_back_text;
      TextView fullscreenWebTitlebarBackText = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenWebTitlebarBackText == null) {
        break missingId;
      }

      id = R.id.iv_menu_01;
      ImageView ivMenu01 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu01 == null) {
        break missingId;
      }

      id = R.id.iv_menu_02;
      ImageView ivMenu02 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu02 == null) {
        break missingId;
      }

      id = R.id.layout_right_menu;
      LinearLayout layoutRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightMenu == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      id = R.id.web_titlebar;
      RelativeLayout webTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (webTitlebar == null) {
        break missingId;
      }

      id = R.id.web_titlebar_back_area;
      LinearLayout webTitlebarBackArea = ViewBindings.findChildViewById(rootView, id);
      if (webTitlebarBackArea == null) {
        break missingId;
      }

      id = R.id.web_titlebar_back_icon;
      ImageView webTitlebarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (webTitlebarBackIcon == null) {
        break missingId;
      }

      id = R.id.web_titlebar_back_text;
      TextView webTitlebarBackText = ViewBindings.findChildViewById(rootView, id);
      if (webTitlebarBackText == null) {
        break missingId;
      }

      id = R.id.web_titlebar_close;
      TextView webTitlebarClose = ViewBindings.findChildViewById(rootView, id);
      if (webTitlebarClose == null) {
        break missingId;
      }

      id = R.id.web_titlebar_title;
      TextView webTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitlebarTitle == null) {
        break missingId;
      }

      id = R.id.web_titlebar_title_area;
      RelativeLayout webTitlebarTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (webTitlebarTitleArea == null) {
        break missingId;
      }

      id = R.id.web_view;
      FunctionalWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_back;
      Button webViewBack = ViewBindings.findChildViewById(rootView, id);
      if (webViewBack == null) {
        break missingId;
      }

      id = R.id.web_view_error;
      RelativeLayout webViewError = ViewBindings.findChildViewById(rootView, id);
      if (webViewError == null) {
        break missingId;
      }

      id = R.id.web_view_error_image;
      ImageView webViewErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (webViewErrorImage == null) {
        break missingId;
      }

      id = R.id.web_view_reload;
      Button webViewReload = ViewBindings.findChildViewById(rootView, id);
      if (webViewReload == null) {
        break missingId;
      }

      // All twenty-one views are non-null here, and the root cast to RelativeLayout is the last
      // check that can fail.
      return new ActivityWebBinding((RelativeLayout) rootView, flVideo, fullscreenTitlebar,
          fullscreenWebTitlebarBackIcon, fullscreenWebTitlebarBackText, ivMenu01, ivMenu02,
          layoutRightMenu, rlVideo, webProgressbar, webTitlebar, webTitlebarBackArea,
          webTitlebarBackIcon, webTitlebarBackText, webTitlebarClose, webTitlebarTitle,
          webTitlebarTitleArea, webView, webViewBack, webViewError, webViewErrorImage,
          webViewReload);
    }
    // id still holds the ID assigned just before the failed lookup, because nothing assigns it
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, so a missing web_view_reload yields text
    // ending in id/web_view_reload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
