/*
 * Wraps the activity_version_info layout, exposing its RelativeLayout root with the ivQrcode
 * ImageView, three TextViews and the versionCopyright LinearLayout. inflate turns the layout
 * resource into a view tree and hands it to bind, which resolves every id before calling the
 * private constructor. Any binding returned therefore carries five non-null child views, and a
 * layout lacking one fails at bind time rather than at first use.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityVersionInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView servicePhone;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final LinearLayout versionCopyright;

  /**
   * Private so the only route to an instance runs through bind's checks.
   */
  private ActivityVersionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull TextView servicePhone, @NonNull TextView textVersion,
      @NonNull TextView tvCopyright, @NonNull LinearLayout versionCopyright) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.servicePhone = servicePhone;
    this.textVersion = textVersion;
    this.tvCopyright = tvCopyright;
    this.versionCopyright = versionCopyright;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so passing attachToParent true
    // with a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks go iv_qrcode, service_phone, text_version, tv_copyright, version_copyright; the first
    // null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.service_phone;
      TextView servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.version_copyright;
      LinearLayout versionCopyright = ViewBindings.findChildViewById(rootView, id);
      if (versionCopyright == null) {
        break missingId;
      }

      return new ActivityVersionInfoBinding((RelativeLayout) rootView, ivQrcode, servicePhone,
          textVersion, tvCopyright, versionCopyright);
    }
    // getResourceName expands the integer id into its full package:type/entry name, so the message
    // shows something like id/tv_copyright rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
