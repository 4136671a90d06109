/*
 * Binds the activity_health_fetal_heart_record layout to typed references: inflate builds the view
 * tree and hands its root to bind, which looks up the single required ListView and either wraps it
 * together with the root or throws an exception naming the missing ID.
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

/**
 * 胎心仪界面
 */
public final class ActivityHealthFetalHeartRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvHealthFetalHeartRecord;

  private ActivityHealthFetalHeartRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvHealthFetalHeartRecord) {
    this.rootView = rootView;
    this.lvHealthFetalHeartRecord = lvHealthFetalHeartRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthFetalHeartRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthFetalHeartRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so the parent only supplies layout parameters; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_health_fetal_heart_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthFetalHeartRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.lv_health_fetal_heart_record;
      ListView lvHealthFetalHeartRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvHealthFetalHeartRecord == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new ActivityHealthFetalHeartRecordBinding((LinearLayout) rootView,
          lvHealthFetalHeartRecord);
    }
    // Reached only through the break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
