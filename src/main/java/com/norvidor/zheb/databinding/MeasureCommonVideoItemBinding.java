/*
 * Binds the two child views of the measure_common_video_item layout, an ImageView and a TextView,
 * to final fields under a LinearLayout root. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up each id and either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MeasureCommonVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVideoCover;

  @NonNull
  public final TextView textVideoName;

  /**
   * The constructor is private, so instances come only from bind, which first makes sure that both
   * views exist.
   */
  private MeasureCommonVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageVideoCover, @NonNull TextView textVideoName) {
    this.rootView = rootView;
    this.imageVideoCover = imageVideoCover;
    this.textVideoName = textVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root for bind. A given
    // parent still supplies the layout params, and the attachToParent check then adds the view by
    // hand.
    View root = inflater.inflate(R.layout.measure_common_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonVideoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // image_video_cover is checked before text_video_name, so if both are missing, the exception
    // names only image_video_cover.
    missingId: {
      id = R.id.image_video_cover;
      ImageView imageVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoCover == null) {
        break missingId;
      }

      id = R.id.text_video_name;
      TextView textVideoName = ViewBindings.findChildViewById(rootView, id);
      if (textVideoName == null) {
        break missingId;
      }

      return new MeasureCommonVideoItemBinding((LinearLayout) rootView, imageVideoCover,
          textVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
