/*
 * Holds typed references to the views of the activity_memberlist layout, so callers need no
 * repeated id lookups. Both inflate methods load the layout and hand its root to bind. Bind finds
 * each of ten required children by id in a fixed order and builds the holder only after all are
 * found; the first absent view aborts with an exception naming it. Every field is final and set
 * once in the private constructor, so any instance that exists has all its views. The root must be
 * a LinearLayout, since bind casts it.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMemberlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFamily;

  @NonNull
  public final Button addFamilyBtn;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitleidmember;

  @NonNull
  public final LinearLayout havedataView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ListView memberdialogListview;

  @NonNull
  public final RelativeLayout nodataView;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final RelativeLayout titlebar;

  private ActivityMemberlistBinding(@NonNull LinearLayout rootView, @NonNull TextView addFamily,
      @NonNull Button addFamilyBtn, @NonNull ImageView commBack,
      @NonNull TextView commTitleidmember, @NonNull LinearLayout havedataView,
      @NonNull TextView hintText, @NonNull ListView memberdialogListview,
      @NonNull RelativeLayout nodataView, @NonNull TextView textHint,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.addFamily = addFamily;
    this.addFamilyBtn = addFamilyBtn;
    this.commBack = commBack;
    this.commTitleidmember = commTitleidmember;
    this.havedataView = havedataView;
    this.hintText = hintText;
    this.memberdialogListview = memberdialogListview;
    this.nodataView = nodataView;
    this.textHint = textHint;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params from
    // it, yet still return the layout's own root rather than the parent; attaching is then done by
    // hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_memberlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberlistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so on break the variable holds the id that failed. For
    // example, if add_family is found but add_family_btn is not, the exception names
    // add_family_btn and the later ids are never checked.
    missingId: {
      id = R.id.add_family;
      TextView addFamily = ViewBindings.findChildViewById(rootView, id);
      if (addFamily == null) {
        break missingId;
      }

      id = R.id.add_family_btn;
      Button addFamilyBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyBtn == null) {
        break missingId;
      }

      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_titleidmember;
      TextView commTitleidmember = ViewBindings.findChildViewById(rootView, id);
      if (commTitleidmember == null) {
        break missingId;
      }

      id = R.id.havedata_view;
      LinearLayout havedataView = ViewBindings.findChildViewById(rootView, id);
      if (havedataView == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.memberdialog_listview;
      ListView memberdialogListview = ViewBindings.findChildViewById(rootView, id);
      if (memberdialogListview == null) {
        break missingId;
      }

      id = R.id.nodata_view;
      RelativeLayout nodataView = ViewBindings.findChildViewById(rootView, id);
      if (nodataView == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivityMemberlistBinding((LinearLayout) rootView, addFamily, addFamilyBtn,
          commBack, commTitleidmember, havedataView, hintText, memberdialogListview, nodataView,
          textHint, titlebar);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
