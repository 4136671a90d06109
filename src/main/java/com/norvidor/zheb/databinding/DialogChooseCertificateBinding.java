/*
 * Gives typed access to the single ListView in the dialog_choose_certificate layout, whose root
 * must be a LinearLayout. inflate loads the layout and defers to bind, and bind either returns a
 * complete binding or throws naming the missing view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogChooseCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView certificateListview;

  private DialogChooseCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ListView certificateListview) {
    this.rootView = rootView;
    this.certificateListview = certificateListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment, if requested, is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCertificateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so a break here always reports R.id.certificate_listview.
      id = R.id.certificate_listview;
      ListView certificateListview = ViewBindings.findChildViewById(rootView, id);
      if (certificateListview == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only if the layout root has that type; otherwise it throws
      // ClassCastException.
      return new DialogChooseCertificateBinding((LinearLayout) rootView, certificateListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
