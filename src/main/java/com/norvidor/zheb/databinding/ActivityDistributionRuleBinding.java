/*
 * Wraps the distribution rule layout, whose root is a ScrollView, and exposes its one required
 * btn_phone TextView. inflate builds the layout and passes the root to bind, which throws a
 * NullPointerException naming btn_phone if that view is missing.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityDistributionRuleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnPhone;

  private ActivityDistributionRuleBinding(@NonNull ScrollView rootView, @NonNull TextView btnPhone) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next step and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_distribution_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_phone;
      TextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      // The root must be a ScrollView, otherwise this cast throws ClassCastException.
      return new ActivityDistributionRuleBinding((ScrollView) rootView, btnPhone);
    }
    // Only reached after the break, when id still holds R.id.btn_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
