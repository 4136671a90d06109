/*
 * Binds the fragment_web layout: two image buttons, an error image, a RelativeLayout, a title, a
 * plain top view, a progress bar and a FrameLayout container, all held as non-null fields. The
 * inflate overloads load the layout and delegate to bind, which looks up all eight children in a
 * fixed order and constructs the holder only once every lookup has succeeded. A missing child ends
 * the lookup early and becomes an exception naming that child's resource.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ivMedicalBack;

  @NonNull
  public final AppCompatImageButton ivMedicalRefresh;

  @NonNull
  public final ImageView ivWebViewError;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever view type carries v_top in the layout.
   */
  @NonNull
  public final View vTop;

  @NonNull
  public final ProgressBar webProgressbar;

  /**
   * This field and the others are final and set only by the private constructor, which only bind
   * calls, so they can't be reassigned after binding.
   */
  @NonNull
  public final FrameLayout webviewContainer;

  private FragmentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ivMedicalBack,
      @NonNull AppCompatImageButton ivMedicalRefresh, @NonNull ImageView ivWebViewError,
      @NonNull RelativeLayout rlVideo, @NonNull AppCompatTextView tvMainTitle, @NonNull View vTop,
      @NonNull ProgressBar webProgressbar, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.ivMedicalBack = ivMedicalBack;
    this.ivMedicalRefresh = ivMedicalRefresh;
    this.ivWebViewError = ivWebViewError;
    this.rlVideo = rlVideo;
    this.tvMainTitle = tvMainTitle;
    this.vTop = vTop;
    this.webProgressbar = webProgressbar;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attach false; that keeps parent's layout
    // params while still returning the inflated root to bind.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit: every failed lookup breaks out with id
    // still set to the view that was sought. Lookup order decides which missing view is reported,
    // e.g. if rl_video and v_top are both gone, only rl_video is named.
    missingId: {
      id = R.id.iv_medical_back;
      AppCompatImageButton ivMedicalBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicalBack == null) {
        break missingId;
      }

      id = R.id.iv_medical_refresh;
      AppCompatImageButton ivMedicalRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicalRefresh == null) {
        break missingId;
      }

      id = R.id.iv_web_view_error;
      ImageView ivWebViewError = ViewBindings.findChildViewById(rootView, id);
      if (ivWebViewError == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast requires the layout's root
      // to be a ConstraintLayout.
      return new FragmentWebBinding((ConstraintLayout) rootView, ivMedicalBack, ivMedicalRefresh,
          ivWebViewError, rlVideo, tvMainTitle, vTop, webProgressbar, webviewContainer);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and it throws
    // Resources.NotFoundException if the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
