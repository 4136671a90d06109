/*
 * Typed holder for the fingerprint setting layout, whose LinearLayout root contains an image and a
 * text view looked up by id. inflate never attaches during inflation and only adds the root to the
 * parent afterwards, so bind works on the layout root. bind throws, naming the first id it cannot
 * find.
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

public final class ActivityFingerprintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFingerprintOnoff;

  @NonNull
  public final TextView textProtocal;

  private ActivityFingerprintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFingerprintOnoff, @NonNull TextView textProtocal) {
    this.rootView = rootView;
    this.imageFingerprintOnoff = imageFingerprintOnoff;
    this.textProtocal = textProtocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fingerprint_setting, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintSettingBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break leaves id at that view's id, which is used below for the
    // message.
    missingId: {
      id = R.id.image_fingerprint_onoff;
      ImageView imageFingerprintOnoff = ViewBindings.findChildViewById(rootView, id);
      if (imageFingerprintOnoff == null) {
        break missingId;
      }

      id = R.id.text_protocal;
      TextView textProtocal = ViewBindings.findChildViewById(rootView, id);
      if (textProtocal == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; a root of another type fails with
      // ClassCastException.
      return new ActivityFingerprintSettingBinding((LinearLayout) rootView, imageFingerprintOnoff,
          textProtocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
