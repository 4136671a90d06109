/*
 * Binds a health data dialog layout with a LinearLayout root and exposes a close image, a ListView
 * and a title text. The inflate overloads produce the root view, and bind then resolves the three
 * children in order. A binding is returned only when all three exist; otherwise bind throws with
 * the missing child's resource name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogHealthDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advancesCloseimage;

  /**
   * Only the ListView reference is held; no adapter or data is attached to it here.
   */
  @NonNull
  public final ListView healthDataList;

  @NonNull
  public final TextView recordtitile;

  /**
   * Private, reached only from bind once all three lookups succeed.
   */
  private DialogHealthDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView advancesCloseimage, @NonNull ListView healthDataList,
      @NonNull TextView recordtitile) {
    this.rootView = rootView;
    this.advancesCloseimage = advancesCloseimage;
    this.healthDataList = healthDataList;
    this.recordtitile = recordtitile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the addView below handles attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_health_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthDataBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds its id for the error message.
    int id;
    // Order is advances_closeimage, health_data_list, recordtitile. With the list and the title
    // both absent, the error names health_data_list.
    missingId: {
      id = R.id.advances_closeimage;
      ImageView advancesCloseimage = ViewBindings.findChildViewById(rootView, id);
      if (advancesCloseimage == null) {
        break missingId;
      }

      id = R.id.health_data_list;
      ListView healthDataList = ViewBindings.findChildViewById(rootView, id);
      if (healthDataList == null) {
        break missingId;
      }

      id = R.id.recordtitile;
      TextView recordtitile = ViewBindings.findChildViewById(rootView, id);
      if (recordtitile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogHealthDataBinding((LinearLayout) rootView, advancesCloseimage, healthDataList,
          recordtitile);
    }
    // The id left in id is turned into its package:id/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
