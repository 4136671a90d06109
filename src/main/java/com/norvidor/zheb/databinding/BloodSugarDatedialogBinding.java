/*
 * Binds R.layout.blood_sugar_datedialog. inflate produces the view tree, and bind finds a ListView
 * and two TextViews inside the LinearLayout root, failing at once if any is missing. The finished
 * binding holds the three views as final fields, so callers can set an adapter on the list and
 * text on the labels without null checks.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class BloodSugarDatedialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bloodsugarListview;

  @NonNull
  public final TextView tvSep;

  @NonNull
  public final TextView tvTitleName;

  private BloodSugarDatedialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView bloodsugarListview, @NonNull TextView tvSep, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.bloodsugarListview = bloodsugarListview;
    this.tvSep = tvSep;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodSugarDatedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodSugarDatedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent itself when attachToParent is true;
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.blood_sugar_datedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodSugarDatedialogBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order: bloodsugar_listview, tv_sep, tv_title_name. The first null
    // leaves the block with id still set to that view's ID, which the code below reports.
    missingId: {
      id = R.id.bloodsugar_listview;
      ListView bloodsugarListview = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarListview == null) {
        break missingId;
      }

      id = R.id.tv_sep;
      TextView tvSep = ViewBindings.findChildViewById(rootView, id);
      if (tvSep == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Unless the layout root is a LinearLayout, this cast throws ClassCastException.
      return new BloodSugarDatedialogBinding((LinearLayout) rootView, bloodsugarListview, tvSep,
          tvTitleName);
    }
    // For example, a layout without tv_sep ends here with id equal to R.id.tv_sep, giving "Missing
    // required view with ID: <package>:id/tv_sep".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
