/*
 * Binds the activity_record_pshchology_process layout, with a LinearLayout root holding a
 * btn_commit Button, an edit_psychology_process EditText and a tv_date TextView. inflate creates
 * the tree and can add it to a parent. bind then searches the three ids in order. The holder is
 * built only when all three exist; otherwise binding throws with the missing id's name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Every public field is non-null for any instance, since construction happens only after all
 * lookups succeed.
 */
public final class ActivityRecordPshchologyProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText editPsychologyProcess;

  @NonNull
  public final TextView tvDate;

  private ActivityRecordPshchologyProcessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull EditText editPsychologyProcess,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.editPsychologyProcess = editPsychologyProcess;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordPshchologyProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's own layout_* attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordPshchologyProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens on the next line and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_pshchology_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordPshchologyProcessBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before searching means a break leaves the failing id in place. With tv_date
    // absent, the first two lookups succeed and the message names tv_date.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edit_psychology_process;
      EditText editPsychologyProcess = ViewBindings.findChildViewById(rootView, id);
      if (editPsychologyProcess == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityRecordPshchologyProcessBinding((LinearLayout) rootView, btnCommit,
          editPsychologyProcess, tvDate);
    }
    // Converts the id to its resource name for a readable message, then reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
