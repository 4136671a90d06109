/*
 * Gives typed access to the ConstraintLayout root and its one AppCompatImageView in the
 * item_medical_home_chinese_medical layout. Both inflate overloads end in bind, which either finds
 * that image view by ID or throws NullPointerException naming its resource.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemMedicalHomeChineseMedicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSendmedicalChineseMedical;

  private ItemMedicalHomeChineseMedicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSendmedicalChineseMedical) {
    this.rootView = rootView;
    this.ivSendmedicalChineseMedical = ivSendmedicalChineseMedical;
  }

  /**
   * Returns the root as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHomeChineseMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHomeChineseMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root, and parent only supplies layout params.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_medical_home_chinese_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHomeChineseMedicalBinding bind(@NonNull View rootView) {
    int id = R.id.iv_sendmedical_chinese_medical;
    AppCompatImageView ivSendmedicalChineseMedical = ViewBindings.findChildViewById(rootView, id);
    if (ivSendmedicalChineseMedical == null) {
      // getResourceName gives the readable resource name for the ID, which is used in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ItemMedicalHomeChineseMedicalBinding((ConstraintLayout) rootView,
        ivSendmedicalChineseMedical);
  }
}
