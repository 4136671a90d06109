/*
 * Binds nox_device_item, a RelativeLayout root with one required TextView exposed as noxSeriesNo.
 * inflate produces the root detached and attaches it only when asked, and bind looks the child up.
 * bind throws, naming the missing id, rather than returning a binding with a null field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class NoxDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noxSeriesNo;

  private NoxDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView noxSeriesNo) {
    this.rootView = rootView;
    this.noxSeriesNo = noxSeriesNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoxDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoxDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater is told not to attach. A null
    // parent with attach true throws at addView.
    View root = inflater.inflate(R.layout.nox_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoxDeviceItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss can be reported by name.
    int id;
    // A null lookup breaks to the throw below, leaving id at R.id.nox_series_no so that the
    // message can name it.
    missingId: {
      id = R.id.nox_series_no;
      TextView noxSeriesNo = ViewBindings.findChildViewById(rootView, id);
      if (noxSeriesNo == null) {
        break missingId;
      }

      // Built only once the TextView exists, and the cast requires the root view to be a
      // RelativeLayout.
      return new NoxDeviceItemBinding((RelativeLayout) rootView, noxSeriesNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
