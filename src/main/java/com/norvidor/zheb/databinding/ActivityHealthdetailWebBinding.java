/*
 * Binds the activity_healthdetail_web layout, whose RelativeLayout root holds a progress bar, a
 * FunctionalWebView, two buttons and an error panel with an image. Both inflate overloads inflate
 * the layout and forward its root to bind. bind resolves the six children in a fixed order and
 * returns a binding only if all six exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.web.FunctionalWebView;

public final class ActivityHealthdetailWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar webProgressbar;

  /**
   * Typed as the app's FunctionalWebView; a view with id web_view of another class makes bind fail
   * with ClassCastException, not the missing-view message.
   */
  @NonNull
  public final FunctionalWebView webView;

  @NonNull
  public final Button webViewBack;

  /**
   * A RelativeLayout found under R.id.web_view_error; webViewErrorImage is found under its own id
   * and need not sit inside this layout.
   */
  @NonNull
  public final RelativeLayout webViewError;

  @NonNull
  public final ImageView webViewErrorImage;

  @NonNull
  public final Button webViewReload;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view of the declared
   * type.
   */
  private ActivityHealthdetailWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar webProgressbar, @NonNull FunctionalWebView webView,
      @NonNull Button webViewBack, @NonNull RelativeLayout webViewError,
      @NonNull ImageView webViewErrorImage, @NonNull Button webViewReload) {
    this.rootView = rootView;
    this.webProgressbar = webProgressbar;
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

  @NonNull
  public static ActivityHealthdetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthdetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attachment is handled by the branch below.
    View root = inflater.inflate(R.layout.activity_healthdetail_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthdetailWebBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each miss breaks to the shared throw after this block, where the id still holds the failed
    // lookup's value; if only web_view_reload is absent, the five earlier lookups succeed and the
    // message names web_view_reload.
    missingId: {
      id = R.id.web_progressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // findChildViewById returns an unchecked generic type, so a view of the wrong class surfaces
      // here as ClassCastException.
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

      // The root cast happens last, so a root that is not a RelativeLayout fails here only after
      // all six children were found.
      return new ActivityHealthdetailWebBinding((RelativeLayout) rootView, webProgressbar, webView,
          webViewBack, webViewError, webViewErrorImage, webViewReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
