/*
 * Binds the pull_down_head layout, a LinearLayout root with an arrow ImageView, two TextViews and
 * a ProgressBar, and exposes each as a final field. Both inflate overloads inflate that layout and
 * then call bind. bind checks the four children in a fixed order, arrow, last-updated text,
 * progress bar and tips text. It returns a binding only when all four are found and otherwise
 * throws at the first missing one.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class PullDownHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headArrowImageView;

  @NonNull
  public final TextView headLastUpdatedTextView;

  @NonNull
  public final ProgressBar headProgressBar;

  @NonNull
  public final TextView headTipsTextView;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private PullDownHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headArrowImageView, @NonNull TextView headLastUpdatedTextView,
      @NonNull ProgressBar headProgressBar, @NonNull TextView headTipsTextView) {
    this.rootView = rootView;
    this.headArrowImageView = headArrowImageView;
    this.headLastUpdatedTextView = headLastUpdatedTextView;
    this.headProgressBar = headProgressBar;
    this.headTipsTextView = headTipsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullDownHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: layout params on the XML root are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullDownHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the layout root rather than the parent; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.pull_down_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullDownHeadBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, so a break reports the right view: with the arrow and
    // last-updated text found but no head_progressBar, the block exits with id set to
    // R.id.head_progressBar.
    missingId: {
      id = R.id.head_arrowImageView;
      ImageView headArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (headArrowImageView == null) {
        break missingId;
      }

      id = R.id.head_lastUpdatedTextView;
      TextView headLastUpdatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (headLastUpdatedTextView == null) {
        break missingId;
      }

      id = R.id.head_progressBar;
      ProgressBar headProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (headProgressBar == null) {
        break missingId;
      }

      id = R.id.head_tipsTextView;
      TextView headTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (headTipsTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a different root class throws
      // ClassCastException.
      return new PullDownHeadBinding((LinearLayout) rootView, headArrowImageView,
          headLastUpdatedTextView, headProgressBar, headTipsTextView);
    }
    // The numeric id becomes its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
