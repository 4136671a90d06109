/*
 * Binds a LinearLayout-rooted layout holding the RelativeLayout layout_all and the RecyclerView
 * recycleview_special_train. inflate creates the tree and passes it to bind. bind finds both
 * children by id and returns a binding, or throws a NullPointerException with the name of the
 * first missing id. The RecyclerView is exposed as it is, with no adapter or layout manager set
 * here.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutSpecialTrainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final RecyclerView recycleviewSpecialTrain;

  private LayoutSpecialTrainsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutAll, @NonNull RecyclerView recycleviewSpecialTrain) {
    this.rootView = rootView;
    this.layoutAll = layoutAll;
    this.recycleviewSpecialTrain = recycleviewSpecialTrain;
  }

  /**
   * The return type is LinearLayout to match the root cast in bind, which throws
   * ClassCastException for any other root type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_special_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialTrainsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // layout_all is searched first, so if both children are absent only layout_all is named in the
    // exception.
    missingId: {
      id = R.id.layout_all;
      RelativeLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.recycleview_special_train;
      RecyclerView recycleviewSpecialTrain = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewSpecialTrain == null) {
        break missingId;
      }

      return new LayoutSpecialTrainsBinding((LinearLayout) rootView, layoutAll,
          recycleviewSpecialTrain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
