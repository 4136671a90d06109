/*
 * Gives typed access to the ConstraintLayout root and the single Banner child of the
 * item_medical_home_activities layout. inflate creates the tree and bind finds the Banner by ID,
 * throwing if it is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.youth.banner.Banner;

public final class ItemMedicalHomeActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner ivSendmedicalActivity;

  private ItemMedicalHomeActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner ivSendmedicalActivity) {
    this.rootView = rootView;
    this.ivSendmedicalActivity = ivSendmedicalActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHomeActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHomeActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root. Attaching happens only through addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_medical_home_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHomeActivitiesBinding bind(@NonNull View rootView) {
    // With one child there is nothing to skip, so the missing case throws right away instead of
    // breaking out of a labeled block.
    int id = R.id.iv_sendmedical_activity;
    Banner ivSendmedicalActivity = ViewBindings.findChildViewById(rootView, id);
    if (ivSendmedicalActivity == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout.
    return new ItemMedicalHomeActivitiesBinding((ConstraintLayout) rootView,
        ivSendmedicalActivity);
  }
}
