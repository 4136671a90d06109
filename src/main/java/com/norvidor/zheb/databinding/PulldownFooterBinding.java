/*
 * Binds the pulldown_footer layout: a RelativeLayout root containing a nested RelativeLayout area,
 * a ProgressBar and a TextView. inflate builds the views and passes the root to bind. bind looks
 * up the area, then the progress bar, then the text by id, and constructs the binding only when
 * all three are present. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class PulldownFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout found by its own id, separate from the root held in rootView.
   */
  @NonNull
  public final RelativeLayout pulldownFooterArea;

  @NonNull
  public final ProgressBar pulldownFooterLoading;

  @NonNull
  public final TextView pulldownFooterText;

  private PulldownFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pulldownFooterArea,
      @NonNull ProgressBar pulldownFooterLoading, @NonNull TextView pulldownFooterText) {
    this.rootView = rootView;
    this.pulldownFooterArea = pulldownFooterArea;
    this.pulldownFooterLoading = pulldownFooterLoading;
    this.pulldownFooterText = pulldownFooterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulldownFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not applied and the view stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulldownFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root comes back; attachToParent true then adds it
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.pulldown_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulldownFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one sets id first; if pulldown_footer_area is found but
    // pulldown_footer_loading is not, the exception names pulldown_footer_loading.
    missingId: {
      id = R.id.pulldown_footer_area;
      RelativeLayout pulldownFooterArea = ViewBindings.findChildViewById(rootView, id);
      if (pulldownFooterArea == null) {
        break missingId;
      }

      id = R.id.pulldown_footer_loading;
      ProgressBar pulldownFooterLoading = ViewBindings.findChildViewById(rootView, id);
      if (pulldownFooterLoading == null) {
        break missingId;
      }

      id = R.id.pulldown_footer_text;
      TextView pulldownFooterText = ViewBindings.findChildViewById(rootView, id);
      if (pulldownFooterText == null) {
        break missingId;
      }

      // An unchecked cast: a layout whose root is not a RelativeLayout throws ClassCastException.
      return new PulldownFooterBinding((RelativeLayout) rootView, pulldownFooterArea,
          pulldownFooterLoading, pulldownFooterText);
    }
    // Resolves the failing id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
