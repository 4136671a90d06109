/*
 * Binds the activity_supplement_card_list layout, exposing its ListView and its AppCompatTextView
 * as final fields on a RelativeLayout root. inflate builds the tree and calls bind, which checks
 * both views in order and throws if either is missing, so a returned binding always has both set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySupplementCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView mySupplementlistview;

  @NonNull
  public final AppCompatTextView tvNoRecord;

  private ActivitySupplementCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView mySupplementlistview, @NonNull AppCompatTextView tvNoRecord) {
    this.rootView = rootView;
    this.mySupplementlistview = mySupplementlistview;
    this.tvNoRecord = tvNoRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_supplement_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementCardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the missing view;
    // my_supplementlistview is checked first, so if both views are absent the message names it.
    missingId: {
      id = R.id.my_supplementlistview;
      ListView mySupplementlistview = ViewBindings.findChildViewById(rootView, id);
      if (mySupplementlistview == null) {
        break missingId;
      }

      id = R.id.tv_no_record;
      AppCompatTextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      return new ActivitySupplementCardListBinding((RelativeLayout) rootView, mySupplementlistview,
          tvNoRecord);
    }
    // The message carries the readable resource name from getResourceName rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
