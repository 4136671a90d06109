/*
 * Binds the activity_my_integral layout, a LinearLayout root with a score TextView, a PullDownView
 * list and an inner LinearLayout. Both inflate overloads end in bind, which finds the three
 * children by id in that order and returns a binding only if none is null. Otherwise a
 * NullPointerException names the missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityMyIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commAllScore;

  @NonNull
  public final PullDownView myIntegralListview;

  /**
   * A separate LinearLayout located by id my_integral_root; it is a field of its own, not the
   * value getRoot returns.
   */
  @NonNull
  public final LinearLayout myIntegralRoot;

  private ActivityMyIntegralBinding(@NonNull LinearLayout rootView, @NonNull TextView commAllScore,
      @NonNull PullDownView myIntegralListview, @NonNull LinearLayout myIntegralRoot) {
    this.rootView = rootView;
    this.commAllScore = commAllScore;
    this.myIntegralListview = myIntegralListview;
    this.myIntegralRoot = myIntegralRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_integral, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIntegralBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.comm_all_score;
      TextView commAllScore = ViewBindings.findChildViewById(rootView, id);
      if (commAllScore == null) {
        break missingId;
      }

      id = R.id.my_integral_listview;
      PullDownView myIntegralListview = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralListview == null) {
        break missingId;
      }

      id = R.id.my_integral_root;
      LinearLayout myIntegralRoot = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralRoot == null) {
        break missingId;
      }

      // Cast assumes a LinearLayout root.
      return new ActivityMyIntegralBinding((LinearLayout) rootView, commAllScore,
          myIntegralListview, myIntegralRoot);
    }
    // Example: comm_all_score and my_integral_listview found but my_integral_root absent gives id
    // = R.id.my_integral_root and a message naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
