/*
 * Binds R.layout.blood_sugar_help, whose RelativeLayout root must contain an ImageView and two
 * TextViews with the IDs looked up in bind. inflate creates the tree and hands it to bind. bind
 * checks each view in turn and either builds the binding with all three or throws, naming the
 * first one absent.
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

public final class BloodSugarHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bloodSugarImage;

  @NonNull
  public final TextView bloodSugarTitle;

  @NonNull
  public final TextView toBuy;

  private BloodSugarHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bloodSugarImage,
      @NonNull TextView bloodSugarTitle, @NonNull TextView toBuy) {
    this.rootView = rootView;
    this.bloodSugarImage = bloodSugarImage;
    this.bloodSugarTitle = bloodSugarTitle;
    this.toBuy = toBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodSugarHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form with no parent and no attachment, so the root's XML layout attributes do
    // not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodSugarHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blood_sugar_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodSugarHelpBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: if both blood_sugar_title and to_buy are absent,
    // blood_sugar_title is reported because it is checked first.
    missingId: {
      id = R.id.blood_sugar_image;
      ImageView bloodSugarImage = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarImage == null) {
        break missingId;
      }

      id = R.id.blood_sugar_title;
      TextView bloodSugarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarTitle == null) {
        break missingId;
      }

      id = R.id.to_buy;
      TextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast needs a
      // RelativeLayout.
      return new BloodSugarHelpBinding((RelativeLayout) rootView, bloodSugarImage, bloodSugarTitle,
          toBuy);
    }
    // getResourceName converts the int ID to its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
