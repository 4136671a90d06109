/*
 * Binds the nursing_prompt layout, a LinearLayout root holding five required views: another
 * LinearLayout, two TextViews and two Buttons, each exposed as a public final field. inflate
 * inflates detached, optionally attaches, and hands the root to bind. bind looks the views up in
 * field order and, at the first one it cannot find, throws with that id's resource name, so a
 * returned binding always has all five fields set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class NursingPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commWindowRoot;

  @NonNull
  public final TextView versionupdateDialogContentTv26;

  @NonNull
  public final Button versionupdateDialogNotupdateBtn26;

  @NonNull
  public final TextView versionupdateDialogTitleTv33;

  @NonNull
  public final Button versionupdateDialogUpdateBtn26;

  /**
   * Private, so the only route to an instance is bind, which calls this only after all five
   * lookups have succeeded.
   */
  private NursingPromptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commWindowRoot,
      @NonNull TextView versionupdateDialogContentTv26,
      @NonNull Button versionupdateDialogNotupdateBtn26,
      @NonNull TextView versionupdateDialogTitleTv33,
      @NonNull Button versionupdateDialogUpdateBtn26) {
    this.rootView = rootView;
    this.commWindowRoot = commWindowRoot;
    this.versionupdateDialogContentTv26 = versionupdateDialogContentTv26;
    this.versionupdateDialogNotupdateBtn26 = versionupdateDialogNotupdateBtn26;
    this.versionupdateDialogTitleTv33 = versionupdateDialogTitleTv33;
    this.versionupdateDialogUpdateBtn26 = versionupdateDialogUpdateBtn26;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NursingPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NursingPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The branch below adds it to parent only when asked, and needs parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.nursing_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NursingPromptBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss can be reported by name.
    int id;
    // Labeled block: any null lookup breaks straight to the throw. For example, if the two
    // TextViews and the first Button are found but versionupdate_dialog_title_tv_33 is not, id is
    // left at that id, the last Button is never searched, and the exception names the title view.
    missingId: {
      // findChildViewById searches the root's descendants, so commWindowRoot has to be a
      // LinearLayout below the root rather than the root view itself.
      id = R.id.comm_window_root;
      LinearLayout commWindowRoot = ViewBindings.findChildViewById(rootView, id);
      if (commWindowRoot == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_content_tv_26;
      TextView versionupdateDialogContentTv26 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogContentTv26 == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_notupdate_btn_26;
      Button versionupdateDialogNotupdateBtn26 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogNotupdateBtn26 == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_title_tv_33;
      TextView versionupdateDialogTitleTv33 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogTitleTv33 == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_update_btn_26;
      Button versionupdateDialogUpdateBtn26 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogUpdateBtn26 == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a LinearLayout for this cast
      // to succeed.
      return new NursingPromptBinding((LinearLayout) rootView, commWindowRoot,
          versionupdateDialogContentTv26, versionupdateDialogNotupdateBtn26,
          versionupdateDialogTitleTv33, versionupdateDialogUpdateBtn26);
    }
    // Converts the id of the first view not found into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
