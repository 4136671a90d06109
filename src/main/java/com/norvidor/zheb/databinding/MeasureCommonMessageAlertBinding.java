/*
 * Binds the measure_common_message_alert layout, whose root is a RelativeLayout, to typed fields,
 * one of which is the app's own MarqueeTextView. inflate builds the tree and hands its root to
 * bind. bind finds three children by ID, throws at the first one missing, and reuses the root
 * itself as layoutAlert.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.MarqueeTextView;

public final class MeasureCommonMessageAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAudioOnoff;

  /**
   * The same object that getRoot returns, since bind assigns the root to this field instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout layoutAlert;

  /**
   * Typed as the app's MarqueeTextView, so the view with this ID must be of that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final MarqueeTextView textAlertMessage;

  @NonNull
  public final TextView tvOpenBluetooth;

  private MeasureCommonMessageAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAudioOnoff, @NonNull RelativeLayout layoutAlert,
      @NonNull MarqueeTextView textAlertMessage, @NonNull TextView tvOpenBluetooth) {
    this.rootView = rootView;
    this.imageAudioOnoff = imageAudioOnoff;
    this.layoutAlert = layoutAlert;
    this.textAlertMessage = textAlertMessage;
    this.tvOpenBluetooth = tvOpenBluetooth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonMessageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. Attaching,
    // when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.measure_common_message_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonMessageAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_audio_onoff;
      ImageView imageAudioOnoff = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioOnoff == null) {
        break missingId;
      }

      // No lookup is done here: layoutAlert is the root itself, so it can never be missing, and
      // the cast requires the root element to be a RelativeLayout.
      RelativeLayout layoutAlert = (RelativeLayout) rootView;

      id = R.id.text_alert_message;
      MarqueeTextView textAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth;
      TextView tvOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetooth == null) {
        break missingId;
      }

      return new MeasureCommonMessageAlertBinding((RelativeLayout) rootView, imageAudioOnoff,
          layoutAlert, textAlertMessage, tvOpenBluetooth);
    }
    // id still holds the ID whose lookup failed (for example R.id.tv_open_bluetooth, if only that
    // view is absent), and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
